package business.iothome.homeserviceapply.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 家庭服务申请页面（extras homeName、homeAddress、serviceType、homeId），网页桥在家庭尚无申请时打开。
 */
public class HomeServiceApply extends AppCompatActivity {
}
