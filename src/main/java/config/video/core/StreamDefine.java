/*
 * Holds the base state for a stream task. Each instance gets its own socket, stream parameter
 * holder and received-data queue, plus the server address, port and task id from the constructor.
 * ClearDataBuffer and ReadOneBuff give outside access to the queue.
 */
package config.video.core;

/*
 * 流定义类
 * 1.实时流
 * 2.历史视频流
 */
public abstract class StreamDefine extends ThreadDefine {
    protected JSocket m_socket = null;//链接socket
    protected Struct.STREAM_AV_PARAM _STREAM_AV_PARAM = null;//音视频流传输参数
    protected BuffArray m_buffArray = null;//缓冲区数组

    protected String m_address = "";//服务器地址
    protected int m_port = -1;
    protected String m_taskId = "";
    /**
     * Stays -1 until a subclass sets it.
     */
    protected int m_type = -1;//类型

    public int getType() {
        return m_type;
    }

    protected StreamDefine(String taskId, String ServerAddress, int port) {
        m_socket = new JSocket();
        _STREAM_AV_PARAM = new Struct.STREAM_AV_PARAM();
        m_buffArray = new BuffArray();

        m_taskId = taskId;
        m_address = ServerAddress;
        m_port = port;
    }

    /**
     * 清除数据缓冲区
     */
    public void ClearDataBuffer() {
        if (m_buffArray != null) {
            m_buffArray.Clear();
        }
    }

    /**
     * 读取缓冲区数据
     */
    public BuffArray.BuffInfo ReadOneBuff() {
        // Returns the oldest queued chunk, or null when the queue is empty.
        if (m_buffArray != null) {
            return m_buffArray.ReadOneBuff();
        }
        return null;
    }
}
