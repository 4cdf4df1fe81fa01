/*
 * Drives a grid of picked image paths: up to three image tiles plus an add tile. Each image tile
 * loads its bitmap through Util and opens a full-screen preview popup below topLine when tapped.
 * Tapping an image tile's cancel icon removes its path from the list. The add tile starts
 * ImgFileListActivity with the current count as the extra "num". The list belongs to the caller
 * and is changed in place here, so the caller sees removals.
 */
package adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.PopupWindow;

import basicmodule.chooseimg.ImgFileListActivity;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.Util;

import interator.ImgCallBack;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.List;

public class OptionGridViewAdapter extends BaseAdapter {
    private Context context;
    private List<String> listfile;
    private Util util;
    /**
     * Limit on image tiles; while the list is below it, one extra add tile follows the images.
     */
    private int MAX_PIC = 3;
    private View topLine;

    public OptionGridViewAdapter(List<String> listfile, View topLine, Context context) {
        this.listfile = listfile;
        this.context = context;
        util = new Util(this.context);
        this.topLine = topLine;
    }

    @Override
    public int getCount() {
        // With 2 paths the grid has 3 cells, the last being the add tile; with 3 paths it has 3
        // cells and no add tile.
        if (listfile.size() < MAX_PIC) {
            return listfile.size() + 1;
        } else {
            return listfile.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return listfile.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View view;
        // Positions below the list size are image tiles, and the one position past them is the add
        // tile. A new view is inflated on every call, so each listener captures the current
        // position.
        if (position < listfile.size()) {
            view = View.inflate(context, R.layout.item_opinion_images, null);
            ImageView image = view.findViewById(R.id.image_opinion);
            ImageView image_cancel = view.findViewById(R.id.image_cancel);
            setclick(image, image_cancel, position);
        } else {
            view = View.inflate(context, R.layout.layout_add_image, null);
            ImageView addImage = view.findViewById(R.id.addImg);
            addImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent();
                    intent.putExtra("num", listfile.size());
                    intent.setClass(context, ImgFileListActivity.class);
                    context.startActivity(intent);
                }
            });

        }
        return view;
    }

    private void setclick(ImageView image, ImageView cancel, final int position) {
        // The bitmap for this path is delivered through the ImgCallBack and set on the ImageView
        // handed back.
        util.imgExcute(image, new ImgCallBack() {
            @Override
            public void resultImgCall(ImageView imageView, Bitmap bitmap) {
                imageView.setImageBitmap(bitmap);
            }
        }, listfile.get(position));
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When JXButtonUtils reports a fast click, the tap is ignored and no popup opens.
                if (JXButtonUtils.isFastClick()) {
                    return;
                }
                showPopup(position);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the path from the caller's list and redraws. Later images shift down one
                // position, and the add tile returns once the count drops below three.
                listfile.remove(position);
                notifyDataSetChanged();
            }
        });
    }

    PopupWindow window;

    @SuppressLint("WrongConstant")
    private void showPopup(int position) {
        // Dismisses any earlier preview so only one popup is open at a time; the field is
        // reassigned below.
        if (window != null) {
            window.dismiss();
        }
        LayoutInflater layoutInflater = (LayoutInflater)
                context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View conentView = layoutInflater.inflate(R.layout.popu_feedback_iv, null);
        ImageView wechart_back = (ImageView) conentView.findViewById(R.id.wechart_back);
        ImageView popu_wechart = (ImageView) conentView.findViewById(R.id.popu_wechart);

        // If the file cannot be opened, the exception is printed and the popup still opens without
        // an image.
        try {
            loadPic(popu_wechart, listfile.get(position).toString());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The back icon, the background and the image all dismiss the popup, so any tap inside it
        // closes it.
        wechart_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        conentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        popu_wechart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                window.dismiss();
            }
        });

        window = new PopupWindow();
        window = new PopupWindow(conentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        window.setFocusable(true);
        window.setOutsideTouchable(true);
        // A background drawable is set so that, together with outside touchable, touches outside
        // the popup and the back key can dismiss it.
        window.setBackgroundDrawable(new BitmapDrawable());

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // Shown at full width and height directly below topLine, with no offset.
        window.showAsDropDown(topLine, 0, 0);

    }

    /**
     * Decodes the file at localpath into view on the calling thread. RGB_565 stores 2 bytes per
     * pixel instead of 4, so a 1000 by 1000 image takes about 2 MB rather than 4 MB. inTempStorage
     * gives the decoder a 102400-byte scratch buffer. Throws FileNotFoundException when the path
     * cannot be opened.
     */
    public void loadPic(ImageView view, String localpath) throws FileNotFoundException {
        FileInputStream in01 = new FileInputStream(localpath);
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inTempStorage = new byte[100 * 1024];
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inInputShareable = true;
        Bitmap bmp01 = BitmapFactory.decodeStream(in01, null, options);
        view.setImageBitmap(bmp01);
    }

}
