/*
 * Pages through the palm photos in zoomable views and lets the user delete the one on screen.
 * Deletion is confirmed over the event bus: the confirm event removes the current item, records
 * its tag, and replaces the activity result with every tag deleted so far. The adapter reports
 * each page as changed, so the pager rebuilds its pages after a removal, and the screen closes
 * once no photo is left.
 */
package com.zalvara.edun.home.gallery;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.github.chrisbanes.photoview.PhotoView;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.common.widget.photoview.HackyViewPager;
import com.zalvara.edun.home.R;

import java.util.ArrayList;

/**
 * 大图预览 of the palm photos given in EXTRA_IMAGES, opened at curPos. Unless hide is set, the
 * shown photo can be deleted after AffirmDeleteDialog confirms it; the result carries the tags of
 * the deleted photos in EXTRA_DELETED.
 */
@Route(path = "/home/PalmPreview")
public class PalmPreviewActivity extends BaseActivity {

    public static final String EXTRA_IMAGES = "images";
    public static final String EXTRA_DELETED = "deleted";

    HackyViewPager mHackyViewPager;
    TextView mTvTitle;
    View mVPreviewDelete;

    private ArrayList<ImagePreviewInfo> mImages;
    private final ArrayList<Integer> mDeleted = new ArrayList<>();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health_activity_palm_preview);
        // A missing extra becomes an empty list, so the adapter and the title never see null.
        mImages = getIntent().getParcelableArrayListExtra(EXTRA_IMAGES);
        if (mImages == null) {
            mImages = new ArrayList<>();
        }
        // hide is the caller's preview flag; when it is set the delete button is removed.
        mVPreviewDelete.setVisibility(getIntent().getBooleanExtra("hide", false) ? View.GONE : View.VISIBLE);
        mHackyViewPager.setAdapter(mAdapter);
        // curPos is the caller's index into this list; it is set before the listener is added, so
        // the first title is drawn by the explicit call below.
        mHackyViewPager.setCurrentItem(getIntent().getIntExtra("curPos", 0));
        mHackyViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showTitle();
            }
        });
        showTitle();
        RxBus.get().register(this);
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    private void showTitle() {
        // Shows a one-based position, so the second of two photos reads 2/2; an empty list shows
        // nothing.
        mTvTitle.setText(mImages.isEmpty() ? "" : (mHackyViewPager.getCurrentItem() + 1) + "/" + mImages.size());
    }

    void onPreviewDelete() {
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/home/AffirmDelete").navigation();
        // The dialog's confirmation comes back as an event to onAffirmDelete.
        dialog.show(getSupportFragmentManager(), AffirmDeleteDialog.TAG);
    }

    @Subscribe(tags = {@Tag(AffirmDeleteDialog.RXBUS_TAG_AFFIRM)})
    public void onAffirmDelete(Object o) {
        // Guards against a confirmation that arrives after every photo is gone.
        if (mImages.isEmpty()) {
            return;
        }
        // Removes the page on screen, found by the pager's current index.
        ImagePreviewInfo deleted = mImages.remove(mHackyViewPager.getCurrentItem());
        mDeleted.add(deleted.mImagePreviewInfoTag);
        // The result is reset to the whole list each time, so closing after deleting two photos
        // reports both tags, for example [1, 2].
        int[] tags = new int[mDeleted.size()];
        for (int i = 0; i < tags.length; i++) {
            tags[i] = mDeleted.get(i);
        }
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_DELETED, tags));
        // Refreshes the pager so the removed page disappears before the title is redrawn.
        mAdapter.notifyDataSetChanged();
        if (mImages.isEmpty()) {
            finish();
        } else {
            showTitle();
        }
    }

    private final PagerAdapter mAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mImages.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a new zoomable view loaded from the item's URL or path; destroyItem
            // removes it again.
            PhotoView photo = new PhotoView(container.getContext());
            Glide.with(PalmPreviewActivity.this).load(mImages.get(position).mUrl).into(photo);
            container.addView(photo, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return photo;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // pages are made anew after a delete
            return POSITION_NONE;
        }
    };
}
