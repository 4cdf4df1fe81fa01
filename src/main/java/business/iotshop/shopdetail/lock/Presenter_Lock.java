/*
 * Runs a Bluetooth unlock for one activity and reflects the outcome on an unlock image. openLock
 * checks Bluetooth and disables the image. It arms a 15-second timer that shows a failure alert
 * unless success has been recorded. It then sends an admin or user unlock through the shared lock
 * API if the lock is connected, or shows a progress dialog and starts a connection, recording the
 * operation and MAC in the shared BLE session. openLockSuc receives the result code, cancels the
 * timer, sets the icon and re-enables the image. Both methods share isLockSucess and replace
 * timer_lock in turn.
 */
package business.iotshop.shopdetail.lock;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.ImageView;

import business.usual.lockconfig.Operation;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.network.util.NetWorkUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;

import config.appconfig.ZalvaRaApplication;

import java.util.Timer;
import java.util.TimerTask;

public class Presenter_Lock {

    /**
     * Used as the dialog context and to post work with runOnUiThread.
     */
    private Activity activity;
    /**
     * Created on the first showProgressDialog and reused after that.
     */
    private ProgressDialog progressDialog;
    /**
     * Volatile because it is written on the caller's thread and read inside the timer's UI
     * runnable.
     */
    private  volatile  boolean  isLockSucess;
    /**
     * Only one timer is kept at a time; each openLock and openLockSuc cancels the previous one
     * before it schedules a new one.
     */
    private  Timer  timer_lock;
    /**
     * Read only by the one-second icon reset in openLockSuc.
     */
    private  boolean isDestory = false;

    public Presenter_Lock(Activity activity) {
        this.activity = activity;
    }
    public void setDestory(boolean destory) {
        isDestory = destory;
    }

    public void openLock(final ImageView iv_unlock, final String lockMac) {
        // Cancelling here stops the 15-second alert of an earlier click from firing during this
        // attempt.
        if (timer_lock != null) {
            timer_lock.cancel();
        }
        // Reset so that a success from a previous attempt cannot suppress this attempt's failure
        // alert.
        isLockSucess = false;
        //开锁
        if (!NetWorkUtil.getBlueTooth()) {
            ToastAndLogUtil.toastMessage("请打开蓝牙");
            // Returning before setClickable(false) leaves the image clickable while Bluetooth is
            // off.
            return;
        }

//点击开锁，15秒未开锁则弹框提示
        iv_unlock.setClickable(false);
        // If no result arrives within 15000 ms, the non-cancelable alert is the only thing that
        // makes the image clickable again, through its button.
        timer_lock = new Timer();
        timer_lock.schedule(new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the Timer's own thread, so the dialog work is posted to the UI
                // thread.
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!isLockSucess) {
                            cancelProgressDialog();
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setMessage("开锁失败，请确保门锁在蓝牙可连接范围");
                            builder.setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    iv_unlock.setClickable(true);
                                }
                            });
                            // Any exception from creating or showing the alert is printed rather
                            // than thrown out of the runnable.
                            try {
                                AlertDialog dia = builder.create();
                                dia.setCancelable(false);
                                dia.show();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });

            }
        }, 15000);
        // On an existing connection the command is sent straight away and no progress dialog is
        // shown.
        if (ZalvaRaApplication.mTTLockAPI.isConnected(lockMac)) {
            // Returning here leaves the image unclickable with the timer still armed, so the
            // 15-second alert re-enables it.
            if (ZalvaRaApplication.mKey == null) {
                return;
            }
            // Admin keys send the admin password and the current time; user keys send the key's
            // start and end dates instead.
            if (ZalvaRaApplication.mKey.isAdmin()) {
                ZalvaRaApplication.mTTLockAPI.unlockByAdministrator(null, 0,
                        ZalvaRaApplication.mKey.getLockVersion(), ZalvaRaApplication.mKey.getAdminPs(),
                        ZalvaRaApplication.mKey.getUnlockKey(), ZalvaRaApplication.mKey.getLockFlagPos(),
                        System.currentTimeMillis(), ZalvaRaApplication.mKey.getAesKeystr(), ZalvaRaApplication.mKey.getTimezoneRawOffset());
            } else {
                ZalvaRaApplication.mTTLockAPI.unlockByUser(null, 0,
                        ZalvaRaApplication.mKey.getLockVersion(), ZalvaRaApplication.mKey.getStartDate(),
                        ZalvaRaApplication.mKey.getEndDate(), ZalvaRaApplication.mKey.getUnlockKey(),
                        ZalvaRaApplication.mKey.getLockFlagPos(), ZalvaRaApplication.mKey.getAesKeystr(), ZalvaRaApplication.mKey.getTimezoneRawOffset());
            }


        } else {
            // Not connected: no unlock command is sent here, only the connect call and the
            // CLICK_UNLOCK operation and MAC stored in the shared session.
            showProgressDialog("开锁中，请稍候");
            ZalvaRaApplication.mTTLockAPI.connect(lockMac);
            ZalvaRaApplication.mTTLockAPI.isConnected(lockMac);
            ZalvaRaApplication.bleSession.setOperation(Operation.CLICK_UNLOCK);
            ZalvaRaApplication.bleSession.setLockmac(lockMac);
        }

    }

    //显示加载框
    public void showProgressDialog(final String message) {
        // Posted to the UI thread, so callers on any thread can use it.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The reused dialog gets the new message on every call.
                if (progressDialog == null) {
                    progressDialog = new ProgressDialog(activity);
                    progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                }
                progressDialog.setMessage(message);
                progressDialog.setCancelable(false);
                progressDialog.show();
            }
        });
    }


    //取消加载框
    public void cancelProgressDialog() {
        // Runs on the calling thread, not posted, and cancels only a dialog that is currently
        // showing.
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.cancel();
        }
    }


    /**
     * info is unboxed for the comparison with 100, so a null info throws NullPointerException; 100
     * counts as success and every other code as failure.
     */
    public void openLockSuc(Integer info, final ImageView iv_unlock, final boolean isActivity) {
        // Stops the 15-second failure alert once any result has arrived.
        if (timer_lock != null) {
            timer_lock.cancel();
        }
        if (info == 100) {
            // Set before the UI work so that a timer runnable already posted to the UI thread
            // still sees success and shows no alert.
            isLockSucess = true;
            Log.i("------", "开锁成功");
            cancelProgressDialog();
            if (iv_unlock != null && isActivity) {
                // Example: a result of 100 at time t shows the already-unlocked icon until t+1000
                // ms, when the timer below switches it to the unlock icon.
                iv_unlock.setImageResource(R.mipmap.icon_intelligence_alreadyunlock);
                timer_lock = new Timer();
                timer_lock.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // After setDestory(true) the reset skips the view entirely.
                                if (isDestory) {
                                    return;
                                }
                                if (iv_unlock == null) {
                                    return;
                                }

                                if (iv_unlock != null && isActivity) {
                                    iv_unlock.setImageResource(R.mipmap.icon_intelligence_unlock);
                                }

                            }
                        });
                    }
                }, 1000);
            }


        } else {
            // Any other code, such as 0 or 101, shows the locked icon and no alert.
            isLockSucess = false;
            cancelProgressDialog();
            if (iv_unlock != null && isActivity) {
                iv_unlock.setImageResource(R.mipmap.icon_intelligence_lock);
            }

        }
        // Either result makes the button clickable again, so a failed unlock can be retried.
        // setClickable is posted to the UI thread, but setImageResource above is called on the
        // caller's thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (iv_unlock != null) {
                    iv_unlock.setClickable(true);
                }
            }
        });
    }

    public void onDestory() {

    }
}
