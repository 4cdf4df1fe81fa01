/*
 * onCreate stores the screen in the static instance and onDestroy clears it, so the handle lasts
 * only as long as a screen is alive.
 */
package business.usual.instalment.instalmentproductdetail.view;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * 分期商品详情页面；打开着时 instance 指向它，网页桥关闭二级页面时一并关闭它。
 */
public class InstalmentProductDetail extends AppCompatActivity {

    public static InstalmentProductDetail instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        instance = this;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing only when instance still points here keeps an older screen's destroy from
        // unsetting a newer one.
        if (instance == this) {
            instance = null;
        }
    }
}
