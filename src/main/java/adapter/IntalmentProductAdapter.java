/*
 * Lists instalment products in a ListView; each row shows the product image, the product name and
 * a line giving the price per month and the number of periods. getView inflates a row and tags it
 * with a ViewHolder only when no recycled view is passed in. It then binds the row's bean into the
 * cached views.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.NewADBeanJson;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

import java.util.List;

public class IntalmentProductAdapter extends BaseAdapter {
    private List<NewADBeanJson.ResultBean> list;
    Context context;
    LayoutInflater inflater;

    public IntalmentProductAdapter(List<NewADBeanJson.ResultBean> list, Context context) {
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
        // The id is the position itself.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_instalmentproductlist, null);
            viewHolder = new ViewHolder();
            viewHolder.iv = (ImageView) convertView.findViewById(com.zalvara.edun.cat.R.id.iv);
            viewHolder.tv_message = (TextView) convertView.findViewById(R.id.tv_message);
            viewHolder.tv_title = (TextView) convertView.findViewById(com.module.iot.R.id.tv_title);
            // The tag lets a recycled convertView hand back its views without new lookups.
            convertView.setTag(viewHolder);

        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        NewADBeanJson.ResultBean bean = list.get(position);
        // A null image URL skips the Glide load entirely.
        if (bean.getProductImg() != null) {
            Glide.with(context).load(bean.getProductImg()).into(viewHolder.iv);
        }
        // The line reads unit price, "yuan per month X", period count, "periods"; a price of 99
        // with 12 periods gives "99元/月X12期".
        viewHolder.tv_message.setText(bean.getProductUnitPrice() + "元/月X" + bean.getProductUnit() + "期");
        viewHolder.tv_title.setText(bean.getProductName());
        return convertView;
    }

    class ViewHolder {
        ImageView iv;
        TextView tv_title;
        TextView tv_message;
    }
}
