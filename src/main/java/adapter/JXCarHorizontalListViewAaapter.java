/*
 * Shows a list of titles as single-text rows and highlights one chosen row. setSelectedPosition
 * stores the index and rebinds the visible rows. getView then gives the chosen row one background
 * and every other row another, reusing views through a holder kept on each view's tag.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import java.util.List;

/**
 * 用于横向滚动的listivew的适配器
 */
public class JXCarHorizontalListViewAaapter extends BaseAdapter {
	private Context mContext;
	private List<String> mTitles;
	private LayoutInflater mInflater;
	/**
	 * A value of -1 means nothing is chosen yet. While it stays -1, getView sets no background, so
	 * rows keep the layout's own.
	 */
	private int selectedPos = -1;

	public JXCarHorizontalListViewAaapter(Context context, List<String> titles) {
		mContext = context;
		mTitles = titles;
		mInflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	/**
	 * Any index can be passed. One outside 0..count-1 gives every row the unselected background.
	 */
	public void setSelectedPosition(int position) {
		this.selectedPos = position;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return mTitles.size();
	}

	@Override
	public Object getItem(int position) {
		return mTitles.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;

		View view = null;
		
		// A new row is inflated only when there is no view to reuse. The holder rides on the
		// view's tag, so later binds skip findViewById.
		if (convertView == null) {
			holder = new ViewHolder();
			view = mInflater.inflate(R.layout.horizontal_list_item_new, null);
			holder.mTitle =  (TextView) view.findViewById(R.id.text_list_item);
			view.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
			view = convertView;
		}

		holder.mTitle.setText(mTitles.get(position));
		if (selectedPos != -1) {
			if (selectedPos == position) {
				ToastAndLogUtil.tagMessage("position", selectedPos + "");
				holder.mTitle
						.setBackgroundResource(R.mipmap.button_0401);
			} else {
				holder.mTitle
						.setBackgroundResource(R.mipmap.pay_button_0323);
			}
		}
		return view;
	}

	private static class ViewHolder {
		private TextView mTitle;
	}
}
