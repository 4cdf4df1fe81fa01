/*
 * Shows scenes grouped by type: each outer row holds a type label and a nested ListView of that
 * group's scenes. getView inflates a fresh row for every position and reads the type from the
 * group's first scene to set the label. It then gives the nested list an ItemScenceManageAdatper
 * built over the group and the context.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import base1.ScenceManageJson;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * 场景管理
 */

public class ScenceManageAdapter extends BaseAdapter{
    private List<List<ScenceManageJson.ResultBean.UsualListBean>> list;
    private Context context;
    LayoutInflater inflater;
    public ScenceManageAdapter(List<List<ScenceManageJson.ResultBean.UsualListBean>> list,Context context){
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // There is one row per group, not one per scene.
        return list.size();

    }

    @Override
    public List<ScenceManageJson.ResultBean.UsualListBean> getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // convertView is ignored and a new row is inflated each time, so nothing carries over
        // between groups.
        convertView = inflater.inflate(R.layout.item_managescence,null,false);
        TextView tv_style = convertView.findViewById(R.id.tv_style);
        ListView lv = convertView.findViewById(R.id.item_lv);
        List<ScenceManageJson.ResultBean.UsualListBean> usualListBeen = list.get(position);
        // A null or empty group leaves the row with the layout's default label and a nested list
        // with no adapter.
        if (usualListBeen!=null&&!usualListBeen.isEmpty()&&usualListBeen.size()>0){
            // Only the first scene's type is read to label the whole group.
            int type = usualListBeen.get(0).getSceneType();
            setStyle(type,tv_style);
            setLV(usualListBeen,lv);
        }
        return convertView;
    }

    private void setLV(List<ScenceManageJson.ResultBean.UsualListBean> usualListBeen, ListView lv) {
        lv.setAdapter(new ItemScenceManageAdatper(usualListBeen,context));
    }

    /**
     * Types 1, 2 and 3 each set a one-character label; any other type leaves the label text from
     * the layout.
     */
    private void setStyle(int type, TextView tv_style) {
        switch (type) {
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
    }
}
