/*
 * Runs a live video stream as a worker thread: it opens a stream on the video server, reads the
 * data in chunks and queues each chunk in the shared buffer array. The base thread loop calls Run
 * over and over. Run works as a small state machine driven by three flags: a close request is
 * handled first, then an open request, then one read. A failed read sets up a close and a reopen
 * on the next pass. setStopFlag ends the loop, and RunAfter then closes the stream and clears the
 * buffer.
 */
package config.video.core;

import android.util.Base64;
import android.util.Log;

import config.video.videoplay.modle.VideoFileBean;

import java.nio.ByteBuffer;

import org.greenrobot.eventbus.EventBus;

/**
 * 实时视频流处理对象
 */
public class StreamRTV extends StreamDefine
{
	private String m_hostId = "";									// 主机id
	private int m_channelIndex = -1;								// 通道索引
	private int m_codeType = 0;										// 码流类型
	/**
	 * True only after the getrealstream request has succeeded. It is cleared whenever the socket
	 * is dropped on purpose.
	 */
	private boolean m_isOpenStream = false;							// 是否打开流
	/**
	 * Starts true, so the first pass of Run opens the stream. It is set again after a failed read.
	 */
	private boolean m_isNeedOpenStream = true;						// 是否需要请求流
	/**
	 * When set, the next Run pass closes the stream before any reopen is tried.
	 */
	private boolean m_isNeedCloseStream = false;					// 是否需要取消流

	/**
	 * 初始化
	 * @param address    视频服务器地址
	 * @param taskId     任务id
	 * @param port		 视频服务器端口
	 * @param hostId     主机id
	 * @param channelIndex 通道索引
	 * @param codeType     码流类型
	 */
	public StreamRTV(String address, String taskId, int port, String hostId, int channelIndex, int codeType)
	{
		super(address, taskId, port);
		this.m_hostId = hostId;
		this.m_channelIndex = channelIndex;
		this.m_codeType = codeType;
		// Type 0 marks this stream as live. StreamVOD uses 1.
		this.m_type = 0;
	}

	/**
	 * 设置终止标志
	 */
	@Override
	public void setStopFlag(boolean isTerminated)
	{
		m_isTerminated = isTerminated;

		// Dropping the connection here ends the stream from the caller's side. The loop in
		// ThreadDefine exits once it sees the flag.
		if(m_isTerminated)
		{
			m_socket.DisConnect();
		}
	}

	/**
	 * 开始
	 */
	@Override
	protected void RunBefore()
	{

	}

	/**
	 * 运行
	 */
	@Override
	protected void Run()
	{
		try
		{
			// The close step runs before the open step. A reopen asked for in the same pass
			// therefore starts from a disconnected socket.
			if (m_isNeedCloseStream) {
				if(m_isOpenStream){
					CloseStream();
				}
				m_isOpenStream = false;
				m_isNeedCloseStream = false;
			}

			if (m_isNeedOpenStream)
			{
				// The stream is already open, so the request is done and the flag is cleared.
				// Later passes skip straight to reading.
				if(m_isOpenStream){
					m_isNeedOpenStream = false;
				} else {
					m_isOpenStream = OpenStream();
					if(!m_isOpenStream){
						// The open failed, so pause for up to 3000 ms before the next pass tries
						// again. Wait returns early if the thread is stopped in the meantime.
						Wait(3000);
					}
				}
			}

			if (m_isOpenStream){
				// A read failure marks the stream for closing and reopening. The next pass then
				// disconnects and requests the stream again.
				if(!RecvStream()){
					sleep(100);
					m_isNeedCloseStream = true;
					m_isNeedOpenStream = true;
				}
			}
		}
		catch (InterruptedException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * 结束
	 */
	@Override
	protected void RunAfter()
	{
		if(m_isOpenStream){
			CloseStream();
			m_isOpenStream = false;
		}

		if(m_buffArray != null){
			m_buffArray.Clear();
		}

		Log.i("--------------","RunAfter");
	}

	/**
	 * 打开流
	 * @return
	 */
	private boolean OpenStream()
	{
		if(m_isOpenStream){
			return true;
		}

		// Connect only when needed, with a 5000 timeout. On a failed connect, disconnect so the
		// socket is left in a known state.
		if(!m_socket.IsConnected()){
			boolean value = m_socket.Connect(m_address, m_port, 5000);
			if(!value){
				m_socket.DisConnect();
				return false;
			}
		}

		m_socket.SetReceiveBufferSize(102400);

		Json req = new Json();
		Json ans = new Json();

		req.setApi("/zcell/video/getrealstream.htm");
		req.setData("hostId", m_hostId);
		req.setData("channelIndex", m_channelIndex);
		req.setData("streamCode", m_codeType);

		// The request succeeds only when the transport result is 1 and the server's answer code is
		// also 1.
		int result = m_socket.Request(req.toString(), ans, 30000);
		if(result == 1 && ans.Code() == 1){
			
			String streamAVParam = ans.Data("streamAVParam").toString();
			// The audio/video parameters come base64-encoded. They are decoded into the shared
			// STREAM_AV_PARAM layout only when the server sent any.
			if(!streamAVParam.isEmpty()){
				byte[] buff = Base64.decode(streamAVParam, Base64.DEFAULT);
				_STREAM_AV_PARAM.ReadFormBuff(buff);
			}
		} else {
			Log.i("StreamRTV", ans.Msg());

			// Errors are only reported while the thread is running. A stop requested by the user
			// does not post a failure message. When the server gives no message, a fixed timeout
			// text is used.
			if(!m_isTerminated){
				VideoFileBean fileBean = new VideoFileBean(ans.Msg().isEmpty() ? "视频播放失败,连接超时" : ans.Msg());
				EventBus.getDefault().post(fileBean);
				m_socket.DisConnect();
			}

			return false;
		}

		return true;
	}

	/**
	 * 等待
	 */
	private void Wait(int millis) throws InterruptedException
	{
		double t1 = System.currentTimeMillis();
		double t2 = t1;
		// Polls every 10 ms, so a stop request ends the wait within about one poll instead of
		// after the full delay.
		while(!m_isTerminated && (t2 - t1) < millis){
			sleep(10);
			t2 = System.currentTimeMillis();
		}
	}

	/**
	 * 关闭流
	 * @return
	 */
	private boolean CloseStream()
	{
		if(m_socket != null){
			m_socket.DisConnect();
		}
		return true;
	}
	
	/**
	 * 接收流
	 */
	private boolean RecvStream()
	{
		if(m_socket == null || !m_socket.IsConnected()){
			return false;
		}
		// Waits up to 30000 for data. A null or empty result is treated as a timeout: an error is
		// posted, the socket is dropped and false is returned.
		ByteBuffer byteBuffer = m_socket.Read(30000);
		if(byteBuffer != null && byteBuffer.limit() > 0){
			BuffArray.BuffInfo info = new BuffArray.BuffInfo();
			if (info != null)
			{
				// The chunk keeps the buffer's backing array. Its valid length is taken from
				// limit(), not from the array's length.
				info.setBuff(byteBuffer.array());
				info.setLen(byteBuffer.limit());
				m_buffArray.InsertOneBuff(info);
			}
		} else {
			VideoFileBean fileBean = new VideoFileBean("视频播放失败,连接超时");
			EventBus.getDefault().post(fileBean);
			m_socket.DisConnect();
			return false;
		}
		return true;
	}
}
