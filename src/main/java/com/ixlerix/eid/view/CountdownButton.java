/*
 * Runs one CountDownTimer at a time. The timer ticks each second and rewrites the button's text,
 * then restores the saved text and the enabled state when it ends. It is cancelled when the view
 * leaves the window.
 */
package com.ixlerix.eid.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

/**
 * A resend button: start() disables it for a minute and shows the seconds left, then gives back
 * its own text.
 */
public class CountdownButton extends AppCompatButton {

    private static final long COUNTDOWN_MS = 60_000;
    private CharSequence idleText;
    private CountDownTimer timer;

    public CountdownButton(Context context) {
        super(context);
    }

    public CountdownButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void start() {
        // A restart cancels the running timer but keeps the text saved at the first start, so the
        // seconds label is never saved as the idle text.
        if (timer != null) {
            timer.cancel();
        } else {
            idleText = getText();
        }
        setEnabled(false);
        timer = new CountDownTimer(COUNTDOWN_MS, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up, so 59,400 ms left shows 60s and 400 ms left shows 1s.
                setText((millisUntilFinished + 999) / 1000 + "s");
            }

            @Override
            public void onFinish() {
                timer = null;
                setText(idleText);
                setEnabled(true);
            }
        }.start();
    }

    @Override
    protected void onDetachedFromWindow() {
        if (timer != null) {
            timer.cancel();
        }
        super.onDetachedFromWindow();
    }
}
