package business.iothome.homeserviceform.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 家庭服务申请单页面（extras bean、serviceType），网页桥在家庭已有申请时打开。
 */
public class HomeServiceForm extends AppCompatActivity {
}
