/*
 * Fetches the ads for one scene type and region, shows each returned product as a plain text row
 * in the host view, and opens a web page for the product the user taps. getAD starts the request.
 * Its success callback parses the reply and rebuilds the rows, but only while mView is still set
 * and the result list is non-null. A tap first stores the item and the scene type in Config
 * statics, then launches JXWeb with a URL built from them. setHomeBean must be called before a tap
 * for homeId to be added. onDestory clears the view, context and home so that a late reply draws
 * nothing.
 */
package business.iotcar.carinfo.ad.presenter;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import base1.Config;
import base1.HomeIndexModel;
import base1.NewADBeanJson;

import basicmodule.web.view.JXWeb;

import com.ixlerix.clientapp.R;
import com.ixlerix.clientapp.module.jiexinapi.api.callback.JXCallback;
import com.ixlerix.clientapp.module.jiexinapi.api.datacenter.DataCenterManager;
import com.ixlerix.clientapp.module.jiexinapi.api.json.JsonApiManager;
import com.ixlerix.clientapp.module.jiexinapi.api.network.params.RequestParams;
import com.ixlerix.clientapp.module.jiexinapi.api.network.response.RequestResult;

import appdata.Urls;

/**
 * 情景广告：取本情景（sceneType）推荐的商品，逐条显示在条目的 ll_goods 里，点一条打开它的介绍页。
 */
public class ADPresenterImpl {

    private String mSceneType;
    private Context mContext;
    private View mView;
    private HomeIndexModel mHomeBean;

    public ADPresenterImpl(String sceneType, Context context, View view, Fragment fragment, int position) {
        mSceneType = sceneType;
        mContext = context;
        mView = view;
    }

    public void setHomeBean(HomeIndexModel homeBean) {
        mHomeBean = homeBean;
    }

    /**
     * Sends sceneType and regionId, with regionId turned into a string by concatenation. Errors
     * are ignored, so the rows keep whatever they last showed.
     */
    public void getAD() {
        RequestParams params = new RequestParams(Urls.getSceneAd);
        params.putData("sceneType", mSceneType);
        params.putData("regionId", Config.regionId + "");
        DataCenterManager.getDataCenter().getData(params, null, new JXCallback.RequestCallback<String>() {
            @Override
            public void onNetDataSuccess(String data, RequestResult result) {
                NewADBeanJson json = JsonApiManager.getJsonApi().parseObject(data, NewADBeanJson.class);
                // mView is null after onDestory, so a reply that arrives after teardown is dropped
                // here.
                if (mView != null && json != null && json.getResult() != null) {
                    showGoods(json);
                }
            }

            @Override
            public void onNetDataError(RequestResult result) {
            }
        });
    }

    private void showGoods(NewADBeanJson json) {
        ViewGroup goods = (ViewGroup) mView.findViewById(R.id.ll_goods);
        // Clearing first means that repeated getAD calls replace the rows instead of adding to
        // them.
        goods.removeAllViews();
        for (final NewADBeanJson.ResultBean item : json.getResult()) {
            TextView row = new TextView(mContext);
            row.setText(item.getProductName());
            row.setOnClickListener(v -> open(item));
            goods.addView(row);
        }
    }

    private void open(NewADBeanJson.ResultBean item) {
        Config.ADItem = item;
        Config.SceneType = mSceneType;
        // For a home whose id is 7 this yields "&homeId=7", which is appended after sceneType.
        // With no home bean, nothing is appended.
        String home = mHomeBean == null ? "" : "&homeId=" + mHomeBean.getId();
        mContext.startActivity(new Intent(mContext, JXWeb.class)
                .putExtra("name", item.getProductName())
                .putExtra("url", item.getProductModelUrl() + "?regionId=" + Config.regionId
                        + "&stageproductId=" + item.getStageproductId() + "&sceneType=" + mSceneType + home)
                .putExtra("isShowTitle", true));
    }

    public void onDestory() {
        mView = null;
        mContext = null;
        mHomeBean = null;
    }
}
