/*
 * Shows icon-and-name items using convertView recycling with a holder kept in the view tag, and
 * hides the divider under the last item.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import base1.ShopItem;

import com.ixlerix.clientapp.R;

import java.util.List;

public class ShopItemAdapter extends BaseAdapter {
    
	private List<ShopItem> list;
	private Context context;
	private int type;
    LayoutInflater inflater;

	public ShopItemAdapter(List<ShopItem> list, Context context, int type) {
		this.list = list;
		this.context = context;
		this.type = type;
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
	public View getView(int position, View convertView, ViewGroup parent) {

		ViewHoler viewHoler;
        // A recycled view already carries its holder in its tag, so findViewById runs only when a
        // row is first inflated.
        if (convertView==null) {
        	viewHoler = new ViewHoler();
        	convertView = inflater.inflate(R.layout.layout_item_shopitem, null);
        	viewHoler.iv = (ImageView)convertView.findViewById(R.id.item_iv);
        	viewHoler.tv = (TextView)convertView.findViewById(R.id.item_tv);
        	viewHoler.line = convertView.findViewById(R.id.view_line);
        	convertView.setTag(viewHoler); 
		}else {
			viewHoler = (ViewHoler) convertView.getTag();
		}
        
        viewHoler.iv.setImageResource(list.get(position).getImg());
        viewHoler.tv.setText(list.get(position).getName());
        // Worked case: with 4 items, only position 3 hides its divider. The else branch is needed
        // because a recycled former last row would otherwise keep its hidden line.
        if (position == list.size()-1) {
        	viewHoler.line.setVisibility(View.GONE);
		}else {
			viewHoler.line.setVisibility(View.VISIBLE);
		}
		return convertView;
	}

	class ViewHoler{
		ImageView iv;
		TextView tv;
		View line;
	}
}
