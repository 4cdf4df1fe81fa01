/*
 * Drives the recording-query screen. The user picks a channel, a day and a two-hour slot; each
 * choice becomes a start/end time pair, and VedioModel searches that channel's server. Selections
 * live in static state (currentIndex here, timePosition and time_day_mini on QueryVideoRecord), so
 * each dialog reads the others' last choice. initChannelPopup must run before
 * initPopupWindow_Chall or getCurrentFile. currentIndex must hold a valid channel index before the
 * date or slot pickers fire. Replies come back through the callback and passJSON turns them into
 * RecyclerViewBean rows.
 */
package business.iotshop.QueryVideoRecord.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import business.iotshop.QueryVideoRecord.model.VedioModel;
import business.iotshop.QueryVideoRecord.model.VideoVod_ListView_Adapter;
import business.iotshop.QueryVideoRecord.view.CustomerListView;
import business.iotshop.QueryVideoRecord.view.QueryVideoRecord;
import business.iotshop.QueryVideoRecord.view.View_video;
import business.iotshop.VideoPlayBack.view.VodPlaySurfaceAcivity;

import com.example.liangmutian.mypicker.DataPickerDialog;
import com.example.liangmutian.mypicker.DatePickerDialog;
import com.example.liangmutian.mypicker.DateUtil;
import com.zalvara.edun.api.channel.ChannelsModel;
import com.zalvara.edun.api.equipment.DeviceDataModel;
import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.video.core.PlaySurfaceView;
import config.video.videoplay.modle.RecyclerViewBean;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class QueryVideoPresenter {
    /**
     * This is static, so it outlives a single presenter. -1 means no channel has been picked;
     * channel clicks compare against it to skip repeating the same channel.
     */
    public static int currentIndex = -1;//当前选中的通道下标
    private DatePickerDialog dateDialog;
    private PopupWindow pop_chall;
    private Activity context;
    private View_video view_video;
    private VedioModel videoModle;
    private String challName;//当前通道的名字
    /**
     * Twelve two-hour slots cover the day. A slot index picks one entry, and split("-") yields its
     * start and end clock times.
     */
    private String[] times = {"00:00-02:00", "02:00-04:00",
            "04:00-06:00", "06:00-08:00", "08:00-10:00",
            "10:00-12:00", "12:00-14:00", "14:00-16:00",
            "16:00-18:00", "18:00-20:00", "20:00-22:00",
            "22:00-24:00"};
    /**
     * Filled from a string-array resource in the constructor and shown by the slot picker. Its
     * order must match times, because the picked position indexes times.
     */
    private List<String> list_time = new ArrayList<>();
    /**
     * The last day-plus-slot key the slot picker uses to skip a repeated query. It is separate
     * from QueryVideoRecord.time_day_mini, which the date picker checks.
     */
    private String time_day_mini;
    private DataPickerDialog chooseDialog;

    public QueryVideoPresenter(Activity context, View_video view_video) {
        this.context = context;
        this.view_video = view_video;
        videoModle = new VedioModel();
        getList();
    }

    //获取文件
    public void getFileSuccess(PlaySurfaceView surface_videovod, final String address, final int port, final String hostId, final int channelIndex, final VedioModel.GetFileSucces getFileSucces, String startTime, String endTime) {
        // The loading dialog is shown before the search starts. The callback then runs on
        // VedioModel's worker thread, so any view work inside it has to move to the main thread.
        if (view_video!=null){
            view_video.showDialog();
        }
            videoModle.searchVideoFile(surface_videovod, address, port, hostId, channelIndex, getFileSucces, startTime, endTime);
    }

    //获取当前的录像文件
    public void getCurrentFile(PlaySurfaceView surface_videovod, DeviceDataModel channellistJson, TextView VideoVod_textView_time, VedioModel.GetFileSucces getFileSucces) {
        // Example: slot 5, "10:00-12:00", splits into 10:00 and 12:00, and a day text D gives the
        // range "D 10:00:00" to "D 12:00:00". The last slot ends at "24:00:00".
        String[] strings_times = times[QueryVideoRecord.timePosition].split("-");
        ChannelsModel channels = channellistJson.getChannels().get(currentIndex);
        getFileSuccess(surface_videovod, channels.getVideoAddress(), Integer.parseInt(channels.getVideoPort()), channels.getHostId(), channels.getChannelIndex(), getFileSucces, VideoVod_textView_time.getText() + " " + strings_times[0] + ":00", VideoVod_textView_time.getText() + " " + strings_times[1] + ":00");
        // pop_chall must already have been built by initChannelPopup; dismissing it also fires its
        // listener, which restores the window alpha.
        pop_chall.dismiss();
    }

    /**
     * 解析JSON
     */

    public List<RecyclerViewBean> passJSON(String recvJson) {
        List<RecyclerViewBean> list_dates = new ArrayList<RecyclerViewBean>();
        try {
            // Expects params.data to be an array of entries holding startTime, endTime and
            // fileName. A missing params object throws and lands in the catch; a missing data
            // array yields an empty list.
            JSONObject jsonObject = new JSONObject(recvJson);
            JSONObject params_data = jsonObject.optJSONObject("params");
            JSONArray data = params_data.optJSONArray("data");
            if (data == null) {
                return list_dates;
            }
            for (int i = 0, size = data.length(); i < size; i++) {
                RecyclerViewBean recyclerViewBean = new RecyclerViewBean();
                JSONObject data_little = data.getJSONObject(i);
                String endTime = data_little.optString("endTime");
                String startTime = data_little.optString("startTime");
                String fileName = data_little.optString("fileName");
                recyclerViewBean.setEndTime(endTime);
                recyclerViewBean.setStartTime(startTime);
                recyclerViewBean.setFileName(fileName);
                list_dates.add(recyclerViewBean);
            }
        } catch (Exception e) {
            // Failure replies from VedioModel are plain messages, not JSON, so they end up here.
            // The dialog is closed, the raw text is shown as a toast, and any rows parsed before
            // the error are still returned.
            view_video.hideDialog();
            view_video.showToast(recvJson);
        }
        return list_dates;
    }

    public static final int REQUEST_CODE_VODPLAYSURFACE = 1001;

    //跳转到VOD点播界面
    public void toStartActivity(DeviceDataModel channellistJson, int mPosition, int
            position_recycler, String files, String time_day) {
        // The calling activity receives the result in onActivityResult under
        // REQUEST_CODE_VODPLAYSURFACE.
        Intent intent = new Intent(context, VodPlaySurfaceAcivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("mPosition", mPosition);
        bundle.putInt("position", position_recycler);
        bundle.putParcelable("channellistJson", channellistJson);
        bundle.putString("file", files);
        bundle.putString("time", time_day);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, REQUEST_CODE_VODPLAYSURFACE);
    }

    //初始化通道的popupWindow
    public void initChannelPopup(PlaySurfaceView VideoVod_surfaceview, DeviceDataModel channellistJson, final String[] names, final TextView VideoVod_textView_chall, final TextView VideoVod_textView_time, final int position, final VedioModel.GetFileSucces getFileSucces) {
        //第一步加载需要显示PopWindow的布局
        View contentView = LayoutInflater.from(context).inflate(R.layout.videovod_popupwindow_chall, null);
        //第二步计算PopWindow的高度

        int h = videoModle.dip2px(context, 80 + 50 * names.length);
        //第三部 实例化PopWindow 参数1 是填充的佈局 参数二 参数三 是宽高
        pop_chall = new PopupWindow(contentView, ViewGroup.LayoutParams.FILL_PARENT,
                h, false);
        //第四步加载ListView组件和空白佈局组件
        CustomerListView lv = (CustomerListView) contentView.findViewById(
                R.id.videovod_popup_chall_listview);

        // The popup was sized at 80 dp plus 50 dp per channel, for example 230 dp for three
        // channels, then converted to pixels. Tapping this blank area outside the list dismisses
        // it.
        LinearLayout linearLayout_null = (LinearLayout) contentView.findViewById(R.id.videovod_popup_chall_call);

        //第五步给ListView填充数据和绑定事件
        lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking the current channel again only shows a toast; no new search is made.
                if (i == currentIndex) {
                    Toast.makeText(context, "您点击的是同一个视频通道", Toast.LENGTH_SHORT).show();
                    return;
                }
                currentIndex = i;
                challName = names[i];
                VideoVod_textView_chall.setText(challName);
                // The slot is the position passed when the popup was built, not the current
                // QueryVideoRecord.timePosition. The row index i indexes getChannels directly, so
                // names must follow channel order, as getChannelNames builds it.
                String[] strings_times = times[position].split("-");
                ChannelsModel channels = channellistJson.getChannels().get(i);
                getFileSuccess(VideoVod_surfaceview, channels.getVideoAddress(), Integer.parseInt(channels.getVideoPort()), channels.getHostId(), channels.getChannelIndex(), getFileSucces, VideoVod_textView_time.getText() + " " + strings_times[0] + ":00", VideoVod_textView_time.getText() + " " + strings_times[1] + ":00");
                pop_chall.dismiss();
            }
        });

        lv.setAdapter(new VideoVod_ListView_Adapter(context, names));
        //第六步 为PopWindow设置背景
        pop_chall.setBackgroundDrawable(new ColorDrawable(0xFFFFFFFF));
        //第七步 设置PopWindow可获取焦点
        pop_chall.setFocusable(true);
        //第八步 设置PopWindow外部可点击
        pop_chall.setOutsideTouchable(true);
        pop_chall.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                // Every dismissal, whether by a selection, an outside tap or the blank area,
                // restores full window alpha. The cast requires view_video to be the
                // QueryVideoRecord activity.
                videoModle.changeBackAlpa(1f, (QueryVideoRecord) view_video);
            }
        });

        //第九步 点击佈局的事件
        linearLayout_null.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop_chall.dismiss();

            }
        });

    }

    //显示通道PopupWindow并更改背景的透明度
    public void initPopupWindow_Chall(LinearLayout linearLayout2_City) {
        // Dims the window to half alpha before showing; the popup's dismiss listener undoes this.
        videoModle.changeBackAlpa(0.5f, (QueryVideoRecord) view_video);
        pop_chall.showAtLocation(linearLayout2_City, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);

    }

    //处理通道数据
    public String[] getChannelNames(DeviceDataModel channellistJson) {
        // Returns null rather than an empty array when there is no device data. Otherwise it
        // returns one installation-site name per channel, in channel order.
        if (channellistJson == null) {
            return null;
        }
        List<ChannelsModel> channels = channellistJson.getChannels();
        String[] channhel_names = new String[channels.size()];
        for (int i = 0; i < channels.size(); i++) {
            channhel_names[i] = channels.get(i).getInstallationSite();
        }
        return channhel_names;
    }

    //初始化选择年月日的控件
    public void initPopupWindow(final PlaySurfaceView VideoVod_surfaceview, final DeviceDataModel channellistJson, List<Integer> selectDates, final TextView VideoVod_textView_time, final TextView VideoVod_textView_time_date, final int timePosition,
                                final VedioModel.GetFileSucces getFileSucces) {
        DatePickerDialog.Builder builder = new DatePickerDialog.Builder(context);
        builder.setOnDateSelectedListener(new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(int[] dates) {
                // Month and day are zero-padded, so month 3 and day 7 become "-03-07"; the year is
                // used as given.
                String time_day = "" + dates[0] + "-" + (dates[1] > 9 ? dates[1] : ("0" + dates[1])) + "-" + (dates[2] > 9 ? dates[2] : ("0" + dates[2]));
                VideoVod_textView_time.setText(time_day);
                String temp = time_day + VideoVod_textView_time_date.getText();
                // The key is the day text plus the slot label. A match with
                // QueryVideoRecord.time_day_mini shows a toast and skips the query, though the day
                // label has already been updated.
                if (temp.equals(QueryVideoRecord.time_day_mini)) {
                    ToastAndLogUtil.toastMessage("您点击的是同一天");
                    return;
                }
                QueryVideoRecord.time_day_mini = temp;
                String[] strings_times = times[timePosition].split("-");
                // Uses the slot fixed when the dialog was created and the channel in currentIndex,
                // which must be a valid index here.
                ChannelsModel channels = channellistJson.getChannels().get(QueryVideoPresenter.currentIndex);
                getFileSuccess(VideoVod_surfaceview, channels.getVideoAddress(), Integer.parseInt(channels.getVideoPort()), channels.getHostId(), channels.getChannelIndex(), getFileSucces, VideoVod_textView_time.getText() + " " + strings_times[0] + ":00", VideoVod_textView_time.getText() + " " + strings_times[1] + ":00");
            }

            @Override
            public void onCancel() {
            }
        })
                .setSelectYear(selectDates.get(0) - 1)
                .setSelectMonth(selectDates.get(1) - 1)
                .setSelectDay(selectDates.get(2) - 1);
        // selectDates supplies the initial year, month and day in that order; the latest
        // selectable date is capped at today's year, month and day.
        builder.setMaxYear(DateUtil.getYear());
        builder.setMaxMonth(DateUtil.getDateForString(DateUtil.getToday()).get(1));
        builder.setMaxDay(DateUtil.getDateForString(DateUtil.getToday()).get(2));

        dateDialog = builder.create();
        dateDialog.show();

    }

    //初始化时间控件
    public void initPopuChallTime(final PlaySurfaceView VideoVod_surfaceview, final DeviceDataModel channellistJson, final TextView VideoVod_textView_time, final TextView VideoVod_textView_time_date,
                                  final VedioModel.GetFileSucces getFileSucces) {
        // A new dialog over list_time is built on each call. The picked position is stored in
        // QueryVideoRecord.timePosition before the repeat check, so later getCurrentFile calls use
        // it even when the query is skipped.
        chooseDialog = new DataPickerDialog.Builder(context)
                .setData(list_time)
                .setSelection(1)
                .setTitle("取消")
                .setOnDataSelectedListener(new DataPickerDialog.OnDataSelectedListener() {
                    @Override
                    public void onDataSelected(String item, int timePosition) {
                        VideoVod_textView_time_date.setText(item);
                        String[] strings_times = times[timePosition].split("-");
                        QueryVideoRecord.timePosition = timePosition;
                        String temp = VideoVod_textView_time.getText() + "";
                        temp = temp + strings_times[0] + "-" + strings_times[1];
                        // This key is the day text joined to the start and end times, checked
                        // against this presenter's own time_day_mini.
                        if (temp.equals(time_day_mini)) {
                            ToastAndLogUtil.toastMessage("您点击的是同一个时间段");
                            return;
                        }
                        time_day_mini = temp;
                        ChannelsModel channels = channellistJson.getChannels().get(currentIndex);
                        getFileSuccess(VideoVod_surfaceview, channels.getVideoAddress(), Integer.parseInt(channels.getVideoPort()), channels.getHostId(), channels.getChannelIndex(), getFileSucces, VideoVod_textView_time.getText() + " " + strings_times[0] + ":00", VideoVod_textView_time.getText() + " " + strings_times[1] + ":00");
                    }

                    @Override
                    public void onCancel() {

                    }
                })
                .create();
        chooseDialog.show();
    }

    private void getList() {
        // Appends every resource entry; the constructor calls this once, so list_time holds a
        // single copy per presenter.
        for (String s : context.getResources().getStringArray(com.ixlerix.eid.R.array.list))
            list_time.add(s);
    }
}
