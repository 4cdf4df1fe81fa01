/*
 * Decodes fixed-layout binary records from byte arrays, with numbers stored little-endian. Each
 * nested class gives its byte length through Size(). Its ReadFormBuff(buff, offset) first checks
 * that Size() + offset fits in the array, then copies each field from a fixed offset, and returns
 * false on a short buffer or on any exception. STREAM_AV_PARAM nests a VIDEO_PARAM at offset 36
 * and an AUDIO_PARAM right after it. Offsets inside the nested readers are therefore relative to
 * the offset passed in.
 */
package config.video.core;

/**
 * 结构体
 *
 */
public class Struct
{
	/**
	 * Little-endian: the byte at offset is the lowest. For example, bytes 0x01 0x02 0x00 0x00 give
	 * 0x0201 = 513.
	 */
	private static int ByteToInt(byte[] buff, int offset)
	{
		return  (buff[offset + 0] & 0xFF) |
				(buff[offset + 1] & 0xFF) << 8 | 
				(buff[offset + 2] & 0xFF) << 16 | 
				(buff[offset + 3] & 0xFF) << 24;
	}
	
	/**
	 * Two bytes, low byte first. For example, 0x34 0x12 gives 0x1234 = 4660.
	 */
	private static short ByteToShort(byte[] buff, int offset)
	{
		return (short) ((short)(buff[offset + 0] & 0xFF) |
						(short)(buff[offset + 1] & 0xFF) << 8);
	}

	/**
	 * Builds the same four-byte little-endian value as ByteToInt and returns it as a long.
	 */
	private static long ByteTolong(byte[] buff, int offset)
	{
		return (buff[offset + 0] & 0xFF) |
				(buff[offset + 1] & 0xFF) << 8 |
				(buff[offset + 2] & 0xFF) << 16 |
				(buff[offset + 3] & 0xFF) << 24;
	}

	/**
	 * 流初始化信息结构
	 */
	public static class STREAM_AV_PARAM
	{
		public byte[] ProtocolName = new byte[32];						// 流服务器名称
		public short bHaveVideo = 0;									// 是否包含视频
		public short bHaveAudio = 0;									// 是否包含音频
		public VIDEO_PARAM videoParam = new VIDEO_PARAM();				// 视频参数
		public AUDIO_PARAM audioParam = new AUDIO_PARAM();				// 音频参数
		
		/**
		 * 32 + 2 + 2 + 536 + 276 = 848 bytes in all.
		 */
		public int Size()
		{
			return 32 + 2 + 2 + videoParam.Size() + audioParam.Size();
		}
		
		public boolean ReadFormBuff(byte[] buff)
		{
			return ReadFormBuff(buff, 0);
		}
		
		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try
			{
				// The full size is checked up front. The nested readers still repeat their own
				// bounds checks at their shifted offsets.
				if(Size() + offset > buff.length){
					return false;
				}
				
				System.arraycopy(buff, offset + 0, ProtocolName, 0, 32);
				bHaveVideo = ByteToShort(buff, offset + 32);
				bHaveAudio = ByteToShort(buff, offset + 34);
				
				if(!videoParam.ReadFormBuff(buff, offset + 36)){
					return false;
				}
				
				// The audio block starts at 36 + 536 = 572 bytes past the offset.
				if(!audioParam.ReadFormBuff(buff, offset + 36 + videoParam.Size())){
					return false;
				}
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * 视频参数
	 */
	public static class VIDEO_PARAM
	{
		public byte[] codec = new byte[256];						// 编码格式
		public int width = 0;										// 图像宽度
		public int height = 0;										// 图像高度
		public int colorbits = 0;									// 色彩位数
		public int framerate = 0;									// 帧率
		public int bitrate = 0;										// 码率
		public byte[] vol_data = new byte[256];						// 头信息
		public int vol_length = 0;									// 头长度
		
		public int Size()
		{
			// 536 bytes: codec at 0, five ints at 256 through 272, vol_data at 276 and vol_length
			// at 532.
			return 256 + 4 + 4 + 4 + 4 + 4 + 256 + 4;
		}
		
		public boolean ReadFormBuff(byte[] buff)
		{
			return ReadFormBuff(buff, 0);
		}
		
		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try 
			{
				if(Size() + offset > buff.length){
					return false;
				}
				
				System.arraycopy(buff, offset + 0, codec, 0, 256);
				width = ByteToInt(buff, offset + 256);
				height = ByteToInt(buff, offset + 260);
				colorbits = ByteToInt(buff, offset + 264);
				framerate = ByteToInt(buff, offset + 268);
				bitrate = ByteToInt(buff, offset + 272);
				System.arraycopy(buff, offset + 276, vol_data, 0, 256);
				vol_length = ByteToInt(buff, offset + 532);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * 音频参数
	 */
	public static class AUDIO_PARAM
	{
		public byte[] codec = new byte[256];						// 编码格式
		public int samplerate = 0;									// 采样率
		public int bitspersample = 0;								// 采样位数
		public int channels = 0;									// 通道数
		public int framerate = 0;									// 帧率
		public int bitrate = 0;										// 比特率
		
		public int Size()
		{
			// 276 bytes: a 256-byte codec name followed by five 4-byte ints at offsets 256, 260,
			// 264, 268 and 272.
			return 256 + 4 + 4 + 4 + 4 + 4;
		}
		
		public boolean ReadFormBuff(byte[] buff)
		{
			return ReadFormBuff(buff, 0);
		}
		
		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try 
			{
				if(Size() + offset > buff.length){
					return false;
				}
				
				System.arraycopy(buff, offset + 0, codec, 0, 256);
				samplerate = ByteToInt(buff, offset + 256);
				bitspersample = ByteToInt(buff, offset + 260);
				channels = ByteToInt(buff, offset + 264);
				framerate = ByteToInt(buff, offset + 268);
				bitrate = ByteToInt(buff, offset + 272);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * 追加参数
	 */
	public static class FrameHeadInfoEx
	{
		public byte streamType = 0;									// 扩展数据类型
		public byte extra1 = 0;
		public byte extra2 = 0;
		public byte extra3 = 0;
		public long lStreamLen = 0;									// 流数据长度
		public long lExtraLen = 0;									// 扩展数据长度
		public long lControlFlag = 0;								// 暂停标识
		
		public int Size()
		{
			// 16 bytes: four single bytes, then three 4-byte values at offsets 4, 8 and 12.
			return 1 + 1 + 1 + 1 + 4 + 4 + 4;
		}
		
		public boolean ReadFormBuff(byte[] buff)
		{
			return ReadFormBuff(buff, 0);
		}
		
		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try 
			{
				if(Size() + offset > buff.length){
					return false;
				}
				
				streamType = buff[offset + 0];
				extra1 = buff[offset + 1];
				extra2 = buff[offset + 2];
				extra3 = buff[offset + 3];
				lStreamLen = ByteTolong(buff, offset + 4);
				lExtraLen = ByteTolong(buff, offset + 8);
				lControlFlag = ByteTolong(buff, offset + 12);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * 帧信息
	 */
	public static class ExtraFrameInfo
	{
		public long dwProgressCode = 0;								//进度条

		public int Size()
		{
			// A single 4-byte little-endian value.
			return 4;
		}
		
		public boolean ReadFormBuff(byte[] buff)
		{
			return ReadFormBuff(buff, 0);
		}
		
		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try 
			{
				if(Size() + offset > buff.length){
					return false;
				}
				
				dwProgressCode = ByteTolong(buff, offset + 0);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
	}
	
	/**
	 * 帧类型
	 */
    public static final int I_FRAME = 0;							// 关键帧
    public static final int P_FRAME = 1;							// 普通帧
    public static final int B_FRAME = 2;							// 普通帧
    public static final int A_FRAME = 10;							// 语音帧
    public static final int O_FRAME = 11;							// 其他流
    
    /**
     * 流头部
     */
    public static class StreamHeader
    {
    	public byte version = 0;									// 版本
    	public byte type = 0;										// 流类型
    	public byte[] Reverse = new byte[2];						// 预留字段
    	public int length = 0;										// 流内容长度
    	public int timestamp = 0;									// 时间戳
    	
    	public int Size()
    	{
    		// 12 bytes: version at 0, type at 1, two reserved bytes at 2, length at 4 and
    		// timestamp at 8.
    		return 1 + 1 + 2 + 4 + 4;
    	}
    	
    	public boolean ReadFormBuff(byte[] buff)
    	{
			return ReadFormBuff(buff, 0);
		}
		
		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try 
			{
				if(Size() + offset > buff.length){
					return false;
				}
				
				version = buff[offset + 0];
				type = buff[offset + 1];
				System.arraycopy(buff, offset + 2, Reverse, 0, 2);
				length = ByteToInt(buff, offset + 4);
				timestamp = ByteToInt(buff, offset + 8);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}
			
			return true;
		}
    }

	/**
	 * 录像级别信息头
	 */
	public static class RecordFrame
	{
		public long dwSize;					//帧总长度(整个帧数据的真实长度)
		public long dwtimestamp;			//时间标签
		public long dwType;					//流数据类型;

		public int Size()
		{
			// Three 4-byte values at offsets 0, 4 and 8.
			return 12;
		}

		public boolean ReadFormBuff(byte[] buff)
		{
			return ReadFormBuff(buff, 0);
		}

		public boolean ReadFormBuff(byte[] buff, int offset)
		{
			try
			{
				if(Size() + offset > buff.length){
					return false;
				}

				dwSize = ByteTolong(buff, offset + 0);
				dwtimestamp = ByteTolong(buff, offset + 4);
				dwType = ByteTolong(buff, offset + 8);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				return false;
			}

			return true;
		}
	}
}
