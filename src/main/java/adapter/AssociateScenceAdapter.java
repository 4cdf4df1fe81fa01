/*
 * Lists the user's scenes with a name and a type icon, plus a scene number for shop scenes only,
 * recycling rows through a ViewHolder kept in the tag. Type 1 is a shop, 2 a car and 3 a home,
 * each with its own mipmap icon.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.UserScenceJson;

import com.ixlerix.clientapp.R;

import java.util.List;

public class AssociateScenceAdapter extends BaseAdapter{
    private Context context;
    private List<UserScenceJson.ResultBean> list;
    LayoutInflater inflater;
    public AssociateScenceAdapter(List<UserScenceJson.ResultBean> list, Context context) {
        this.list = list;
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return list.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null convertView means there is no row to recycle, so a new one is inflated and its
        // children are cached.
        View newView = convertView;
        if (newView==null) {
            holder=new ViewHolder();
            newView = inflater.inflate(R.layout.item_userscence, null);
            holder.tv_name = (TextView) newView.findViewById(R.id.scence_name);
            holder.iv_style = (ImageView) newView.findViewById(R.id.iv_scence_type);
            holder.tv_num=(TextView)newView.findViewById(R.id.tv_shop_num);
            newView.setTag(holder);
        }else {
            // The reused view is convertView itself, so its tag already holds this holder.
            holder= (ViewHolder) convertView.getTag();
        }

        UserScenceJson.ResultBean bean = list.get(position);
        holder.tv_name.setText(bean.getName());
        // The scene type picks the icon and decides whether the number view is shown.
        switch (bean.getType()) {
            case 1:
                //店铺场景
                if(bean.getSceneNo()==null) {
                    // The number is hidden when it is null, so a recycled row does not keep
                    // showing the previous scene's number.
                    holder.tv_num.setVisibility(View.GONE);
                }else {
                    holder.tv_num.setVisibility(View.VISIBLE);
                    holder.tv_num.setText(bean.getSceneNo());
                }
                holder.iv_style.setImageResource(R.mipmap.shop_scene);
                break;
            case 2:
                // Scene numbers apply only to shop scenes, so car and home rows always hide the
                // number.
                holder.tv_num.setVisibility(View.GONE);
                //车辆场景
                holder.iv_style.setImageResource(R.mipmap.car_scene);
                break;
            case 3:
                holder.tv_num.setVisibility(View.GONE);
                //家居场景
                holder.iv_style.setImageResource(R.mipmap.house_scene);
                break;
        }

        return newView;
    }

    class ViewHolder{
        ImageView iv_style;
        TextView tv_name;
        TextView tv_num;
    }
}
