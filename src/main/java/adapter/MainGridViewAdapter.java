/*
 * Fills a GridView from parallel text and image arrays. Each cell is sized to half the grid's
 * current height, so two rows fill it.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixlerix.clientapp.R;

/**
 * Gridview的Adapter，每项高度为GridView高度的一半
 */
public class MainGridViewAdapter extends BaseAdapter {
    GridView gv;
    Context ctx;
    private String[] gvTexts;
    private int[] gvImgs;

    public MainGridViewAdapter(Context ctx, GridView gv, String[] gvTexts, int[] gvImgs) {
        this.gv = gv;
        this.ctx = ctx;
        this.gvTexts = gvTexts;
        this.gvImgs = gvImgs;
    }

    @Override
    public int getCount() {
        //取文字和图片数组中较短的长度
        int min = Math.min(gvTexts.length, gvImgs.length);
        // For example, five texts and four images give four cells, so neither array is read past
        // its end.
        return min;
    }

    @Override
    public Object getItem(int position) {
        // No data object is exposed, so callers get null for every position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh cell is inflated on every call, so each one gets new layout params below.
        convertView = LayoutInflater.from(ctx).inflate(R.layout.gridview_item, parent, false);
        ImageView iv = (ImageView) convertView.findViewById(R.id.gv_iv);
        TextView tv = (TextView) convertView.findViewById(R.id.gv_tv);
        iv.setImageResource(gvImgs[position]);
        tv.setText(gvTexts[position]);
        // The height is read from the grid at bind time, so a 600 px tall grid gives 300 px cells.
        // A grid not yet measured reports a height of 0.
        AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, gv.getHeight() / 2);
        convertView.setLayoutParams(params);
        return convertView;
    }
}
