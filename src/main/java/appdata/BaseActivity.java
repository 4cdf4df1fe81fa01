/*
 * Base activity that has xUtils inject the content view and annotated fields in onCreate, finishes
 * on click, and hides DialogUtils' progress dialog when asked.
 */
package appdata;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;

import org.xutils.x;

/**
 * Base of the older screens: injects the xUtils @ContentView layout and @ViewInject fields,
 * closes on the title bar's back button (android:onClick="click") and hides the progress dialog
 * that a request or a lock operation shows.
 */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs after super.onCreate, so a subclass can use injected views only once its
        // own call to super.onCreate has returned.
        x.view().inject(this);
    }

    public void click(View v) {
        finish();
    }

    public void cancelProgressDialog() {
        DialogUtils.hideProgressDialog();
    }
}
