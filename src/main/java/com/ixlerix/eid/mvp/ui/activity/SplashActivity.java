/*
 * Shows the splash screen, or closes at once when the activity is started from the launcher into a
 * task that already has other activities. On a normal start it sets the layout and binds the
 * views. It colours the status bar and calls init. init reads the stored token and gesture, then
 * posts a delayed task. That task reveals tvShow and either calls the inherited autoLogin (when
 * both values are present) or opens LoginActivity.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.utils.core.SPUtils;

/**
 * 欢迎界面<br/>
 */
public class SplashActivity extends BaseActivity implements NotShowGesInterface {
    @BindView(R.id.tv_show)
    TextView tvShow;
    /* 不是任务栈根且由桌面图标启动时 直接关闭 */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-root splash started by a launcher tap (MAIN action plus LAUNCHER category) is
        // finished, so the task the user already has open comes back to the front. Any other
        // non-root start gets no layout and no init call.
        if (!isTaskRoot()) {
            Intent intent = getIntent();
            if (intent != null) {
                String action = intent.getAction();
                if (intent.hasCategory(Intent.CATEGORY_LAUNCHER)
                        && Intent.ACTION_MAIN.equals(action)) {
                    finish();
                    // Returning after finish keeps the rest of onCreate from running on a closing
                    // activity.
                    return;
                }
            }
        } else {
            setContentView(R.layout.activity_splash);

            // Binding must follow setContentView because the views are looked up in that layout;
            // tvShow is used later by the delayed task in init.
            ButterKnife.bind(this);

            StatusBarUtil.setColor(this, Color.parseColor("#0D1226"), 0);

            init();
        }
    }

    /**
     * 本地同时存有 token 和手势密码时自动登录，否则跳转到登录页面
     */
    private void init() {

        // Auto-login needs both values non-empty; a missing (null) or empty token or gesture sends
        // the user to the login page.
        String token = new SPUtils().getString("token");
        String gesture = new SPUtils().getString("gesture");

        Logger.d("gesture=" + gesture);

        /*
        延迟200毫秒后自动登录或者跳转到登录页面
         */
        new Handler().postDelayed(() -> {
            // The Handler was created on the main thread in onCreate, so this runs there and may
            // touch tvShow.
            tvShow.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(token) && !TextUtils.isEmpty(gesture)) {
                autoLogin();
            } else {
                try {
                    // Blocks for 500 ms more, so LoginActivity opens about 700 ms after init; if
                    // interrupted, the login page is not started.
                    Thread.sleep(500);
                    startActivity(new Intent(SplashActivity.this, LoginActivity.class));
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, 200);
    }
}
