/*
 * Declares static native H.264 decoder entry points. The static block loads the native library
 * when the class is first initialised, before any of these methods can be called.
 */
package config.video.core;

import java.io.Serializable;

/**
 * 视频解码器
 */
public class VideoDecoder implements Serializable
{
	private static final long serialVersionUID = 6230371081791053626L;
	
	public native static int  Sys_H264Init();
	
	public native static int  Sys_H264Release();	
	
	public native static int  Sys_H264Decode(byte[] DataIn, int DataInLen, byte[] DataOut);


	public native static int[] Sys_H264DecodeWH(byte[] DataIn, int DataInLen, int[] OutLen);

	static {
		System.loadLibrary("xg_VideoDecoder_A");
	}
}
