/*
 * ViewHolder for one manager tile. bindFullData remembers the tile and sets its icon. onSwitch
 * turns touch events into a press effect and, on release, a call to the OnFunctionListener, which
 * DjLockManagerActivity implements.
 */
package com.renrivio.zalvara.lock.dj.manager;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.renrivio.zalvara.lock.dj.lock.model.DjLockFunction;
import com.zalvara.edun.common.adapter.BaseViewHolder2;

/**
 * One tile of the lock manager: its icon dims while pressed and opens the tile's function when
 * released.
 */
public class LockManagerVH extends BaseViewHolder2<DjLockFunction> {

    public interface OnFunctionListener {
        void onFunction(DjLockFunction function);
    }

    ImageView mIvIcon;

    private final OnFunctionListener mListener;

    /**
     * This is null until the first bindFullData, so releasing a tile that was never bound calls no
     * listener.
     */
    private DjLockFunction mFunction;

    public LockManagerVH(View itemView, OnFunctionListener listener) {
        super(itemView);
        mListener = listener;
    }

    @Override
    public void bindFullData(DjLockFunction function, int position) {
        mFunction = function;
        mIvIcon.setImageResource(function.mImgResId);
    }

    /**
     * Partial updates change nothing on a tile.
     */
    @Override
    public void bindPartialData(DjLockFunction function, int position) {

    }

    /**
     * Returning true for DOWN claims the gesture, so the matching UP or CANCEL arrives here. A
     * CANCEL restores the alpha without calling the listener, and other actions return false.
     */
    boolean onSwitch(View view, MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                view.setAlpha(0.6f);
                return true;
            case MotionEvent.ACTION_UP:
                view.setAlpha(1f);
                if (mFunction != null && mListener != null) {
                    mListener.onFunction(mFunction);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                view.setAlpha(1f);
                return true;
            default:
                return false;
        }
    }
}
