/*
 * Feeds a ListView in which each row is one group of scene templates: a label and a nested
 * ListView backed by ItemCreateScenceAdatper. The label text comes from the scene type of the
 * group's first entry, where 1, 2 and 3 map to single characters. Tapping the label starts the
 * shop, car or home creation activity for that type. Each row is inflated fresh on every call, so
 * the nested adapter and the listener are rebuilt every time the row is drawn.
 */
package adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import base1.CreateScenceJson;

import business.iotcar.createcar.view.CreateCarActivity;
import business.iotshop.createshop.view.CreateShopActivity;

import com.zalvara.edun.home.home.create.CreateHomeActivity;
import com.ixlerix.clientapp.R;

import java.util.List;

public class CreateScenceAdapter extends BaseAdapter{
    private Context context;
    /**
     * Outer list holds the rows and each inner list is one group; only the first entry's scene
     * type is used for the label and the click.
     */
    private List<List<CreateScenceJson.ResultBean.UsualListBean>> list;
    LayoutInflater inflater;
    public CreateScenceAdapter(List<List<CreateScenceJson.ResultBean.UsualListBean>> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public List<CreateScenceJson.ResultBean.UsualListBean> getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params without adding it; convertView is ignored.
        View view = inflater.inflate(R.layout.item_createscence, viewGroup, false);
        TextView tv_style =(TextView)view.findViewById(R.id.tv_style);
        ListView item_lv=(ListView)view.findViewById(R.id.item_lv);
       List<CreateScenceJson.ResultBean.UsualListBean> beans=list.get(position);
       // A null or empty group keeps the label text and nested list from the layout and gets no
       // click listener.
       if (beans != null && !beans.isEmpty()&& beans.size() > 0){
           setStyle(beans.get(0).getSceneType(),tv_style);
           setLV(beans,item_lv);
       }

        return view;
    }

    private void setLV(List<CreateScenceJson.ResultBean.UsualListBean> beans, ListView item_lv) {
        // A new nested adapter is created on every draw of the row.
        item_lv.setAdapter(new ItemCreateScenceAdatper(beans, context));
    }

    /**
     * sceneType is final because the anonymous click listener below captures it.
     */
    private void setStyle(final int sceneType, TextView tv_style) {
        // Scene types outside 1 to 3 leave the label text unchanged.
        switch (sceneType){
            case 1:
                tv_style.setText("店");
                break;
            case 2:
                tv_style.setText("车");
                break;
            case 3:
                tv_style.setText("家");
                break;
        }
        // The listener is on the label, not on the nested list entries; for types outside 1 to 3 a
        // tap does nothing.
        tv_style.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (sceneType) {
                    case 1:
                        // shop
                        context.startActivity(new Intent(context, CreateShopActivity.class));
                        break;
                    case 2:
                        //创建车辆场景
                        context.startActivity(new Intent(context, CreateCarActivity.class));
                        break;
                    case 3:
                        // home
                        context.startActivity(new Intent(context, CreateHomeActivity.class));
                        break;
                }

            }
        });
    }
}
