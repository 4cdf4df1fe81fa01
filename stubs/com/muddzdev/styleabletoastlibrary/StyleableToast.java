// Stand-in for StyleableToast 1.x (com.muddzdev.styleabletoastlibrary): a Toast with its own rounded background, text colour and icon.
package com.muddzdev.styleabletoastlibrary;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

public class StyleableToast {
    private final Context context;
    private final String text;
    private final int duration;
    private int backgroundColor = Color.GRAY;
    private int textColor = Color.WHITE;
    private int iconRes;
    private int alpha = 230;

    public StyleableToast(Context context, String text, int duration) {
        this.context = context;
        this.text = text;
        this.duration = duration;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setTextColor(int color) {
        textColor = color;
    }

    public void setIcon(int iconRes) {
        this.iconRes = iconRes;
    }

    /** Fully opaque background instead of the default slight transparency. */
    public void setMaxAlpha() {
        alpha = 255;
    }

    public void show() {
        float density = context.getResources().getDisplayMetrics().density;
        int pad = (int) (12 * density);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(pad * 2, pad, pad * 2, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(backgroundColor);
        bg.setCornerRadius(24 * density);
        bg.setAlpha(alpha);
        layout.setBackground(bg);
        if (iconRes != 0) {
            ImageView icon = new ImageView(context);
            icon.setImageResource(iconRes);
            icon.setPadding(0, 0, pad, 0);
            layout.addView(icon);
        }
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(textColor);
        layout.addView(tv);
        Toast toast = new Toast(context);
        toast.setDuration(duration);
        toast.setView(layout);
        toast.show();
    }
}
