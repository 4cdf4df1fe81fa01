/*
 * Shows a list of past trips, one row per trip, with the trip's day, distance, duration, start and
 * end clock times, a static-map image of the route, and start and end addresses. The addresses
 * come from two asynchronous reverse-geocode requests per row, which getView fires after passing
 * the first and last points through the ModifyOffset table. Each geocode callback writes its
 * address both to the row's holder and back into the trip bean. The offset table is loaded once in
 * the constructor and shared by every row through s2c. loadImage builds the map URL from the raw,
 * unconverted points.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.CarListHistory;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.bumptech.glide.Glide;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ModifyOffset;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.PointDouble;
import com.ixlerix.eid.R;
import com.zalvara.edun.common.http.config.ServerSetting;

import java.util.Date;
import java.util.List;

/**
 * 历史轨迹列表适配器
 */
public class JXCarHistoryTrailAdapter extends BaseAdapter {
    private Context context;
    private List<CarListHistory.ResultBean> list;
    private LayoutInflater inflater;

    @Override
    public int getCount() {
        return list.size();
    }

    public JXCarHistoryTrailAdapter(Context context, List<CarListHistory.ResultBean> list) {
        this.context = context;
        this.list = list;
        inflater = LayoutInflater.from(context);
        // The offset table is read from the raw resource once and shared by every s2c call. A load
        // failure is only printed, so construction still completes.
        try {
            mo = ModifyOffset.getInstance(context.getResources().openRawResource(
                    R.raw.axisoffset));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Every call makes a new view and holder with no recycling, so each row's geocode
        // callbacks write only to the views created here.
        final ViewHolder holder = new ViewHolder();
        convertView = inflater.inflate(com.ixlerix.clientapp.R.layout.item_jxcarhistorytrail, parent, false);
        holder.iv_trail = convertView.findViewById(com.ixlerix.clientapp.R.id.item_jxcarhistorytrail_iv_trail);
        holder.tv_day = convertView.findViewById(com.ixlerix.clientapp.R.id.item_jxcarhistorytrail_tv_day);
        holder.tv_startaddress = convertView.findViewById(com.ixlerix.clientapp.R.id.item_jxcarhistorytrail_tv_startaddress);
        holder.tv_strttime = convertView.findViewById(com.ixlerix.clientapp.R.id.item_jxcarhistorytrail_tv_starttime);
        holder.tv_endaddress = convertView.findViewById(com.ixlerix.clientapp.R.id.item_jxcarhistorytrail_tv_endaddress);
        holder.tv_endtime = convertView.findViewById(com.ixlerix.clientapp.R.id.item_jxcarhistorytrail_tv_endtime);
        holder.textView_driver_liceng = convertView.findViewById(com.ixlerix.clientapp.R.id.textView_driver_liceng);
        holder.tetView_xiaofeiTime = convertView.findViewById(com.ixlerix.clientapp.R.id.tetView_xiaofeiTime);
        holder.tv_startaddress.setText("");
        holder.tv_endaddress.setText("");
        // Every trip needs at least one point, because get(0) and get(size - 1) below throw on an
        // empty list. With a single point, the start and end are the same point.
        List<CarListHistory.ResultBean.PointListBean> pointList = list.get(position).getPointList();
        final int size = pointList.size();
        String day = JXDateUtil.format(new Date(list.get(position).getStartUpTime()));
        holder.tv_day.setText(day);
        holder.textView_driver_liceng.setText(list.get(position).getDistance() + "km");

        // Travel time is in milliseconds. For example, 5,430,000 ms is 5430 s or 90 min, so hour
        // is "1" and minutes are 90 % 60 = "30", shown as 1小时30分钟.
        long time = list.get(position).getTravelTime();
        String hour = time / 1000 / 60 / 60 + "";
        String mothin = time / 1000 / 60 % 60 + "";
        holder.tetView_xiaofeiTime.setText(hour + "小时" + mothin + "分钟");

        holder.tv_strttime.setText(getFormatTime(pointList.get(0).getCurrenrTime()));
        holder.tv_endtime.setText(getFormatTime(pointList.get(size - 1).getCurrenrTime()));
        // Two searchers, each with its own listener, keep the start and end results in separate
        // callbacks.
        GeocodeSearch geocoderSearch = new GeocodeSearch(context);
        GeocodeSearch geocoderSearch1 = new GeocodeSearch(context);

        geocoderSearch.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
                // Only a success code updates the row, so on any other code the start address
                // stays blank. The address is also stored in the bean at the captured position.
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    holder.tv_startaddress.setText(result.getRegeocodeAddress().getFormatAddress());
                    Log.i("------", "+++++++++++" + result.getRegeocodeAddress().getFormatAddress() + "----position=======" + position);
                    list.get(position).setStartAddress(result.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

            }
        });
        geocoderSearch1.setOnGeocodeSearchListener(new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult result, int resultCode) {
                // Works like the start callback, but fills the end address view and calls
                // setEndAddress.
                if (resultCode == AMapException.CODE_AMAP_SUCCESS) {
                    Log.i("------", "----------------------" + result.getRegeocodeAddress().getFormatAddress() + "----position=======" + position);
                    holder.tv_endaddress.setText(result.getRegeocodeAddress().getFormatAddress());
                    list.get(position).setEndAddress(result.getRegeocodeAddress().getFormatAddress());
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult arg0, int arg1) {

            }
        });
        // PointDouble is built as (lng, lat), so x is longitude and y is latitude. The queries
        // therefore build LatLonPoint(y, x) from each converted point, with a 200 m search radius.
        PointDouble pd = s2c(pointList.get(0));
        PointDouble pd1 = s2c(pointList.get(size - 1));
        RegeocodeQuery query = new RegeocodeQuery(new LatLonPoint(pd.y, pd.x), 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        RegeocodeQuery query1 = new RegeocodeQuery(new LatLonPoint(pd1.y, pd1.x), 200,
                GeocodeSearch.AMAP);// 第一个参数表示一个Latlng，第二参数表示范围多少米，第三个参数表示是火系坐标系还是GPS原生坐标系
        geocoderSearch.getFromLocationAsyn(query);// 发起异步逆地理编码请求
        geocoderSearch1.getFromLocationAsyn(query1);// 发起异步逆地理编码请求
        loadImage(holder.iv_trail, list, position);
        return convertView;
    }

    /**
     * Assigned in the constructor and read by s2c for every geocoded point.
     */
    ModifyOffset mo;

    /**
     * Converts a stored point through the offset table. For example, lat 30.1 and lng 120.2 become
     * PointDouble(120.2, 30.1) before mo.s2c returns the converted pair.
     */
    private PointDouble s2c(CarListHistory.ResultBean.PointListBean pointListBean) {
        double lat = pointListBean.getLat();
        double lng = pointListBean.getLng();
        PointDouble s = new PointDouble(lng, lat);
        PointDouble c = mo.s2c(s);
        return c;
    }

    /**
     * 通过高德静态地图接口加载轨迹图片，绘制轨迹路径并标记起点和终点
     */
    private void loadImage(ImageView iv_trail, List<CarListHistory.ResultBean> list, int position) {
        List<CarListHistory.ResultBean.PointListBean> pointList = list.get(position).getPointList();
        StringBuffer buffer = new StringBuffer();
        StringBuffer buffer1 = new StringBuffer();
        int size = pointList.size();
        // One pass builds both strings: buffer gets every point as lng,lat joined by ';', and
        // buffer1 gets only the first and last points. For example, points (1,2), (3,4), (5,6)
        // give "1,2;3,4;5,6" and "1,2;5,6". A single point gives "1,2" and "1,2;1,2".
        for (int i = 0; i < size; i++) {
            if (i == 0) {
                buffer1.append(pointList.get(i).getLng() + ",");
                buffer1.append(pointList.get(i).getLat() + ";");
            }
            if (i == size - 1) {
                buffer1.append(pointList.get(i).getLng() + ",");
                buffer1.append(pointList.get(i).getLat());
            }
            buffer.append(pointList.get(i).getLng() + ",");
            if (i == size - 1) {
                buffer.append(pointList.get(i).getLat());
            } else {
                buffer.append(pointList.get(i).getLat() + ";");
            }
        }
        // The whole route goes into the paths parameter and the two end points into markers. These
        // are the stored coordinates, not the s2c results used for geocoding. The URL then passes
        // through ServerSetting.root before Glide loads it into the row's image.
        String url = "https://restapi.amap.com/v3/staticmap?size=340*107&paths=5,0x318EFF,1,,:"+buffer.toString()+"&size=750*300&markers=mid,,L:"+buffer1.toString()+"&key=YOUR_AMAP_KEY";
        url = url.replace("|","%124");
        Logger.i("map", url);
        Glide.with(context).load(ServerSetting.root(url)).into(iv_trail);
    }

    /**
     * Keeps the last five characters, so a value ending in "14:05" yields "14:05". Null, or
     * anything shorter than five characters, yields "00:00".
     */
    private String getFormatTime(String time) {
        if (time != null && time.length() >= 5) {
            return time.substring(time.length() - 5, time.length());
        } else {
            return "00:00";
        }
    }

    /**
     * Groups the row's views so the geocode callbacks, which finish after getView returns, can
     * still reach them.
     */
    class ViewHolder {
        ImageView iv_trail;
        TextView tv_day;
        TextView tv_startaddress;
        TextView tv_strttime;
        TextView tv_endaddress;
        TextView tv_endtime;
        TextView textView_driver_liceng;
        TextView tetView_xiaofeiTime;
    }
}
