/*
 * Shows a list of strings, one per row, through the text view of item_jxcarcheckproblem. The list
 * is held by reference and each call sets the row's text again. getItem returns the string itself,
 * so a caller can read the picked entry.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * One line of text per entry: car problems, car series and models, insurers.
 */
public class JXCarCheckproblemAdapter extends BaseAdapter {
    private Context context;
    private List<String> list;

    public JXCarCheckproblemAdapter(Context context, List<String> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public String getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Rows are inflated only when no recycled view is offered.
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_jxcarcheckproblem, parent, false);
        }
        TextView tv = (TextView) convertView.findViewById(R.id.item_jxcarcheckproblem_tv);
        tv.setText(list.get(position));
        return convertView;
    }
}
