/*
 * Shows place suggestions, each row with an address line and a district line. It starts with an
 * empty list built from a zero-length array. setPositionEntities swaps in a new list without
 * notifying, so the caller must call notifyDataSetChanged afterwards. clear empties the current
 * list and notifies the adapter passed in.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import base1.PositionEntity;

import com.ixlerix.clientapp.R;

import java.util.Arrays;
import java.util.List;

/**
 * 输入地点推荐
 */

public class RecomandAdapter extends BaseAdapter {
	PositionEntity[] entities = new PositionEntity[0];

	public void setPositionEntities(List<PositionEntity> mPositionEntities) {
		this.mPositionEntities = mPositionEntities;
	}

	private List<PositionEntity> mPositionEntities;
	private Context mContext;

	public RecomandAdapter(Context context) {
		mContext = context;
		mPositionEntities = Arrays.asList(entities);
	}

	@Override
	public int getCount() {
		return mPositionEntities.size();
	}

	@Override
	public Object getItem(int i) {
		return mPositionEntities.get(i);
	}

	@Override
	public long getItemId(int i) {
		return 0;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {

		ViewHolder holder;

		if (view == null) {
			holder = new ViewHolder();
			view = LayoutInflater.from(mContext).inflate(
					R.layout.jxcarguide_search_lv_item, viewGroup, false);
			holder.name = view.findViewById(R.id.searcjh_name);
			holder.address = view.findViewById(R.id.searcjh_address);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// The name view gets the entity's address, and the address view gets its district.
		holder.name.setText(mPositionEntities.get(i).address);
		holder.address.setText(mPositionEntities.get(i).district);

		return view;
	}

	/**
	 * Clears the list in place and notifies the given adapter rather than this one; passing this
	 * adapter refreshes its own rows.
	 */
	public void clear(RecomandAdapter adapter) {
		mPositionEntities.clear();
		adapter.notifyDataSetChanged();
	}



	class ViewHolder {
		TextView name, address;
	}
}
