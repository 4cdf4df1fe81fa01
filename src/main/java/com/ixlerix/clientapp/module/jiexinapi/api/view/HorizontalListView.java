/*
 * Adds nothing to Gallery; it only supplies the constructor the layout inflater calls, so layouts
 * can name this class.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Gallery;

/**
 * A list of the adapter's rows side by side, scrolled sideways, whose rows are tapped (the car
 * trail's month and year tabs): the platform's Gallery.
 */
public class HorizontalListView extends Gallery {

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
