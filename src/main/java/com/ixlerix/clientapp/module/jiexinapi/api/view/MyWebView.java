/*
 * Adds no behaviour to WebView. It supplies the two constructors: one for creating it in code and
 * one for inflating it from a layout.
 */
package com.ixlerix.clientapp.module.jiexinapi.api.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 应用内网页所用的 WebView。
 */
public class MyWebView extends WebView {

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
