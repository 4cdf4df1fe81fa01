package com.zalvara.edun.utils;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class DrawableUtil {
    /**
     * 设置图片在textview左侧
     * @param drawableId 图片资源id
     * @param tv textview
     * @param px 宽
     * @param py 高
     */
    public static void setDrawableForTextViewLeft(Context context,int drawableId, TextView tv, int px, int py) {
        //获得图片资源
        Drawable drawable = context.getResources().getDrawable(drawableId);
        //屏幕密度
        float density = context.getResources().getDisplayMetrics().density;
        if (drawable != null) {
             /*四个参数：左、上、右、下*/
            drawable.setBounds(0, 0, Math.round(px * density), Math.round(py * density));
            // Passing null for the other three sides clears any drawable already there, so only
            // one side is kept per call.
            tv.setCompoundDrawables(drawable, null, null, null);//参数：左、上、右、下
        }
    }

    /**
     * 设置图片在textview右侧
     * @param drawableId 图片资源id
     * @param tv textview
     * @param px 宽
     * @param py 高
     */
    public static void setDrawableForTextViewRight(Context context,int drawableId, TextView tv, int px, int py) {
        //获得图片资源
        Drawable drawable = context.getResources().getDrawable(drawableId);
        //屏幕密度
        float density = context.getResources().getDisplayMetrics().density;
        if (drawable != null) {
             /*四个参数：左、上、右、下*/
            drawable.setBounds(0, 0, Math.round(px * density), Math.round(py * density));
            // Same scaling and bound rules as the left variant; only the right slot is filled and
            // the others are cleared.
            tv.setCompoundDrawables(null, null, drawable, null);//参数：左、上、右、下
        }
    }

    /**
     * 设置图片在textview上方
     * @param drawableId 图片资源id
     * @param tv textview
     * @param px 宽
     * @param py 高
     */
    public static void setDrawableForTextViewTop(Context context,int drawableId, TextView tv, int px, int py) {
        //获得图片资源
        Drawable drawable = context.getResources().getDrawable(drawableId);
        //屏幕密度
        float density = context.getResources().getDisplayMetrics().density;
        if (drawable != null) {
             /*四个参数：左、上、右、下*/
            drawable.setBounds(0, 0, Math.round(px * density), Math.round(py * density));
            // Same scaling and bound rules as the left variant; only the top slot is filled and
            // the others are cleared.
            tv.setCompoundDrawables(null, drawable, null, null);//参数：左、上、右、下
        }
    }

    /**
     * 设置图片在textview下方
     * @param drawableId 图片资源id
     * @param tv textview
     * @param px 宽
     * @param py 高
     */
    public static void setDrawableForTextViewBottom(Context context,int drawableId, TextView tv, int px, int py) {
        //获得图片资源
        Drawable drawable = context.getResources().getDrawable(drawableId);
        //屏幕密度
        float density = context.getResources().getDisplayMetrics().density;
        if (drawable != null) {
             /*四个参数：左、上、右、下*/
            drawable.setBounds(0, 0, Math.round(px * density), Math.round(py * density));
            // Same scaling and bound rules as the left variant; only the bottom slot is filled and
            // the others are cleared.
            tv.setCompoundDrawables(null, null, null, drawable);//参数：左、上、右、下
        }
    }
}
