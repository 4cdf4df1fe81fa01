/*
 * Shows one image in a dark, rounded dialog sized to the full screen, using a PhotoView so the
 * user can zoom. The caller picks a source with one of the setImage overloads, and each overload
 * only stores it. onCreateView inflates and binds the layout, and setUiBeforShow then pushes the
 * stored sources into the bound PhotoView, so it needs onCreateView to have run first. Tapping the
 * image or touching outside the dialog closes it.
 */
package com.ixlerix.eid.view.dialog;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.flyco.dialog.utils.CornerUtils;
import com.flyco.dialog.widget.base.BaseDialog;
import com.github.chrisbanes.photoview.PhotoView;
import com.ixlerix.eid.R;

import java.io.File;

public class ImageDialog extends BaseDialog<ImageDialog> {

    /**
     * Set by ButterKnife.bind in onCreateView and null until then.
     */
    @BindView(R.id.iv_dialog_image)
    PhotoView ivDialogImage;

    /**
     * Typed as Activity, not Context, because onCreateView reads the screen size from its window
     * manager.
     */
    private final Activity context;
    /**
     * Drawable resource id; 0 means no resource was given, and setUiBeforShow skips it.
     */
    private int image;
    private Drawable imageDrawable;
    private Bitmap imageBitmap;
    private File file;

    public ImageDialog(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(context, R.layout.dialog_image, null);
        ButterKnife.bind(this, view);
        // Dark background with corners of 5dp, converted to pixels for the drawable.
        view.setBackgroundDrawable(CornerUtils.cornerDrawable(Color.parseColor("#333333"), dp2px(5f)));
        // The default display's width and height become the view's size, so the dialog covers the
        // whole screen.
        Display display = context.getWindowManager().getDefaultDisplay();
        int width = display.getWidth();
        int height = display.getHeight();
        view.setLayoutParams(new ViewGroup.LayoutParams(width, height));
        setCanceledOnTouchOutside(true);
        ivDialogImage.setOnClickListener(v -> dismiss());
        return view;
    }

    /**
     * Each overload only records its source, and setUiBeforShow applies whichever ones are set.
     */
    public void setImage(int icon) {
        this.image = icon;
    }

    public void setImage(Drawable imageDrawable) {
        this.imageDrawable = imageDrawable;
    }

    public void setImage(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public void setImage(File file) {
        this.file = file;
    }

    /**
     * Sources are applied in order: resource, drawable, bitmap, then file through Glide. Each
     * later one replaces an earlier one, and the Glide load runs only when a file was set.
     */
    @Override
    public void setUiBeforShow() {
        if (image != 0) {
            ivDialogImage.setImageResource(image);
        }
        if (imageDrawable != null) {
            ivDialogImage.setImageDrawable(imageDrawable);
        }
        if (imageBitmap != null) {
            ivDialogImage.setImageBitmap(imageBitmap);
        }
        if (ivDialogImage == null) {
            Toast.makeText(context, "文件显示异常", Toast.LENGTH_SHORT).show();
        } else if (file != null) {
            // Disk caching and memory caching are both off, so a file rewritten at the same path
            // is decoded again rather than served from a cached copy.
            Glide.with(context)
                    .load(file)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                    .skipMemoryCache(true))
                    .into(ivDialogImage);
        }

    }
}
