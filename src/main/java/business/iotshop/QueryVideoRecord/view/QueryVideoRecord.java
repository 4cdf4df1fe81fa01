/*
 * Lists the recorded video files of one monitoring channel for a chosen day and two-hour slot, and
 * lets the user open a file from the list. onCreate reads the device data from the launching
 * intent, fills the header views, and asks QueryVideoPresenter for the first channel's files. The
 * channel, date and slot pickers ask the same presenter again with other choices. Every search,
 * including the refresh posted over EventBus, ends in showDate, which parses the result and swaps
 * it into the adapter's list. The static timePosition must be set by initViews before any query
 * reads it.
 */
package business.iotshop.QueryVideoRecord.view;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import appdata.BaseActivity;

import base1.Config;

import business.iotshop.QueryVideoRecord.model.VedioModel;
import business.iotshop.QueryVideoRecord.presenter.QueryVideoPresenter;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.example.liangmutian.mypicker.DateUtil;
import com.zalvara.edun.api.channel.ChannelsModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.video.core.PlaySurfaceView;
import config.video.videoplay.modle.ListViewAdapterVideo;
import config.video.videoplay.modle.RecyclerViewBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

//查询监控通道的录像
@ContentView(R.layout.activity_videovod)
@Route(path ="/app/query/video" )
public class QueryVideoRecord extends BaseActivity implements View_video,View.OnClickListener {
    @ViewInject(R.id.linear_videoVod)
    private LinearLayout linear_videoVod;
    @ViewInject(R.id.VideoVod_LinearChall)
    private LinearLayout VideoVod_LinearChall;
    @ViewInject(R.id.playsurfaceView_queryFile)
    private PlaySurfaceView playSurfaceView;
    @ViewInject(R.id.VideoVod_textView_chall)
    TextView VideoVod_textView_chall;
    @ViewInject(R.id.VideoVod_LinearTime)
    private LinearLayout VideoVod_LinearTime;
    @ViewInject(R.id.VideoVod_LinearTime_date)
    private LinearLayout VideoVod_LinearTime_date;
    @ViewInject(R.id.VideoVod_textView_time)
    TextView VideoVod_textView_time;
    @ViewInject(R.id.VideoVod_textView_time_date)
    TextView VideoVod_textView_time_date;
    @ViewInject(R.id.videovod_recyclerview)
    ListView videovod_recyclerview;
    private ListViewAdapterVideo adapter;
    /**
     * Backing list handed to the adapter; in this class only the runnables posted by showDate
     * change it.
     */
    private List<RecyclerViewBean> list_Re=new ArrayList<>();
    private List<ChannelsModel>list_listbean;
    private QueryVideoPresenter presenter;
    private DeviceDataModel channellistJson=null;
    /**
     * Raw text of the latest search result, passed on when a list row is clicked.
     */
    private String queryFile;
    private String[] timecc;
    /**
     * Twelve two-hour slots covering a day; timePosition indexes it, so that value must stay
     * within 0 to 11.
     */
    private String [] times={
            "00:00-02:00",
            "02:00-04:00",
            "04:00-06:00",
            "06:00-08:00",
            "08:00-10:00",
            "10:00-12:00",
            "12:00-14:00",
            "14:00-16:00",
            "16:00-18:00",
            "18:00-20:00",
            "20:00-22:00",
            "22:00-24:00"
    };
    /**
     * Static, so its value outlives this activity instance and is visible to other classes.
     */
    public static int timePosition;
    private int channelPosition=0;
    /**
     * Today's date joined directly to the slot text with no separator, for example the date
     * followed by "06:00-08:00".
     */
    public static String time_day_mini;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Config.isShow=true;
        //注册eventBus
        EventBus.getDefault().register(this);
        channellistJson = this.getIntent().getParcelableExtra("videoInfo");
        // Without device data nothing else is set up and presenter stays null; the list_listbean
        // check in onReceiveMessage keeps it from being used.
        if(channellistJson==null){
            return;
        }
        list_listbean=channellistJson.getChannels();
        // Must run before the split below, because it sets timePosition and the date text that the
        // query range is built from.
        initViews();
        presenter = new QueryVideoPresenter(this,this);
        // Index 0 matches the first channel that initViews shows and that is queried below.
        presenter.currentIndex=0;
        // Example: timePosition 3 gives "06:00-08:00", split into "06:00" and "08:00"; the search
        // then runs from the shown date plus " 06:00:00" to the shown date plus " 08:00:00".
        timecc=times[timePosition].split("-");
        time_day_mini=JXDateUtil.getCurrentDate()+times[timePosition];
        //获取当前摄像头的录像列表
        if(list_listbean!=null){
            // The port text goes through Integer.parseInt, which throws NumberFormatException if
            // it is not a number; the search result reaches showDate through the callback.
            presenter.getFileSuccess(
                    playSurfaceView,
                    list_listbean.get(0).getVideoAddress(),
                    Integer.parseInt(list_listbean.get(0).getVideoPort()),
                    list_listbean.get(0).getHostId(),
                    list_listbean.get(0).getChannelIndex(),
                    new VedioModel.GetFileSucces() {
                        @Override
                        public void getSucces(String fileSearch) {
                            showDate(fileSearch);
                        }
                    },VideoVod_textView_time.getText()+" "+timecc[0]+":00",VideoVod_textView_time.getText()+" "+timecc[1]+":00");
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the newest intent; the channel data read in onCreate is
        // not reloaded from it.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Config.isShow=true;
    }

    private void initViews() {
        VideoVod_textView_chall.setText(list_listbean.get(0).getInstallationSite());
        VideoVod_textView_time.setText(""+JXDateUtil.getCurrentDate());
        // Slot index for the current time; it picks the label below and, in onCreate, the default
        // search range.
        timePosition = JXDateUtil.getCurrentDatecount();
        VideoVod_textView_time_date.setText(times[timePosition]);

        adapter = new ListViewAdapterVideo(this,list_Re);
        videovod_recyclerview.setAdapter(adapter);
        videovod_recyclerview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Passes the clicked row position together with the current channel index, the raw
                // search result and the shown date.
                presenter.toStartActivity(channellistJson,presenter.currentIndex,position,queryFile,""+VideoVod_textView_time.getText());
            }
        });
        VideoVod_LinearChall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.i("------","通道列表");
                // Gets the channel names, the channel and date views, the current slot index, and
                // a callback that routes any new search result into showDate.
                presenter.initChannelPopup(playSurfaceView,channellistJson,presenter.getChannelNames(channellistJson),VideoVod_textView_chall,VideoVod_textView_time,timePosition, new VedioModel.GetFileSucces() {
                    @Override
                    public void getSucces(String fileSearch) {
                        showDate(fileSearch);
                    }
                });
                presenter.initPopupWindow_Chall(linear_videoVod);
            }
        });
        VideoVod_LinearTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date picker starts from today's date; its results flow back through showDate
                // like every other search here.
                presenter.initPopupWindow(playSurfaceView,channellistJson,DateUtil.getDateForString(DateUtil.getToday()),VideoVod_textView_time,VideoVod_textView_time_date,timePosition, new VedioModel.GetFileSucces() {
                    @Override
                    public void getSucces(String fileSearch) {
                        showDate(fileSearch);
                    }
                });
            }
        });
        VideoVod_LinearTime_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike the date picker, this slot picker gets no slot index, only the date and
                // slot views.
                presenter.initPopuChallTime(playSurfaceView,channellistJson,VideoVod_textView_time,VideoVod_textView_time_date, new VedioModel.GetFileSucces() {
                    @Override
                    public void getSucces(String fileSearch) {
                        showDate(fileSearch);
                    }
                });
            }
        });
    }
    @Override
    public void showDialog() {
        DialogUtils.showProgrssDialog(this);
    }
    @Override
    public void hideDialog() {
        DialogUtils.hideProgressDialog();
    }

    @Override
    public void showToast(final String des) {
        // Posted to the UI thread, so the presenter may call this from a background thread.
        QueryVideoRecord.this.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastAndLogUtil.toastMessage(des);
            }
        });
    }
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.VideoVod_LinearChall:
                break;
            default:
                break;
        }
    }


    /**
     * Called from search callbacks that may run off the UI thread, which is why every toast, list
     * change and adapter notification below is posted with runOnUiThread.
     */
    private void showDate(String fileSearch) {
        queryFile=fileSearch;
        Log.i("------","视频搜索的结果"+fileSearch);
            hideDialog();
            // A timeout result is shown as a toast and leaves the current list untouched.
            if("服务器响应超时!".equals(fileSearch)){
                QueryVideoRecord.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastAndLogUtil.toastMessage("连接服务器超时!");
                    }
                });
                return;
            }
            final List<RecyclerViewBean> list=presenter.passJSON(fileSearch);
            // list_Re is cleared and refilled on the UI thread, right before the adapter is
            // notified, so the ListView always sees a list that matches its last notification.
            if(list.size()==0){
                QueryVideoRecord.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list_Re.clear();
                        ToastAndLogUtil.toastMessage("没有录像视频记录!");
                        adapter.notifyDataSetChanged();
                    }
                });
                return;
            }else {
                QueryVideoRecord.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        list_Re.clear();
                        list_Re.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        //注销eventBus
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread; any other String posted on the bus is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReceiveMessage(String des) {
        if(des.equals("refreshQueryVideo")){
            // Null when onCreate returned early without device data, in which case presenter was
            // never created.
            if (list_listbean != null) {
                presenter.getCurrentFile(playSurfaceView, channellistJson, VideoVod_textView_time, new VedioModel.GetFileSucces() {
                    @Override
                    public void getSucces(String fileSearch) {
                        showDate(fileSearch);
                    }
                });
            }
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
