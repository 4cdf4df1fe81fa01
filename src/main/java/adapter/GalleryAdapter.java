/*
 * Feeds a Gallery widget twenty identical picture items. Each getView inflates a fresh layout,
 * loads the same remote image into it with Glide, and sizes it to 80 percent of the display width
 * and the layout's own measured height. It then starts a scale animation on that view.
 * setSelectItem stores a selected position and redraws the gallery only when that position
 * changes.
 */
package adapter;

import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Gallery;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.ixlerix.clientapp.R;

public class GalleryAdapter extends BaseAdapter{

    private LayoutInflater inflater;
    Context mContext;
    Display display;
    private LinearLayout.LayoutParams params;
    View itemView;
    public GalleryAdapter(Context context, Display display) {
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        this.display = display;
    }

    @Override
    public int getCount() {
        // The count is fixed because the item views carry no per-position data.
        return 20;
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    private int selectItem;

    public void setSelectItem(int selectItem) {
        if (this.selectItem != selectItem) {
            this.selectItem = selectItem;
            notifyDataSetChanged();
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is inflated on every call, so convertView is never reused, and the itemView
        // field holds only the most recently built view.
        itemView = inflater.inflate(R.layout.layout_im, parent, false);
        ImageView image= (ImageView) itemView.findViewById(com.zalvara.edun.cat.R.id.iv);
        Glide.with(mContext).load("http://imgsrc.baidu.com/imgad/pic/item/267f9e2f07082838b5168c32b299a9014c08f1f9.jpg").into(image);
        Animation  myScale = AnimationUtils.loadAnimation(mContext, R.anim.my_scale_action);
        // Width example: a display 1080 pixels wide gives items (int)(1080 * 0.8) = 864 pixels
        // wide.
        itemView.setLayoutParams(new Gallery.LayoutParams((int) (display.getWidth() * 0.8), getHeight(itemView)));
        itemView.startAnimation(myScale);

        return itemView;
    }

    //测量View并返回其高度
    private int getHeight(View itemView) {
        // An UNSPECIFIED spec with size 0 lets the view take whatever height its content asks for,
        // and the Gallery layout params then use that height.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        itemView.measure(w, h);
        int height = itemView.getMeasuredHeight();

        return height;
    }
}
