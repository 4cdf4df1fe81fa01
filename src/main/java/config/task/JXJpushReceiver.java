package config.task;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;
import android.util.Log;
import android.widget.RemoteViews;

import base1.DefenceRecodeDB;
import base1.MessagePush;

import basicmodule.login.view.LoginActivity;
import basicmodule.mainui.view.MainActivity;
import basicmodule.message.alarm.alarmlist.view.AlarmList;

import business.usual.alarmhost.view.AlarmHost;
import business.usual.iotsafe.safedetail.view.SafeDetail;

import cn.jpush.android.api.JPushInterface;

import com.hwangjr.rxbus.RxBus;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.module.jiexinapi.api.db.DBApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ActivityCollector;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.JXButtonUtils;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.ToastAndLogUtil;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.eid.R;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Custom receiver that processes JPush custom messages and shows notifications.
 */
public class JXJpushReceiver extends BroadcastReceiver {

    private Context ctx;

    private Intent newintent;

    private int serviceId;

    /**
     * Open Action's Package Name
     */
    private String packageName = "com.ixlerix.clientapp";

    /**
     * App name, used as the notification title
     */
    private String appName = "臻e盾";

    String title = null;

    String description = null;

    /**
     * Shop Name
     */
    String shopName = null;

    /**
     * shopId
     */
    String shopId = null;

    String msgpush_api = null;

    String alarmGuid = null;

    /**
     * Shop Address
     */
    String shopAddress = null;

    NotificationManager notificationManager;

    Notification alarmNF;

    JSONObject obj = null;

    JSONObject obj1 = null;

    String hostId;

    private static int NOTICENUM = 2;

    private static long alarmtime;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }
        ctx = context;
        Bundle bundle = intent.getExtras();
        if (JPushInterface.ACTION_MESSAGE_RECEIVED.equals(intent.getAction())) {
            ToastAndLogUtil.tagMessage("接收到推送下来的自定义消息:", bundle.getString(JPushInterface.EXTRA_MESSAGE));
            try {
                obj = new JSONObject(bundle.getString(JPushInterface.EXTRA_MESSAGE));
                obj1 = obj.getJSONObject("custom_content");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (obj == null || obj1 == null) {
                return;
            }
            switch (obj1.optInt("code")) {
                default:
                    // msgpush_api names the server API the push comes from
                    msgpush_api = obj1.optString("msgpush_api");
                    if (!"/msgpush/deviceState.htm".equals(msgpush_api)) {
                        // Only defence state changes are handled here
                        return;
                    }
                    title = obj.optString("title");
                    description = obj.optString("description");
                    Log.i("------>", "布撤防状态：" + description);
                    shopName = obj1.optString("shopName");
                    shopId = obj1.optString("shopId");
                    if ("null".equals(shopId) || "".equals(shopId)) {
                        shopId = "0";
                    }
                    shopAddress = obj1.optString("shopAddress");
                    String hostId = obj1.optString("hostId");
                    saveLocal();
                    EventBus.getDefault().post(new MessagePush(194, shopId));
                    // Clicking the notification opens the alarm host page
                    newintent = new Intent(context, AlarmHost.class);
                    newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newintent.putExtra("hostId", hostId);
                    newintent.putExtra("entityId", shopId);
                    newintent.putExtra("name", shopName);
                    PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    final Notification dfnoti = new Notification.Builder(context)
                            .setContentTitle(appName)
                            .setContentText(description)
                            .setSmallIcon(R.mipmap.newlogo)
                            .setContentIntent(pendingIntent)
                            .setDefaults(Notification.DEFAULT_SOUND)
                            .setAutoCancel(true)
                            .build();
                    // Delay the notification if an alarm was received less than 4 seconds ago
                    if (System.currentTimeMillis() - alarmtime < 4000) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                notificationManager.notify(++NOTICENUM, dfnoti);
                            }
                        }, 4000);
                        break;
                    }
                    notificationManager.notify(++NOTICENUM, dfnoti);
                    break;
                case 101:
                    // 用户店铺权限发生变化，点击推送后重新获取首页数据
                    newintent = new Intent();
                    newintent.setClass(context, MainActivity.class);
                    newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    if (ActivityCollector.isActivityExist(MainActivity.class)) {
                        context.startActivity(newintent);
                        ToastAndLogUtil.toastMessage("店铺权限发生变化");
                        // 通知首页删除原本场景模式
                        RxBus.get().post("deleteScene", 1);
                        break;
                    }
                    PendingIntent pi_101 = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification nf_101 = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.newlogo).setContentTitle("店铺权限发生变化")
                            .setDefaults(Notification.DEFAULT_ALL).setContentIntent(pi_101).build();
                    // 点击后消失
                    nf_101.flags |= Notification.FLAG_AUTO_CANCEL;
                    // 发出通知
                    notificationManager.notify(++NOTICENUM, nf_101);
                    break;
                case 102:
                    shopId = obj1.optString("shopId");
                    shopName = obj1.optString("shopName");
                    description = obj1.optString("description");
                    String defenceType = obj1.optString("defenceType");
                    hostId = obj1.optString("hostId");
                    newintent = new Intent(context, AlarmHost.class);
                    newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    newintent.putExtra("entityId", shopId);
                    newintent.putExtra("name", shopName);
                    newintent.putExtra("hostId", hostId);
                    PendingIntent p_101 = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification nf_101_temp = new Notification.Builder(context)
                            .setContentTitle(appName)
                            .setContentText(description)
                            .setSmallIcon(R.mipmap.newlogo)
                            .setContentIntent(p_101)
                            .setAutoCancel(true)
                            .build();
                    if ("1".equals(defenceType)) {
                        nf_101_temp.sound = Uri.parse("android.resource://"
                                + context.getPackageName() + "/2131623939");
                    } else if ("0".equals(defenceType)) {
                        nf_101_temp.sound = Uri.parse("android.resource://"
                                + context.getPackageName() + "/2131623940");
                    }
                    // 发出通知
                    notificationManager.notify(++NOTICENUM, nf_101_temp);
                    break;
                case 103:
                    break;
                case 300:
                case 301:
                    // 需要用户重新登陆
                    if (!UserData.getLoginStatus()) {
                        return;
                    }
                    UserData.setLoginStatus(false);
                    UserData.clearUserPassword();
                    String tip = "";
                    switch (obj1.optInt("code")) {
                        case 300:
                            tip = "账号未登录";
                            break;
                        case 301:
                            tip = "账号在其它地方登陆";
                            break;
                    }
                    if (isBackground(context)) {
                        newintent = new Intent();
                        newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        newintent.setClass(context, LoginActivity.class);
                        PendingIntent p_300 = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                        Notification nf_300 = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.newlogo).setContentTitle(tip)
                                .setDefaults(Notification.DEFAULT_ALL).setContentIntent(p_300).build();
                        // 点击后消失
                        nf_300.flags |= Notification.FLAG_AUTO_CANCEL;
                        // 发出通知
                        notificationManager.notify(++NOTICENUM, nf_300);
                        break;
                    }
                    ToastAndLogUtil.toastMessage(tip);
                    newintent = new Intent();
                    newintent.setClass(context, LoginActivity.class);
                    newintent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(newintent);
                    break;
                case 104:
                    description = obj1.optString("msg");
                    newintent = new Intent();
                    newintent.setClass(context, SafeDetail.class);
                    newintent.putExtra("boxId", obj1.optString("entityCode"));
                    EventBus.getDefault().post(new MessagePush(190, obj1.optString("entityCode")));
                    PendingIntent p_104 = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification nf_104 = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.newlogo).setContentTitle(appName).setContentText(description)
                            .setDefaults(Notification.DEFAULT_ALL).setContentIntent(p_104).build();
                    // 点击后消失
                    nf_104.flags |= Notification.FLAG_AUTO_CANCEL;
                    // 发出通知
                    notificationManager.notify(++NOTICENUM, nf_104);
                    break;
                case 105:
                    if (!UserData.getLoginStatus()) {
                        return;
                    }
                    description = obj1.optString("msg");
                    newintent = new Intent();
                    newintent.putExtra("authDialog", true);
                    newintent.putExtra("auth", description);
                    PendingIntent p_105 = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    Notification nf_105 = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.newlogo).setContentTitle(appName).setContentText(description)
                            .setDefaults(Notification.DEFAULT_ALL).setContentIntent(p_105).build();
                    // 点击后消失
                    nf_105.flags |= Notification.FLAG_AUTO_CANCEL;
                    // 发出通知
                    notificationManager.notify(++NOTICENUM, nf_105);
                    break;
                case 110:
                    alarmtime = System.currentTimeMillis();
                    Logger.i("alarm", "" + alarmtime);
                    try {
                        if (UserData.getLoginStatus()) {
                            Integer in = new Integer(200);
                            EventBus.getDefault().post(in);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // Clicking the notification opens the alarm list
                    newintent = new Intent();
                    newintent.setClass(context, AlarmList.class);
                    newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent p_110 = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);
                    alarmNF = new NotificationCompat.Builder(context).setSmallIcon(R.mipmap.newlogo).setContentTitle(appName).setContentText(obj.optString("description"))
                            .setSound(Uri.parse("android.resource://" + context.getPackageName() + "/2131623936")).setContentIntent(p_110).build();
                    // 点击后消失
                    alarmNF.flags |= Notification.FLAG_AUTO_CANCEL;
                    // 发出通知
                    if (JXButtonUtils.isReceiveFast()) {
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                notificationManager.notify(++NOTICENUM, alarmNF);
                            }
                        }, 4000);
                    } else {
                        notificationManager.notify(++NOTICENUM, alarmNF);
                    }
                    break;
                case 299:
                    newintent = new Intent();
                    newintent.setClass(context, MainActivity.class);
                    newintent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    PendingIntent pendingService = PendingIntent.getActivity(context, 0, newintent, PendingIntent.FLAG_UPDATE_CURRENT);

                    RemoteViews remoteView = new RemoteViews(ctx.getPackageName(), com.ixlerix.clientapp.R.layout.layout_notice);
                    remoteView.setTextViewText(com.ixlerix.clientapp.R.id.tv_description, obj1.optString("msg"));

                    Notification notification1 = new NotificationCompat.Builder(context).setContent(remoteView).setSmallIcon(R.mipmap.newlogo)
                            .setCustomBigContentView(remoteView).setDefaults(Notification.DEFAULT_ALL).setContentIntent(pendingService).build();
                    // 点击后消失
                    notification1.flags |= Notification.FLAG_AUTO_CANCEL;
                    // 发出通知
                    notificationManager.notify(++NOTICENUM, notification1);
                    break;
            }
        }
    }

    private void saveLocal() {
        DefenceRecodeDB defenceRecodeDB = DBApiManager.getDBApi().get(DefenceRecodeDB.class);
        List<DefenceRecodeDB.DefenceBean> list;
        if (defenceRecodeDB == null || defenceRecodeDB.getList() == null || defenceRecodeDB.getList().size() == 0) {
            defenceRecodeDB = new DefenceRecodeDB();
            list = new ArrayList<>();
            DefenceRecodeDB.DefenceBean bean = new DefenceRecodeDB.DefenceBean();
            bean.setShopId(shopId);
            bean.setUnReadNum(1);
            list.add(bean);
        } else {
            list = defenceRecodeDB.getList();
            boolean newBean = false;
            for (int i = 0; i < list.size(); i++) {
                if (shopId.equals(list.get(i).getShopId())) {
                    list.get(i).setUnReadNum(list.get(i).getUnReadNum() + 1);
                    newBean = true;
                }
            }
            if (!newBean) {
                DefenceRecodeDB.DefenceBean bean = new DefenceRecodeDB.DefenceBean();
                bean.setShopId(shopId);
                bean.setUnReadNum(1);
                list.add(bean);
            }
        }
        defenceRecodeDB.setList(list);
        DBApiManager.getDBApi().save(defenceRecodeDB);
    }

    // Determine whether the current program runs in the background
    public static boolean isBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> appProcesses = am.getRunningAppProcesses();
        for (ActivityManager.RunningAppProcessInfo appProcess : appProcesses) {
            if (appProcess.processName.equals(context.getPackageName())) {
                if (appProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND) {
                    Log.i(String.format("Background App:", appProcess.processName), "");
                    return true;
                } else {
                    Log.i(String.format("Foreground App:", appProcess.processName), "");
                    return false;
                }
            }
        }
        return false;
    }
}
