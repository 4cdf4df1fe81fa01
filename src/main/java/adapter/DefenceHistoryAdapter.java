package adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import base1.DefenceJson;

import com.ixlerix.clientapp.R;

import java.util.List;

/**
 * RecyclerView adapter for defence history entries, each showing the handler description, the
 * alarm style and the creation time. flag is a position threshold: items at or after it get a
 * white background, and earlier items have the layout's original background restored. That
 * original is saved as a ConstantState when each holder is built. A holder can be rebound at any
 * position, so every bind sets the background explicitly.
 */
public class DefenceHistoryAdapter extends RecyclerView.Adapter<DefenceHistoryAdapter.ItemViewHolder> {
    List<DefenceJson.ListBean> list;
    Context context;
    /**
     * flag 3, for example, keeps positions 0 to 2 on the default background and turns position 3
     * onward white; with flag 0 every item is white.
     */
    int flag;
    public DefenceHistoryAdapter(List<DefenceJson.ListBean> list, Context context, int flag) {
        this.list = list;
        this.context = context;
        this.flag = flag;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView attaches item views itself, so the view is inflated with the parent for
        // layout params but not attached.
        View view = LayoutInflater.from(context).inflate(R.layout.buchefang_item, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        // Positions at or after flag get white; others get the layout's original background back.
        if (position>=flag){
            holder.linearLayout1.setBackgroundColor(Color.parseColor("#ffffff"));
        } else {
            // newDrawable builds a separate drawable from the saved state, which undoes a white
            // background left by an earlier bind of this holder.
            holder.linearLayout1.setBackgroundDrawable(holder.defaultBackground == null ? null : holder.defaultBackground.newDrawable());
        }
        holder.textView_person.setText(list.get(position).getHanderDescribe());
        holder.TextView_state.setText(list.get(position).getAlarmStyle());
        // The time text is shown only when getTime is nonzero; otherwise it is cleared.
        if (list.get(position).getTime()!=0) {
            holder.textView_tiem.setText(list.get(position).getCreateTime());
        } else {
            holder.textView_tiem.setText("");
        }
    }
    @Override
    public int getItemCount() {
        // The list must not be null, or counting items throws.
        return list.size();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder{
        protected TextView textView_tiem;
        protected LinearLayout linearLayout1;
        protected TextView textView_person;
        protected TextView TextView_state;
        protected Drawable.ConstantState defaultBackground;

        public ItemViewHolder(View itemView) {
            super(itemView);
            textView_tiem= (TextView) itemView.findViewById(R.id.textView_buchefang_item_tiem);
            linearLayout1=(LinearLayout) itemView.findViewById(R.id.linearLayout1);
            textView_person= (TextView) itemView.findViewById(R.id.textView_buchefang_item_person);
            TextView_state=(TextView)itemView.findViewById(R.id.textView_buchefang_item_state);
            // This runs in the constructor before any bind changes the background, so it captures
            // the layout's original; a missing background is kept as null.
            Drawable background = linearLayout1.getBackground();
            defaultBackground = background == null ? null : background.getConstantState();

        }
    }

}
