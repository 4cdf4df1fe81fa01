/*
 * Plays back a recorded file from the video server as a worker thread. RunBefore asks the server
 * once for the replay stream, using the fields of the file-info JSON object. If that fails,
 * m_isStop is set and Run then only sleeps until the thread is ended. Otherwise each Run call
 * reads one chunk into the buffer array, except while paused or stopped. Control sends seek and
 * other playback commands over a separate short-lived connection, so the stream connection is left
 * open. While m_isControl is set, chunks that arrive are read and thrown away.
 */
package config.video.core;

import android.util.Base64;
import android.util.Log;

import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 远程回放(录像回放)流处理对象
 */
public class StreamVOD extends StreamDefine
{
	private String m_hostId = "";									// 主机id
	private int m_channelIndex = -1;								// 通道索引
	/**
	 * Must hold the keys fileName, fileSize, fileIndex, startTime, endTime, fileLocation and
	 * sessionId. A missing key makes the JSON getters throw.
	 */
	private JSONObject m_fileInfo = null;							// 录像文件信息

	/**
	 * Once true it is never cleared here. After a failed start or a failed read, Run just idles
	 * until the termination flag ends the loop.
	 */
	public boolean m_isStop = false;								// 是否停止
	public boolean m_isPause = false;								// 是否暂停
	/**
	 * While true, chunks that arrive are still read from the socket but not queued. Data from
	 * around a control operation is dropped this way.
	 */
	public boolean m_isControl = false;								// 是否正在控制录像

	/**
	 * 初始化
	 * @param address 	  视频服务器地址
	 * @param taskId      任务id
	 * @param port        视频服务端口
	 * @param hostId      主机id
	 * @param channelIndex 通道索引
	 * @param fileInfo    录像文件信息
	 */
	public StreamVOD(String address, String taskId, int port, String hostId, int channelIndex, JSONObject fileInfo)
	{
		super(address, taskId, port);
		this.m_hostId = hostId;
		this.m_channelIndex = channelIndex;
		this.m_fileInfo = fileInfo;
		// Type 1 marks this stream as playback. StreamRTV uses 0.
		this.m_type = 1;
	}
	
	/**
	 * 设置终止标志
	 */
	@Override
	public void setStopFlag(boolean isTerminated)
	{
		m_isTerminated = isTerminated;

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
		// One start attempt only. Unlike the live stream there is no retry: a failure stops
		// reading for the rest of the thread's life.
		if(!StartRecvVideoStream()){
			m_isStop = true;
		}
	}

	/**
	 * 运行
	 */
	@Override
	protected void Run()
	{
		try
		{
			// Sleeping 10 ms keeps the loop from spinning while paused or stopped, and it still
			// checks the termination flag often.
			if(m_isStop || m_isPause){
				sleep(10);
			} else {
				if(!RecvVideoStream()){
					m_isStop = true;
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
		StopRecvVideoStream();
		ClearDataBuffer();
	}
	
	/**
	 * 远程回放(录像回放)
	 */
	private boolean StartRecvVideoStream()
	{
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

		// Any missing file-info key raises JSONException, which is caught below and turned into
		// false.
		try {
			req.setApi("/zcell/video/getreplaystream.htm");
			req.setData("taskId", m_taskId);
			req.setData("hostId", m_hostId);
			req.setData("channelIndex", m_channelIndex);
			req.setData("fileName", m_fileInfo.getString("fileName"));
			req.setData("fileSize", m_fileInfo.getInt("fileSize"));
			req.setData("fileIndex", m_fileInfo.getInt("fileIndex"));
			req.setData("startTime", m_fileInfo.getString("startTime"));
			req.setData("endTime", m_fileInfo.getString("endTime"));
			req.setData("fileLocation", m_fileInfo.getInt("fileLocation"));
			req.setData("sessionId", m_fileInfo.getString("sessionId"));

			// The replay request may take up to 60000, twice the live stream's limit.
			int result = m_socket.Request(req.toString(), ans, 60000);
			if(result == 1 && ans.Code() == 1){
				// Boolean.parseBoolean returns true only for the text "true", ignoring case. Any
				// other value counts as a failed buffer fill.
				boolean isSuccess = Boolean.parseBoolean(ans.Params("bufFill").toString());  //缓冲是否填满
				int videoSocket = Integer.parseInt(ans.Params("videoSocket").toString());
				// Both a filled buffer and a positive videoSocket value are needed. Unlike the
				// live stream, the parameters are read from Params, not Data.
				if(isSuccess && videoSocket > 0){
					String streamAVParam = ans.Params("streamAVParam").toString();
					if(!streamAVParam.isEmpty()){
						byte[] buff = Base64.decode(streamAVParam, Base64.DEFAULT);
						_STREAM_AV_PARAM.ReadFormBuff(buff);
					}
				} else {
					m_socket.DisConnect();
					return false;
				}
			} else {
				Log.i("StreamVOD", "StartRecvVideoStream****" + ans.toString());

				m_socket.DisConnect();
				return false;
			}

		} catch (JSONException e) {
			e.printStackTrace();
			return false;
		}

		return true;
	}
	
	/**
	 * 停止录像回放
	 * @return
	 */
	private boolean StopRecvVideoStream()
	{
		if(m_socket != null){
			m_socket.DisConnect();
		}
		return true;
	}
	
	/**
	 * 接收流
	 */
	private boolean RecvVideoStream()
	{
		if(m_socket == null || !m_socket.IsConnected()){
			return false;
		}

		// A null or empty read ends playback. The socket is dropped and false tells Run to set
		// m_isStop.
		ByteBuffer byteBuffer = m_socket.Read(30000);		
		if(byteBuffer != null && byteBuffer.limit() > 0){
			if(m_isControl){
				return true;
			}  else {
				BuffArray.BuffInfo info = new BuffArray.BuffInfo();
				if (info != null){
					info.setBuff(byteBuffer.array());
					info.setLen(byteBuffer.limit());
					m_buffArray.InsertOneBuff(info);
				}
			}
		} else {
			m_socket.DisConnect();
			return false;
		}
		return true;
	}
	
	/**
	 * 录像回放控制
	 * @param controlKind 操作类别
	 * @param progressCode 进度参数
	 * @param controlFlag  控制标识
	 */
	public boolean Control(int controlKind, int progressCode, long controlFlag)
	{
		// A fresh socket is used, so the command does not mix with stream data on the main
		// connection.
		JSocket socket = new JSocket();
		boolean value = socket.Connect(m_address, m_port, 5000);
		if(!value){
			socket.DisConnect();
			return false;
		}

		Json req = new Json();
		Json res = new Json();

		try {
			req.setApi("/zcell/video/replaycontrol.htm");
			req.setData("hostId", m_hostId);
			req.setData("taskId", m_taskId);
			req.setData("sessionId", m_fileInfo.getString("sessionId"));
			req.setData("channelIndex", m_channelIndex);
			req.setData("controlkind", controlKind);
			req.setData("progresscode", progressCode);
			req.setData("controlFlag", controlFlag);
			req.setData("fileName", m_fileInfo.getString("fileName"));
			req.setData("fileIndex", m_fileInfo.getInt("fileIndex"));
			req.setData("fileLocation", m_fileInfo.getInt("fileLocation"));

			// Returns true only when the transport result and the answer code are both 1. The
			// finally block disconnects the socket on every path after the connect, including a
			// successful return.
			int result = socket.Request(req.toString(), res, 10000);
			Log.i("StreamVOD", "Control****" + res.toString());
			if (result == 1 && res.Code() == 1) {
				return true;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		} finally {
			socket.DisConnect();
		}

		return false;
	}
}
