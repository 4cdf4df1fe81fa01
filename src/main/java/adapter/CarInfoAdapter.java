/*
 * Builds a car's device panels, one row per device data entry, and picks the layout from the
 * device type. Type 6 inflates the OBD layout and hands it to a new OBDPresenterImpl along with
 * the entry and the car bean set through setcarBean. Type 3 uses the video layout, cached in
 * view_video. Every other type renders a blank View. onDestory forwards to whichever presenters
 * exist.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import base1.NewCarJson;

import business.iotcar.carinfo.ad.presenter.ADPresenterImpl;
import business.iotcar.carinfo.obd.presenter.OBDPresenterImpl;
import business.iotshop.shopdetail.ad.presenter.MoneyPresenterImpl;

import com.ixlerix.clientapp.R;

import java.util.List;

public class CarInfoAdapter  extends BaseAdapter {
    List<NewCarJson.ResultBean.DeviceDatasBean> list;
    Context context;
    LayoutInflater inflater;
    View view_money;
    View view_video;
    View view_ad;
    View view_obd;
    View view_goods;

    ADPresenterImpl adPresenter;
    OBDPresenterImpl obdPresenter;
    MoneyPresenterImpl moneyPresenter;
    /**
     * Stays null until setcarBean is called, and is passed as-is to every OBD presenter created
     * after that.
     */
    private NewCarJson.ResultBean resultBean;

    public CarInfoAdapter(List<NewCarJson.ResultBean.DeviceDatasBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        View newView = convertView;
        // Other device types get an empty placeholder view.
        switch (list.get(position).getDeviceType()){
            // OBD device
            case 6:
                newView = inflater.inflate(R.layout.carinfo_item_obd, null);
                // Each draw of an OBD row inflates a new view and replaces obdPresenter, so the
                // field holds only the most recently created presenter.
                obdPresenter = new  OBDPresenterImpl(newView,context,list.get(position),resultBean);
                break;
            // video device, the cached view is reused only while it is not attached
            case 3:
                // A view that still has a parent is attached to the list, and a view cannot be
                // added under a second parent, so a new one is inflated instead.
                if (view_video ==null || view_video.getParent() != null) {
                    newView = inflater.inflate(R.layout.carinfo_item_video, null);
                    view_video = newView;
                }else {
                    newView=view_video;
                }
                break;
            default:
                newView = new View(context);
                break;
        }

        return newView;
    }

    /**
     * The null checks let this run before any presenter has been created.
     */
    public void onDestory(){
        if (moneyPresenter!=null){
            moneyPresenter.onDestory();
        }
        if (obdPresenter!=null){
            obdPresenter.onDestory();
        }
    }

    /**
     * Must be called before OBD rows are drawn, because the bean is read when each OBD presenter
     * is built.
     */
    public void setcarBean(NewCarJson.ResultBean resultBean){
        this.resultBean = resultBean;
    }
}
