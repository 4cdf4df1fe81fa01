/*
 * Backs a drop-down list of plain strings, one row per string. The row whose position equals
 * checkItemPosition gets a different colour from the rest, and setCheckItem moves that mark and
 * refreshes the list.
 */
package com.ixlerix.eid.mvp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlerix.eid.R;

import java.util.List;

/**
 * The choices of one drop-down filter of the history, the chosen one marked.
 */
public class ListDropDownAdapter extends BaseAdapter {

    private final Context context;
    private final List<String> list;
    /**
     * Position 0 is marked until setCheckItem is called. A position outside the list marks no row.
     */
    private int checkItemPosition = 0;

    public ListDropDownAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    public void setCheckItem(int position) {
        checkItemPosition = position;
        notifyDataSetChanged();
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
        // Rows are recycled, so the text and the colour are set on every call. If the colour were
        // skipped, a reused row could keep a stale mark.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_list_drop_down, parent, false);
        }
        TextView text = convertView.findViewById(R.id.tv_item_list_drop_down);
        text.setText(list.get(position));
        text.setTextColor(context.getResources().getColor(position == checkItemPosition ? R.color.blue : R.color.eid_text_gray));
        return convertView;
    }
}
