/*
 * Shows one web fragment that fills the content area, and forwards back clicks and activity
 * results to it. On first creation the fragment is built from the launching intent's extras. After
 * recreation the restored fragment is picked up again.
 */
package basicmodule.web.view;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.app.webview.EDunWebViewFragment;

/**
 * 网页页面：以调用方给的 extras（name、url、viewid、serviceType、isShowTitle、extdata、share*…）
 * 作为参数显示网页 Fragment（/app/webView）。
 */
@Route(path = "/app/JxWeb")
public class JXWeb extends AppCompatActivity {

    private EDunWebViewFragment mWeb;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Fragment shown = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The fragment manager restores the fragment on recreation, so adding another one here
        // would stack a second web page.
        if (shown instanceof EDunWebViewFragment) {
            mWeb = (EDunWebViewFragment) shown;
        } else {
            Bundle extras = getIntent().getExtras();
            mWeb = (EDunWebViewFragment) ARouter.getInstance().build("/app/webView")
                    .with(extras == null ? new Bundle() : extras).navigation();
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, mWeb).commit();
        }
    }

    /** 标题栏返回（android:onClick="click"）由网页 Fragment 处理 */
    public void click(View view) {
        // Back clicks go to the same fragment instance that onCreate stored.
        mWeb.click(view);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 网页桥以本页面打开的登录（111）等，其结果交给网页 Fragment；Fragment 自己打开的由 super 送达
        if ((requestCode & 0xffff0000) == 0) {
            mWeb.onActivityResult(requestCode, resultCode, data);
        }
    }
}
