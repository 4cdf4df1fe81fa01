/*
 * RecyclerView adapter for patrol history, with one row per entry showing its formatted creation
 * date and the person. The view holder looks up both text views once when it is created, and
 * onBindViewHolder then only sets their text from the caller's list.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base1.PatrolHistoryJsonBean;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXDateUtil;

import java.util.ArrayList;
import java.util.List;

public class PatrolAdapter extends RecyclerView.Adapter<PatrolAdapter.ItemViewHolder> {
    private Context ctx;
    private List<PatrolHistoryJsonBean.ListBean> list = new ArrayList<>();
    public PatrolAdapter(List<PatrolHistoryJsonBean.ListBean> list,Context ctx) {
        this.list = list;
        this.ctx = ctx;
    }
    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, so the XML layout params apply and
        // RecyclerView adds the view itself.
        View itemView = LayoutInflater.from(ctx).inflate(R.layout.listview_patrol_table_item,parent,false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(itemView);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.createDate.setText(JXDateUtil.getFormatedDateTime(list.get(position).getCreateDate()));
        holder.person.setText(list.get(position).getPerson());
    }

    @Override
    public int getItemCount() {
        // The count follows the caller's list; changes to that list need a notify call before they
        // show.
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        TextView createDate,person;
        public ItemViewHolder(View itemView) {
            super(itemView);
            createDate = itemView.findViewById(R.id.listview_patrol_table_item_createDate);
            person = itemView.findViewById(R.id.listview_patrol_table_item_person);
        }
    }
}
