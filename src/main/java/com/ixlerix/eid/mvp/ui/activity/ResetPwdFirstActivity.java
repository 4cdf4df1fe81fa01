/*
 * Binds a new-password form with two fields and a button and colors the status bar; the only
 * behavior here is the back key. The first back press shows a toast, and a second press within the
 * window calls exitApp.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaeger.library.StatusBarUtil;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;

public class ResetPwdFirstActivity extends BaseActivity implements NotShowGesInterface {

    @BindView(R.id.et_new_psd_act_psd_first)
    EditText etNewPsdActPsdFirst;
    @BindView(R.id.et_new_psd_again_act_psd_first)
    EditText etNewPsdAgainActPsdFirst;
    @BindView(R.id.bt_reset_act_psd_first)
    Button btResetActPsdFirst;

    /**
     * Time of the last back press that showed the toast. The start value of 2000 is far below the
     * current time, so the first press always shows the toast.
     */
    private long timeMillis = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pwd_first);
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this,getResources().getColor(R.color.blue),0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Example: a press at time t shows the toast and stores t; a press at t+1500 gives 1500,
        // which is not above 2000, so the app exits; a press at t+2500 shows the toast again and
        // stores the new time.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            // a second press within two seconds exits the app
            if ((System.currentTimeMillis() - timeMillis) > 2000) {
                Toast.makeText(getApplicationContext(), "再按一次退出卓壹eid", Toast.LENGTH_SHORT).show();
                timeMillis = System.currentTimeMillis();
            } else {
                exitApp();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
