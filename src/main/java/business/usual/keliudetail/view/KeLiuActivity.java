/*
 * Shows the visitor-count detail of the one shop passed in the shop extra. The screen title comes
 * from that shop. A presenter built around the chart container and the four count views fills them
 * in. Tapping the settings text asks that presenter for the counting settings.
 */
package business.usual.keliudetail.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import appdata.BaseActivity;

import business.iotshop.shopdetail.keliu.presenter.KeLiuPresenterImpl;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.ixlerix.clientapp.R;
import com.zalvara.edun.api.custom.HostShopModel;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * 门店客流详情（route /app/keLiuDetail，extra shop）：今日与昨日的进店人数和曲线，以及统计时段的设置。
 */
@Route(path = "/app/keLiuDetail")
@ContentView(R.layout.activity_keliu_detail)
public class KeLiuActivity extends BaseActivity {

    @ViewInject(R.id.keliu_title)
    private TextView tv_title;
    @ViewInject(R.id.keliu_setting)
    private TextView tv_setting;
    @ViewInject(R.id.keliu_top_line)
    private View top_line;
    @ViewInject(R.id.shop_count_rl_chart)
    private RelativeLayout rl_chart;
    @ViewInject(R.id.shop_count_tv_todaysum)
    private TextView tv_today;
    @ViewInject(R.id.shop_count_tv_yesterdaysum)
    private TextView tv_yesterday;
    @ViewInject(R.id.shop_count_tv_different)
    private TextView tv_different;
    @ViewInject(R.id.shop_count_tv_differentpercent)
    private TextView tv_differentpercent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The shop's scene name becomes the title. Its scene id is turned into text by appending
        // an empty string and handed to the presenter.
        HostShopModel shop = getIntent().getParcelableExtra("shop");
        tv_title.setText(shop.getSceneName());
        // The presenter receives the views themselves rather than values, so whatever it shows
        // lands directly in these views. It is final so the anonymous click listener below can
        // capture it.
        final KeLiuPresenterImpl presenter = new KeLiuPresenterImpl(rl_chart, this, shop.getSceneId() + "", top_line,
                tv_today, tv_yesterday, tv_different, tv_differentpercent);
        tv_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.querykeliuSetting();
            }
        });
    }
}
