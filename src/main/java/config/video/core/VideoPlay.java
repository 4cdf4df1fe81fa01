/*
 * Plays a video stream onto an Android surface. A stream object is started in RunBefore and fills
 * buffers on its own thread. Each Run call reads one buffer, checks its headers, copies out the
 * frame payload and hands it to _Render, which decodes it into an RGB_565 pixel array and draws it
 * scaled to the window. RealPlay sends stream type 0 to the live parser and type 1 to the playback
 * parser; playback also drives an optional SeekBar and takes pause, resume and seek through
 * PlayControl. RunBefore must come first to init the decoder, and RunAfter stops and joins the
 * stream before releasing the decoder.
 */
package config.video.core;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.Log;
import android.view.SurfaceHolder;
import android.widget.SeekBar;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.nio.ByteBuffer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Extends ThreadDefine, filling in its RunBefore, Run and RunAfter hooks.
 */
public class VideoPlay extends ThreadDefine implements Serializable
{
    //播放控制常量
    public final static int hcPlayPause = 1;            //暂停
    /**
     * Values given as control to PlayControl and forwarded unchanged to StreamVOD.Control.
     */
    public final static int hcPlayRestart = 2;          //暂停后继续播放
    public final static int hcPlayControl = 3;          //控制

    /**
     * Static, so it is shared by every instance; it is set true the first time any player learns a
     * frame size, and nothing in this class sets it back.
     */
    public   static boolean isshowPicture= false;
    private VideoDecoder m_decode = null;               //视频解码对象
    /**
     * Stay -1 until the decoder reports a positive frame size; while they are not positive, each
     * incoming frame is first probed for its size.
     */
    private int m_pixWidth = -1;                        //解码后的宽
    private int m_pixHeight = -1;                       //解码后的高
    /**
     * Set by setRect; while both are still -1 the destination rectangle has no area.
     */
    private int m_winWidth = -1;                        //窗口宽
    private int m_winHeight = -1;                       //窗口高
    public SurfaceHolder m_surfaceHolder = null;
    private Paint m_paint = null;                       //绘画句柄
    private Rect m_viewRect = null;                     //绘画区域
    private Canvas m_canvas = null;                     //画布句柄
    private Bitmap m_bitmap = null;                     //画布位图
    /**
     * Receives decoded pixels at two bytes per pixel for RGB_565; m_buffer wraps this same array,
     * so decoding into it fills the buffer the bitmap copies from.
     */
    private byte[] m_pixel = null;                      //像素
    private ByteBuffer m_buffer = null;                 //缓冲区

    private StreamDefine m_videoStream = null;          //流对象

    //状态
    private boolean m_isPause = false;                  //是否暂停

    //下部控制条
    private long m_controlFlag = 0;                     //标志
    /**
     * Last progress value pushed to the SeekBar, so setProgress runs only when it changes.
     */
    private long m_progressCode = 0;                    //进度码
    private int  m_progressKind = 0;                    //进度条种类 0显示，1可拖动
    private SeekBar m_progressBar  = null;              //进度条
    /**
     * True while the user drags the SeekBar; SetPosition then leaves the bar alone.
     */
    private boolean m_changePosition = false;           //改变播放位置
    private int  m_movePosition = 0;                    //移动位置
    private int  m_currentPosition = 0;                 //当前位置

    /**
     * 构造方法和初始化
     * @param surfaceHolder
     */
    //实时预览
    public VideoPlay(SurfaceHolder surfaceHolder,String ip, String sUserName, int nServerPort,String sPassword, int ChannelNo, int nType)
    {
        // Live constructor: no SeekBar is kept, so progress updates and drag seeking never apply.
        m_paint  = new Paint();
        m_viewRect = new Rect(0,0,0,0);
        m_decode = new VideoDecoder();

        m_surfaceHolder = surfaceHolder;
        m_videoStream = new StreamRTV(ip,sUserName,nServerPort,sPassword,ChannelNo,nType);
    }
    //点播
    public VideoPlay(SurfaceHolder surfaceHolder,String ip, String sUserName, int nServerPort,String sPassword, int ChannelNo, JSONObject jsonObject,SeekBar progressBar)
    {
        try
        {
            m_paint  = new Paint();
            m_viewRect = new Rect(0,0,0,0);
            m_decode = new VideoDecoder();

            m_surfaceHolder = surfaceHolder;
            m_videoStream = new StreamVOD(ip,sUserName,nServerPort,sPassword,ChannelNo,jsonObject);
            m_progressBar  = progressBar;
            // Read last, after every field above is set; a missing or non-int value lands in the
            // catch and leaves kind 0, so no drag listener is installed.
            m_progressKind = jsonObject.getInt("progressKind");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
            m_progressKind = 0;
        }
    }

    //设置停止标志
    @Override
    public void setStopFlag(boolean isTerminated)
    {
        // Sets only this player's flag; the stream thread is stopped separately in CloseStream.
        m_isTerminated = isTerminated;
    }

    //设置绘画区域
    public void setRect(int winWidth, int winHeight)
    {
        // _Render reads these on every drawn frame, so a later call rescales the next frame.
        m_winWidth  = winWidth;
        m_winHeight = winHeight;
    }
    ////全屏
    public void fullScreen(SurfaceHolder surfaceHolder)
    {
        // Pausing makes Run sleep instead of reading buffers, so no new frame starts while the
        // holder is swapped.
        if (!m_isPause)
        {
            m_isPause = true;
        }

        // The empty block waits until any _Render already holding the old holder's lock has
        // finished drawing and posted its canvas.
        synchronized (m_surfaceHolder)
        {

        }

        m_surfaceHolder = surfaceHolder;

        m_isPause = false;
    }

    //渲染
    private void _Render(byte[] data,int length)
    {
        //初始化
        if(m_pixWidth<=0 || m_pixHeight<=0)
        {
            //获取帧数据的宽高
            int[] wh = new int[2];
            // The decoder writes width and height into wh; if it leaves zeros, the sizes stay
            // unset and this frame is not drawn.
            wh[0] = 0;
            wh[1] = 0;
            m_decode.Sys_H264DecodeWH(data,length,wh);
            if ( wh[0] > 0 && wh[1] > 0)
            {
                m_pixWidth  = wh[0];
                m_pixHeight = wh[1];

                isshowPicture = true;
                //清空
                m_pixel = new byte[m_pixWidth * m_pixHeight * 2];
                // The buffer shares the array, so decoded pixels need no extra copy; for 640x480
                // the array is 640*480*2 = 614400 bytes.
                m_buffer = ByteBuffer.wrap(m_pixel);
                for (int i = 0;i<m_pixel.length;i++)
                {
                    m_pixel[i] = 0;
                }

                //创建画布位图
                m_bitmap = Bitmap.createBitmap(m_pixWidth, m_pixHeight, Bitmap.Config.RGB_565);
            }
        }

        // Also runs for the probing frame, so the frame that revealed the size is decoded and
        // drawn.
        if (m_pixWidth > 0 && m_pixHeight > 0)
        {
            // A non-positive result means no picture came out of this data, and nothing is drawn.
            int frameWidth = m_decode.Sys_H264Decode(data,length,m_pixel);
            if ( frameWidth > 0)
            {
                // Locking on the holder lets fullScreen wait for this draw to end before it swaps
                // holders.
                synchronized (m_surfaceHolder)
                {
                    try
                    {
                        if (m_surfaceHolder.getSurface().isValid())
                        {
                            //锁定画布
                            m_canvas = m_surfaceHolder.lockCanvas(null);
                            if (m_canvas != null)
                            {
                                // White fills any area the scaled bitmap does not cover.
                                m_canvas.drawColor(Color.WHITE);
                                //拷贝图片(清空wrap)
                                m_bitmap.copyPixelsFromBuffer(m_buffer);
                                // copyPixelsFromBuffer moves the buffer's position to the end;
                                // clear rewinds it to 0 so the next frame copies from the start
                                // instead of failing for lack of remaining bytes.
                                m_buffer.clear();
                                //绘画矩形
                                Log.i("------","---------m_winWidth---------"+m_winWidth+"---------------m_winHeight-----------------"+m_winHeight);
                                // Scales the whole bitmap to the window size from setRect, not to
                                // the decoded size.
                                m_viewRect.set(0,0,m_winWidth,m_winHeight);
                                //将图片画到画布上
                                m_canvas.drawBitmap(m_bitmap, null, m_viewRect, m_paint);
                            }
                        }
                    }
                    catch (Exception e)
                    {
                    }
                    finally
                    {
                        // Unlocks only a canvas this frame locked, and only while the surface is
                        // still valid; unlockCanvasAndPost is reached even when drawing threw.
                        if (m_canvas != null && m_surfaceHolder.getSurface().isValid())
                        {
                            //End lockCanvas
                            m_surfaceHolder.unlockCanvasAndPost(m_canvas);
                        }
                        // Cleared so the next frame's finally cannot post a canvas it did not
                        // lock.
                        m_canvas = null;
                    }
                }
            }
        }
    }
    //播放数据
    private boolean RealPlay()
    {
        // After CloseStream the stream is null, so nothing plays.
        if (m_videoStream == null)
        {
            return false;
        }

        //读取缓冲区
        BuffArray.BuffInfo buff = m_videoStream.ReadOneBuff();
        // A missing or empty buffer counts as no data, and Run then sleeps 20 ms.
        if (buff != null && buff.getBuff().length > 0 && buff.getLen() > 0)
        {
            //data数据成功，进行解析
            switch (m_videoStream.getType())
            {
                // Type 0 buffers start with a stream header, type 1 buffers with a playback frame
                // head; any other type is rejected.
                case 0:
                    return AnalyseData_RTV(buff.getBuff(),buff.getLen());
                case 1:
                    return AnalyseData_VOD(buff.getBuff(),buff.getLen());
                default:
                    return false;
            }
        }

        return false;
    }
    //分析数据(实时码流)
    private boolean AnalyseData_RTV(byte[] data,int length)
    {
        try
        {
            Struct.StreamHeader streamHead = new Struct.StreamHeader();
            if (!streamHead.ReadFormBuff(data))
            {
                return false;
            }

            // 资料内容长度
            int iFramLength = length - streamHead.Size();
            // The payload is what follows the header: a 500-byte remainder passes only if the
            // header's length field says 500, otherwise the buffer is dropped.
            if (iFramLength != streamHead.length)
            {
                return false;
            }
            //非音频
            if (streamHead.type != 10)
            {
                // Frames of type 10 are accepted but not drawn; others are copied out so the
                // decoder sees the payload from index 0.
                byte[] b = new byte[iFramLength];

                System.arraycopy(data, streamHead.Size(), b, 0, iFramLength);
                //渲染
                this._Render(b, iFramLength);
            }
            // True even for frames not drawn, so Run does not sleep after them.
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    //分析数据(录像资料)
    private boolean AnalyseData_VOD(byte[] data,int length)
    {
        try
        {
            //设备发过来的消息头
            Struct.FrameHeadInfoEx frameHead = new Struct.FrameHeadInfoEx();
            if (!frameHead.ReadFormBuff(data))
            {
                return false;
            }

            /*------同一个标识------*/
            if (frameHead.lControlFlag != m_controlFlag)
            {
                // Frames from before the latest seek carry an older flag and are discarded here.
                return false;
            }

            //扩展信息解析(流的进度位置)
            Struct.ExtraFrameInfo extraFrame = new Struct.ExtraFrameInfo();
            // Layout: frame head, then a record frame plus payload filling lStreamLen bytes, then
            // the extra info that starts right after them.
            if (!extraFrame.ReadFormBuff(data, (int)frameHead.lStreamLen + frameHead.Size()))
            {
                return false;
            }

            Struct.RecordFrame recordFrame = new Struct.RecordFrame();
            if (!recordFrame.ReadFormBuff(data, frameHead.Size()))
            {
                return false;
            }

            // 内容偏移
            int iFramLength = (int)frameHead.lStreamLen - recordFrame.Size();
            // If lStreamLen were 1000 and the record frame took 24 bytes, dwSize must be 976, and
            // the payload starts 24 bytes after the frame head.
            if (recordFrame.dwSize != iFramLength)
            {
                return false;
            }

            //非音频
            if (recordFrame.dwType != 10)
            {
                /*------更新进度条------*/
                if (m_progressCode != extraFrame.dwProgressCode)
                {
                    // Only a changed progress code moves the bar, and SetPosition ignores it while
                    // the user drags.
                    m_progressCode = extraFrame.dwProgressCode;
                    //设置进度条位置
                    this.SetPosition((int)m_progressCode);
                }

                System.out.println("dwProgressCode=" + extraFrame.dwProgressCode);

                byte[] b = new byte[iFramLength];
                // The payload sits after both headers.
                System.arraycopy(data, frameHead.Size() + recordFrame.Size(), b, 0, iFramLength);
                //渲染
                this._Render(b, iFramLength);
            }
            return true;
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return false;
    }
    //关闭流
    private void CloseStream()
    {
        try
        {
            if (m_videoStream != null)
            {
                // Signals the stream to stop, and join blocks until that thread exits before the
                // reference is dropped; if interrupted, the reference stays set.
                m_videoStream.setStopFlag(true);
                m_videoStream.join();
                m_videoStream = null;
            }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }
    //播放控制
    public boolean PlayControl(int control,int position)
    {
        // Only playback streams (type 1) accept control; a stream that has already been closed
        // accepts none.
        if (m_videoStream == null || m_videoStream.getType() != 1)   //录像资料
        {
            return false;
        }
        switch (control)
        {
            // The local flag is set first, so drawing stops before the stream is told to stop
            // sending.
            case hcPlayPause:
                //暂停绘画
                m_isPause = true;
                ((StreamVOD)m_videoStream).m_isPause = true;
                //暂停发送
                ((StreamVOD)m_videoStream).Control(control, 0, 0);
                break;
            // The stream is told first, then the flags clear so Run reads again.
            case hcPlayRestart:
                ((StreamVOD)m_videoStream).Control(control, 0, 0);
                ((StreamVOD)m_videoStream).m_isPause = false;
                m_isPause = false;
                break;
            case hcPlayControl:
                // Drawing pauses and buffered data is cleared, so frames queued before the seek
                // are not shown.
                m_isPause = true;
                ((StreamVOD)m_videoStream).m_isControl = true;
                m_videoStream.ClearDataBuffer();
                //设置控制标志
                m_controlFlag++;
                // If the stream rejects the seek the flag goes back, e.g. 4 becomes 5 and returns
                // to 4, so frames still tagged 4 keep playing.
                if (!((StreamVOD)m_videoStream).Control(control, position, m_controlFlag))
                {
                    m_controlFlag--;
                }
                ((StreamVOD)m_videoStream).m_isControl = false;
                m_isPause = false;
                break;
            default:
                return false;
        }

        // True for any of the three known commands, whether or not the seek itself was accepted.
        return true;
    }
    //设置进度条位置
    private void SetPosition(int position)
    {
        // Updates are dropped while the user drags so the thumb is not pulled away; RunAfter calls
        // this with 0 to reset the bar.
        if (!m_changePosition)
        {
            if (m_progressBar != null)
            {
                m_currentPosition = position;
                m_progressBar.setProgress(m_currentPosition);
            }
        }
    }
    //SeekBar监听器
    private void SetSeekBarListener()
    {
        m_progressBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
                m_changePosition = true;
            }
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Records every change, whether from the user or from SetPosition.
                m_movePosition = progress;
            }
            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
                if (m_changePosition)
                {
                    // Seeks only when the released position differs from the last one shown, so a
                    // tap without moving sends nothing.
                    if (m_currentPosition != m_movePosition)
                    {
                        PlayControl(VideoPlay.hcPlayControl, m_movePosition);
                    }
                }

                m_changePosition = false;
            }
        });
    }

    //执行体
    @Override
    protected void Run()
    {
        try
        {
            // Each call does one step: it sleeps 20 ms while paused or when no buffer was played,
            // otherwise it plays one buffer.
            if(m_isPause)
                {
                        sleep(20);
                        return;
                }
            if(!RealPlay())
                {
                    sleep(20);
                    return;
                }
        }
        catch (InterruptedException e)
        {
            e.printStackTrace();
        }
    }

    //执行体之前
    @Override
    protected void RunBefore()
    {
        if (m_decode != null)
        {
            // The decoder is initialized before the stream starts, so it is ready for the first
            // buffer.
            m_decode.Sys_H264Init();
        }

        if (m_videoStream != null)
        {
            m_videoStream.start();
        }

        //设置进度条监听
        if (m_progressBar != null)
        {
            // Only kind 1 lets the user drag to seek; kind 0 just shows progress.
            if (m_progressKind == 1)
            {
                SetSeekBarListener();
            }
        }
        createbmp = true;
    }

    //执行体之后
    @Override
    protected void RunAfter()
    {
        //关闭
        this.CloseStream();
        // The stream is stopped and joined before the decoder is released.
        if (m_decode != null)
        {
            m_decode.Sys_H264Release();
        }

        //还原进度条
        this.SetPosition(0);
    }

    //TODO-测试截图
    private boolean createbmp = true;

    /**
     * Writes bmp as a PNG named after bitName; failures to create or open the file propagate as
     * IOException, while flush or close errors are only printed.
     */
    private void saveMyBitmap(Bitmap bmp,String bitName) throws IOException {
        // Writes into the folder that the callers make and name in their toasts.
        File f = new File("/storage/emulated/0/DCIM/Camera/zhenedun/" + bitName + ".png");

        f.createNewFile();
        FileOutputStream fOut = null;
        try {
            fOut = new FileOutputStream(f);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw e;
        }
        bmp.compress(Bitmap.CompressFormat.PNG, 100, fOut);
        try {
            fOut.flush();
            fOut.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    /**
     * 截屏
     */
    public   int CapturePicture(String  bitmapName){
        // Returns 1 once the bitmap is written, and 0 when no frame size has been found yet
        // (bitmap still null) or writing failed.
        int resultCode=0;
        if (m_bitmap!=null){
            try {
                saveMyBitmap(m_bitmap,bitmapName);
                resultCode = 1;
            } catch (IOException e) {
                resultCode= 0;
                e.printStackTrace();
            }
        }
        return  resultCode;
    }
}
