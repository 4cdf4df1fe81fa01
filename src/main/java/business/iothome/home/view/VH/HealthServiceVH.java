/*
 * Shows a static row of four health-data tiles. Tapping a tile opens the JXWeb activity with a
 * display name, a numeric serviceType and a URL. All four tiles use the same URL, built from
 * Urls.healthy plus a fixed path. They differ only in name and in serviceType, which is 196, 197,
 * 198 and 199 in tile order. No entity data is used, since both bind methods are empty, so the row
 * looks the same at every position.
 */
package business.iothome.home.view.VH;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import appdata.Urls;

import basicmodule.web.view.JXWeb;

import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.ixlerix.clientapp.R;

public class HealthServiceVH extends EDunViewHolder<MultiItemEntity> {


    public HealthServiceVH(ViewGroup parent, FragmentActivity context) {
        super(LayoutInflater.from(context).inflate(R.layout.item_homedetail_newxueya, parent, false), context, null, null);
    }

    @Override
    protected void onViewHolderCreated(View view) {

        // findViewById returns null for an id the layout lacks, and setOnClickListener would then
        // throw, so the layout must contain all four tiles.
        View v1 = view.findViewById(R.id.imageview_home_bloodpressuredata);
        View v2 = view.findViewById(R.id.imageview_home_bloodsugardata);
        View v3 = view.findViewById(R.id.imageview_home_heartratedata);
        View v4 =view.findViewById(R.id.imageview_home_sporthealthdata);
        // Each tile's listener calls its own private method, and those methods differ only in the
        // extras they send.
        v1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickBloodPressure();
            }
        });
        v2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSugar();
            }
        });
        v3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickHeartTrate();
            }
        });
        v4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickSportHealth();
            }
        });
    }

    private void onClickBloodPressure(){
        // The intent starts out empty, and setClass later targets JXWeb, using getContext() from
        // the base holder for both the class target and the launch.
        Intent intent=new Intent();
        intent.putExtra("name", "血压");
        // The first tile sends serviceType 196, together with its own name.
        intent.putExtra("serviceType", 196);
        // This URL is identical for all four tiles, so JXWeb must tell them apart by serviceType
        // or name.
        intent.putExtra("url", Urls.healthy+"/hbweixin/page/login4dev.do");
        intent.setClass(getContext(), JXWeb.class);
        getContext().startActivity(intent);
    }

    private void onClickSugar(){
        Intent intent=new Intent();
        intent.putExtra("name", "血糖");
        // This is the same as the first tile, apart from the name and serviceType 197.
        intent.putExtra("serviceType", 197);
        intent.putExtra("url", Urls.healthy+"/hbweixin/page/login4dev.do");
        intent.setClass(getContext(), JXWeb.class);
        getContext().startActivity(intent);
    }

    private void onClickHeartTrate(){
        Intent intent=new Intent();
        intent.putExtra("name", "心率");
        // This is the same as the first tile, apart from the name and serviceType 198.
        intent.putExtra("serviceType", 198);
        intent.putExtra("url", Urls.healthy+"/hbweixin/page/login4dev.do");
        intent.setClass(getContext(), JXWeb.class);
        getContext().startActivity(intent);
    }

    private void onClickSportHealth(){
        Intent intent=new Intent();
        intent.putExtra("name", "运动");
        // This is the same as the first tile, apart from the name and serviceType 199.
        intent.putExtra("serviceType", 199);
        intent.putExtra("url", Urls.healthy+"/hbweixin/page/login4dev.do");
        intent.setClass(getContext(), JXWeb.class);
        getContext().startActivity(intent);
    }


    @Override
    public void bindFullData(MultiItemEntity entity, int position) {

    }

    @Override
    public void bindPartialData(MultiItemEntity entity, int position) {

    }

    @Override
    public void unBind() {
        // It only calls the base class, because this holder registers no bus subscriptions and
        // keeps no references of its own.
        super.unBind();
    }
}
