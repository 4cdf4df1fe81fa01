package business.usual.instalment.instalmentproductlist.view;

import android.support.v7.app.AppCompatActivity;

/**
 * 分期商品列表页面（extra money：可借额度），网页桥 gotoInstallment 打开。
 */
public class InstalmentProductList extends AppCompatActivity {
}
