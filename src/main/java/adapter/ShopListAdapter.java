/*
 * Lists shops by name and scene number, recycling rows through a holder stored in each view's tag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.ScenceJson;

import com.ixlerix.clientapp.R;

import java.util.ArrayList;
import java.util.List;

public class ShopListAdapter extends BaseAdapter {
	private List<ScenceJson.ResultBean> list = new ArrayList<>();
	private Context ctx;
	private int[] images = new int[]{R.drawable.shoplist_tv_corner, R.drawable.shoplist_tv_corner2, R.drawable.shoplist_tv_corner3, R.drawable.shoplist_tv_corner4, R.drawable.shoplist_tv_corner5};

	public ShopListAdapter(Context ctx, List<ScenceJson.ResultBean> list) {
		this.ctx = ctx;
		this.list = list;
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the list shows no rows instead of throwing.
		return list == null ? 0 : list.size();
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
		ViewHolder holder;
		if (convertView == null) {
			// Inflating against parent without attaching gives the row the parent's layout params
			// and leaves attaching to the list view.
			convertView = LayoutInflater.from(ctx).inflate(R.layout.shop_details_lv_item, parent, false);
			holder = new ViewHolder();
			holder.title = (TextView) convertView.findViewById(R.id.item_shoplist_title);
			holder.shopid = (TextView) convertView.findViewById(R.id.item_shoplist_shopid);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the title and scene number are bound for each row; the shop at the position is read
		// fresh on each call, so recycled rows always show the current item.
		ScenceJson.ResultBean shop = list.get(position);
		holder.title.setText(shop.getName());
		holder.shopid.setText(shop.getSceneNo());

		return convertView;
	}

	class ViewHolder {
		TextView title, shopid,type_jingying, type_shipin, type_baojing;
	}

}
