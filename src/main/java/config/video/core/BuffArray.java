/*
 * Holds received data chunks in a first-in, first-out queue. InsertOneBuff appends a chunk and
 * ReadOneBuff takes the oldest one. Clear, insert and read each lock on the BuffArray instance, so
 * they can be called from different threads.
 */
package config.video.core;

import java.util.ArrayList;

/*
 * 数据区
 * 接收服务器返回的数据
 */
public class BuffArray {
    public static class BuffInfo {
        private byte[] m_buff = null;
        private int m_len = 0;//数据长度

        public byte[] getBuff() {
            return m_buff;
        }

        public int getLen() {
            return m_len;
        }

        public void setBuff(byte[] buff) {
            m_buff = buff;
        }

        public void setLen(int len) {
            m_len = len;
        }

    }

    private ArrayList<BuffInfo> m_buffArray = new ArrayList<BuffInfo>();

    public void Clear() {
        synchronized (this) {
            m_buffArray.clear();
        }
    }

    /**
     * Removes and returns the head of the queue, or null when it is empty. The lookup and the
     * removal happen under one lock, so two readers never get the same chunk.
     */
    public BuffInfo ReadOneBuff() {
        synchronized (this) {
            BuffInfo _info = null;
            if (m_buffArray.size() > 0) {
                _info = m_buffArray.get(0);
                m_buffArray.remove(0);
            }

            return _info;
        }
    }

    public int GetSize() {
        return m_buffArray.size();
    }

    public void InsertOneBuff(BuffInfo buff) {
        synchronized (this) {
            m_buffArray.add(buff);
        }
    }
}
