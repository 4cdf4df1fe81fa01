/*
 * Shows security alarm messages in a RecyclerView; each row has the alarm description, its time
 * and an icon picked from the alarm level. onBindViewHolder parses the level string to an int and
 * passes it to setIV, which maps levels 1 to 5 onto five icons.
 */
package adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import base1.SafeMessageJson;

import com.ixlerix.clientapp.R;

import java.util.ArrayList;
import java.util.List;

public class IOTSafeMessageAdapter extends RecyclerView.Adapter<IOTSafeMessageAdapter.ItemHolder> {
    /**
     * The empty list is replaced by the constructor's argument, which is held without copying.
     */
    private List<SafeMessageJson.ResultBean> list = new ArrayList<>();
    Context context;

    public IOTSafeMessageAdapter(Context context, List<SafeMessageJson.ResultBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false keeps the row's XML layout params
        // and leaves attaching the row to the RecyclerView.
        return new ItemHolder(LayoutInflater.from(context).inflate(R.layout.item_iotsafemessage, parent, false));
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        SafeMessageJson.ResultBean bean = list.get(position);
        holder.tv_message.setText(bean.getDescription());
        holder.tv_time.setText(bean.getAlarmTime());
        // parseInt throws NumberFormatException for a null or non-numeric level. For example, "2"
        // parses, but "2a" fails while the row is being bound.
        setIV(Integer.parseInt(bean.getAlarmLeve()), holder.iv);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ItemHolder extends RecyclerView.ViewHolder {

        ImageView iv;
        TextView tv_message;
        TextView tv_time;

        public ItemHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.item_iotsafemessage_iv);
            tv_message = (TextView) itemView.findViewById(R.id.item_iotsafemessage_tv_message);
            tv_time = (TextView) itemView.findViewById(R.id.item_iotsafemessage_tv_time);
        }
    }

    private void setIV(int level, ImageView iv) {
        // Levels outside 1 to 5 match no case, so no image is set for them.
        switch (level) {
            case 1:
                iv.setImageResource(R.mipmap.safe_level1_0405);
                break;
            case 2:
                iv.setImageResource(R.mipmap.safe_level2_0405);
                break;
            case 3:
                iv.setImageResource(R.mipmap.safe_level3_0405);
                break;
            case 4:
                iv.setImageResource(R.mipmap.safe_level4_0405);
                break;
            case 5:
                iv.setImageResource(R.mipmap.safe_level5_0405);
                break;
        }
    }
}
