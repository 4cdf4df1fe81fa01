/*
 * Runs a blocking request and reply exchange over one TCP socket. Connect opens the socket, and
 * Send puts a 40-byte text header in front of a GB2312 message. Read takes one framed reply, and
 * Request chains Send, Read and JSON parsing. m_isConnected gates every send and read, so Connect
 * must succeed first, and DisConnect stops further traffic. Connection failures and read timeouts
 * also post a VideoFileBean with a message on the default EventBus, besides returning a failure
 * value.
 */
package config.video.core;

import config.video.videoplay.modle.VideoFileBean;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.ConnectException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

//Socket连接实现类
public class JSocket {

    /**
     * Replaced on each fresh connect and set to null by DisConnect.
     */
    private Socket m_socket = null;
    private boolean m_isConnected = false;
    /**
     * Incremented before each Send, so the first message carries session id 1.
     */
    private long m_sessionID = 0;

    // 用来连接Socket
    public boolean Connect(String ip, int port, int timeout) {
        // A second call while connected returns true without touching the socket. A leftover
        // socket is closed before a new one is made.
        try {
            if (m_isConnected) {
                return true;
            }

            if (m_socket != null) {
                DisConnect();
            }
            // A zero or negative timeout means 15000 ms.
            if (timeout <= 0) {
                timeout = 15000;
            }

            if (ip.isEmpty() || port <= 0) {
                return false;
            }

            m_socket = new Socket();
            // Keep-alive is set only after connect returns. Any exception below leaves
            // m_isConnected false, and the method returns false.
            m_socket.connect(new InetSocketAddress(ip, port), timeout);
            m_socket.setKeepAlive(true);
            m_isConnected = true;
            return m_isConnected;

        } catch (SocketTimeoutException e) {
            System.out.println("连接超时！！！");
            EventBus.getDefault()
                    .post(new VideoFileBean("视频播放失败,连接超时"));
            m_isConnected = false;
            e.printStackTrace();
        } catch (ConnectException e) {
            System.out.println("连接异常！！！");
            EventBus.getDefault()
                    .post(new VideoFileBean("视频播放失败,连接异常"));
            m_isConnected = false;
            e.printStackTrace();
        } catch (UnknownHostException e) {
            EventBus.getDefault()
                    .post(new VideoFileBean("视频播放失败,未知主机异常"));
            m_isConnected = false;
            e.printStackTrace();
        } catch (IOException e) {
            EventBus.getDefault()
                    .post(new VideoFileBean("视频播放失败,连接异常"));
            m_isConnected = false;
            e.printStackTrace();
        } catch (Exception e) {
            EventBus.getDefault()
                    .post(new VideoFileBean("视频播放失败,连接异常"));
            m_isConnected = false;
            e.printStackTrace();
        }
        return m_isConnected;
    }

    public boolean IsConnected() {
        return m_isConnected;
    }

    public void DisConnect() {
        try {
            m_isConnected = false;
            if (m_socket != null) {
                m_socket.close();
                m_socket = null;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    // 用来发送数据
    public int Request(String data, Json response, int timeout) {
        // Returns 1 only when a full reply arrives and parses into response. A failed send, a
        // timeout, a bad header or unparsable text all give -1.
        try {
            int _send = Send(data);
            if (_send <= 0) {
                return -1;
            }

            ByteBuffer buff = Read(timeout);
            if (buff == null) {
                return -1;
            }

            // The whole body array is decoded, since Read allocates it to exactly the announced
            // length.
            String _str = new String(buff.array(), "GB2312");
            if (response.fromString(_str)) {
                return 1;
            }

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public int Send(String data) {
        try {
            m_sessionID++;
            String _sessionid = String.valueOf(m_sessionID);
            // The length counts encoded bytes, not characters, so each Chinese character adds two.
            String _len = String.valueOf(data.getBytes("GB2312").length);
            String _temp = "";

            // The header is 40 characters: the fixed 8-character marker, the session id padded to
            // 8, fifteen zeros, one more zero, and the body length padded to 8. For session 3 and
            // a 12-byte body, the fields after the marker are 00000003, fifteen zeros, 0 and
            // 00000012.
            _temp = "XGJF0001";
            _temp += PadLeft(_sessionid, 8, '0');
            _temp += StringOfChar('0', 15);
            _temp += "0";
            _temp += PadLeft(_len, 8, '0');
            _temp += data;

            // Returns 1 when written, and -1 when not connected or when the write fails.
            return _SendData(_temp.getBytes("GB2312"), _temp.getBytes("GB2312").length);

        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads the 40-byte header, checks the marker, parses the length from characters 32 to 40,
     * then reads exactly that many body bytes. A short read, a wrong marker, a zero length or a
     * parse error each give null.
     */
    public ByteBuffer Read(int timeout) {
        try {
            ByteBuffer head = ByteBuffer.allocate(40);
            int _ReadData = _ReadData(head, 40, timeout);
            if (_ReadData <= 0 || _ReadData != 40) {
                return null;
            }

            String _head = new String(head.array(), "GB2312");
            if (!_head.substring(0, 8).equals("XGJF0001")) {
                return null;
            }

            String _len = _head.substring(32, 40);
            // A non-numeric length field throws here, and the catch below turns it into null.
            int _intlen = Integer.parseInt(_len);
            if (_intlen <= 0) {
                return null;
            }

            ByteBuffer data = ByteBuffer.allocate(_intlen);
            _ReadData = _ReadData(data, _intlen, timeout);

            if (_ReadData <= 0 || _ReadData != _intlen) {
                return null;
            }

            return data;

        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private int _SendData(byte[] buff, int len) {
        try {
            if (!m_isConnected) {
                return -1;
            }
            m_socket.getOutputStream().write(buff, 0, len);
            m_socket.getOutputStream().flush();
            return 1;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return -1;
    }

    /**
     * Polls available() and sleeps 5 ms when nothing is waiting, instead of blocking in read, so
     * the timeout is checked between polls. The timeout covers the whole read, not each chunk.
     * Returns buff.position(), the number of bytes stored, which equals len only when everything
     * arrived.
     */
    private int _ReadData(ByteBuffer buff, int len, int timeout) {
        try {
            if (timeout <= 0) {
                timeout = 15 * 1000;
            }

            double time = System.currentTimeMillis();
            while (len > 0 && m_isConnected && m_socket.isConnected()) {
                // 如果超时,退出循环
                if (System.currentTimeMillis() - time >= timeout) {
                    // Besides ending the loop, a timeout posts a playback-failure event, so the
                    // caller sees both a short count and the event.
                    EventBus.getDefault()
                            .post(new VideoFileBean("视频播放失败,连接超时"));
                    break;
                }

                int _len = m_socket.getInputStream().available();
                if (_len <= 0) {
                    /* 如果没有可读数据，则休眠5毫秒等待 */
                    Thread.sleep(5);
                    continue;
                } else {
                    /* 如果可读字节数大于还需读取的长度，则只取需要的长度 */
                    if (_len > len) {
                        _len = len;
                    }

                    byte[] data = new byte[_len];
                    int _read = m_socket.getInputStream().read(data, 0, _len);/*
                                                                               * 成功读取到的输入流
                                                                               * 不能大于取出的字节数
                                                                               * _len
                                                                               */
                    if (_read <= 0) {
                        // End of stream or a failed read stops early, and the short position tells
                        // the caller.
                        break;
                    }

                    // Appends at the buffer's position. Read always passes a freshly allocated
                    // buffer, so counting starts at 0.
                    buff.put(data);
                    len -= _read;
                }
            }

        } catch (IOException e) {
            e.printStackTrace();
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        // 返回实际读取的字节数
        return buff.position();
    }

    /**
     * Applies only while connected; otherwise the call does nothing.
     */
    public void SetReceiveBufferSize(int size) {
        try {
            if (!m_isConnected) {
                return;
            }

            m_socket.setReceiveBufferSize(size);
        } catch (SocketException e) {
            e.printStackTrace();
        }
    }

    /**
     * Pads on the left to len, or keeps the first len characters when temp is longer. For example,
     * "42" with len 8 becomes "00000042", and a 9-digit session id loses its last digit.
     */
    private String PadLeft(String temp, int len, char ch) {
        try {
            if (temp.length() >= len) {
                return temp.substring(0, len);
            } else {
                return StringOfChar(ch, len - temp.length()) + temp;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Builds a string of count copies of ch; a count of 0 gives "".
     */
    private String StringOfChar(char ch, int count) {
        String temp = "";
        try {
            char[] strs = new char[count];
            for (int i = 0; i < strs.length; i++) {
                strs[i] = ch;
            }
            temp = String.valueOf(strs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return temp;
    }
}
