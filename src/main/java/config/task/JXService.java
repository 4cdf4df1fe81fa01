/*
 * Started service whose onStartCommand returns START_STICKY, so Android recreates it after killing
 * it. onBind returns null, so clients get no binder.
 */
package config.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * 主永久服务：由 ZalvaRaApplication 启动，被系统回收后重新启动，使进程在后台保持运行以接收推送。
 */
public class JXService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
