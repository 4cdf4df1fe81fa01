/*
 * Shows help questions whose answers expand and collapse on tap. getView reuses rows through a
 * holder kept on the view's tag and fills in the question and answer. It also attaches a click
 * handler to the question area, which flips the answer's visibility and the arrow icon together.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.QuestionJson;

import com.ixlerix.clientapp.R;

import java.util.List;

public class JXHelpAdapter extends BaseAdapter {
    private List<QuestionJson.ResultBean> list;
    private Context context;
    LayoutInflater inflater;

    public JXHelpAdapter(List<QuestionJson.ResultBean> list, Context context) {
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
    public View getView(final int position, View convertView, ViewGroup parent) {

        // Rows are recycled through the tag, so the answer is closed again on each bind.
        final ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.item_jxhelp, null, false);
            holder.tv_question = convertView.findViewById(R.id.tv_question);
            holder.tv_answer = convertView.findViewById(R.id.tv_answer);
            holder.layout_question = convertView.findViewById(R.id.layout_question);
            holder.iv_show = convertView.findViewById(R.id.iv_show);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A new listener is attached on every bind and captures this bind's holder. It reads the
        // answer's current visibility rather than a stored flag, so each tap flips whatever is
        // shown. GONE with the down arrow becomes VISIBLE with the up arrow, and the next tap
        // turns it back.
        holder.layout_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each bind starts the answer closed, so a recycled row does not keep an earlier
                // question's open state.
                if (holder.tv_answer.getVisibility() == View.VISIBLE) {
                    holder.tv_answer.setVisibility(View.GONE);
                    holder.iv_show.setImageResource(R.mipmap.my_help_arrow_d);
                } else {
                    holder.tv_answer.setVisibility(View.VISIBLE);
                    holder.iv_show.setImageResource(R.mipmap.my_help_arrow_u);
                }
            }
        });
        // Both texts come from the current position on every bind, replacing whatever a reused row
        // held.
        holder.tv_question.setText(list.get(position).getQuestion());
        holder.tv_answer.setText(list.get(position).getAnswer());
        holder.tv_answer.setVisibility(View.GONE);
        holder.iv_show.setImageResource(R.mipmap.my_help_arrow_d);
        return convertView;
    }

    /**
     * Holds the four row views, looked up once at inflation and kept on the row's tag.
     */
    class ViewHolder {
        TextView tv_question;
        TextView tv_answer;
        LinearLayout layout_question;
        ImageView iv_show;
    }
}
