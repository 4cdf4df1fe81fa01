/*
 * Extends the chart view base with three four-entry padding presets. Each entry is converted from
 * density-independent pixels to screen pixels through DensityUtil against the view's current
 * context, so the values scale with display density. The constructors and the size-change hook
 * only pass their arguments through to the base class.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.util.AttributeSet;

import org.xclcharts.common.DensityUtil;
import org.xclcharts.view.ChartView;

public class keliuDemoView extends ChartView {

	public keliuDemoView(Context context) {
		super(context);
	}

	public keliuDemoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public keliuDemoView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	/**
	 * Builds a fresh array on each call, so a caller may change it without affecting later
	 * results; the middle two entries are zero.
	 */
	protected int[] getBarLnDefaultSpadding() {
		int[] ret = new int[4];
		ret[0] = DensityUtil.dip2px(getContext(),15);
		ret[1] = DensityUtil.dip2px(getContext(),0);
		ret[2] = DensityUtil.dip2px(getContext(), 0);
		ret[3] = DensityUtil.dip2px(getContext(), 24); 
		return ret;
	}

	protected int[] getBarneedLnDefaultSpadding() {
		int[] ret = new int[4];
		ret[0] = DensityUtil.dip2px(getContext(),20);
		ret[1] = DensityUtil.dip2px(getContext(),0);
		ret[2] = DensityUtil.dip2px(getContext(), 20);
		ret[3] = DensityUtil.dip2px(getContext(), 24);
		return ret;
	}

	protected int[] getPieDefaultSpadding() {
		int[] ret = new int[4];
		ret[0] = DensityUtil.dip2px(getContext(),20);
		ret[1] = DensityUtil.dip2px(getContext(),65);
		ret[2] = DensityUtil.dip2px(getContext(),20);
		ret[3] = DensityUtil.dip2px(getContext(), 20);
		return ret;
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		
	}	
}
