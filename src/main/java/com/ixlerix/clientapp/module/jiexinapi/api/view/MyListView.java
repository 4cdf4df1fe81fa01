/*
 * Adds no behaviour of its own to CustomerListView; it only supplies the constructor the layout
 * inflater calls.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.util.AttributeSet;

import business.iotshop.QueryVideoRecord.view.CustomerListView;

/**
 * A list inside a scroll view (the car check's problem list, the user's cars): as high as all its
 * rows, as CustomerListView is.
 */
public class MyListView extends CustomerListView {

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
