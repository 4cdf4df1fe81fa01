/*
 * Shows a string array in a ListView with one row per entry. Row views are recycled through a
 * holder kept in each view's tag, so findViewById runs only when a row is first inflated.
 */
package business.iotshop.QueryVideoRecord.model;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.ixlerix.clientapp.R;

public class VideoVod_ListView_Adapter extends BaseAdapter {

	private Context mContext;
	private String[] names;
	private LayoutInflater mLayoutInflater;
	
	public VideoVod_ListView_Adapter(Context context,String[] names){
		this.mContext=context;
		this.names=names;
		mLayoutInflater=(LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	@Override
	public int getCount() {
		// names must not be null; its length is the row count, and positions also serve as item
		// ids.
		return names.length;
	}

	@Override
	public Object getItem(int position) {
		return names[position];
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		VVideVodeVieholder idVieholder;
        if(convertView==null){
        	convertView=mLayoutInflater.inflate(R.layout.listview_videovod_chall, parent, false);
        	idVieholder=new VVideVodeVieholder();
        	idVieholder.mTextView=(TextView)convertView.findViewById(R.id.textView_videovod_list);
        	
        	convertView.setTag(idVieholder);
        }else{
        	// A recycled view already carries its holder, so only the text needs to be refreshed.
        	idVieholder=(VVideVodeVieholder)convertView.getTag();
        } 
        idVieholder.mTextView.setText(names[position]);
		return convertView;
	}
	class VVideVodeVieholder{
		TextView mTextView;
	}

}
