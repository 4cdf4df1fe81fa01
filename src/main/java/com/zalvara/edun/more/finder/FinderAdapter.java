/*
 * Backs the discover screen's list with one adapter over mixed rows: feature titles, feature
 * entries, a news section title and news entries in several layouts. onCreateEDunViewHolder picks
 * a holder for each view type and gives it one of three click listeners held as fields. Clicks
 * lead to ARouter navigation to an in-app web page or an internal route, or to a login activity. A
 * news click also reports the click to the server and raises its counter locally. The item at a
 * clicked position must be the model class its listener casts to, or the cast throws.
 */
package com.zalvara.edun.more.finder;

import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.arouter.launcher.ARouter;
import com.zalvara.edun.api.news.click.NewsClickApi;
import com.zalvara.edun.common.adapter.base.EDunCommonAdapter;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.config.Url;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.more.finder.feature.FinderFeatureTitleVH;
import com.zalvara.edun.more.finder.feature.FinderFeatureVH;
import com.zalvara.edun.more.finder.security.SecurityNews3ImageVH;
import com.zalvara.edun.more.finder.security.SecurityNewsOneImgVH;
import com.zalvara.edun.more.finder.security.SecurityNewsSubjectVH;
import com.zalvara.edun.more.finder.security.SecurityTitleVH;
import com.zalvara.edun.more.model.finder.FeatureModel;
import com.zalvara.edun.more.model.finder.SecurityModel;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;

public class FinderAdapter extends EDunCommonAdapter<MultiItemEntity, EDunViewHolder<MultiItemEntity>> {
    /**
     * Created lazily by checkResp and checkClickError, then reused for every click report.
     */
    private Consumer<BaseResponse> mClickResp;
    private Consumer<Throwable> mClickError;
    /**
     * Activity that starts the login screen for a result, so its onActivityResult receives the
     * outcome.
     */
    private FragmentActivity context;

    /**
     * FinderFragment passes null data here and fills the list later through refreshDiffData.
     */
    public FinderAdapter(List<MultiItemEntity> data, FragmentActivity context, RxFragment rxFragment) {
        super(data, rxFragment, context, null);
        this.context = context;
    }

    @Override
    protected EDunViewHolder<MultiItemEntity> onCreateEDunViewHolder(ViewGroup parent, int viewType) {
        // Maps each FinderItemType to a holder. ITEM_TYPE_VEDIO reuses the subject holder, all
        // news layouts share mNewsClick, and any other type yields null. The listener fields are
        // read at call time, after field initializers have run during construction, so they are
        // already set.
        return viewType == FinderItemType.ITEM_TYPE_TITLE ? new FinderFeatureTitleVH(parent, getContext()) :
                viewType == FinderItemType.ITEM_TYPE_FEATURE ? new FinderFeatureVH(parent, getFragmentActivity(), getFragment(), mFinderItemClick) :
                        viewType == FinderItemType.ITEM_TYPE_ONE_IMAGE ? new SecurityNewsOneImgVH(parent, getFragmentActivity(), getFragment(), mNewsClick) :
                                viewType == FinderItemType.ITEM_TYPE_THREE_IMAGE ? new SecurityNews3ImageVH(parent, getFragmentActivity(), getFragment(), mNewsClick) :
                                        viewType == FinderItemType.ITEM_TYPE_SUBJECT ? new SecurityNewsSubjectVH(parent, getFragmentActivity(), getFragment(), mNewsClick) :
                                                viewType == FinderItemType.ITEM_TYPE_VEDIO ? new SecurityNewsSubjectVH(parent, getFragmentActivity(), getFragment(), mNewsClick) :
                                                        viewType == FinderItemType.ITEM_TYPE_SECURITY_TITLE ? new SecurityTitleVH(parent, getFragmentActivity(), getFragment(), mSecurityTitleClick) :
                                                                null;
    }

    /**
     * 更多
     */
    private ListItemClickListener mSecurityTitleClick = new ListItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Reads the URL map for the current debug mode and takes its securityNews entry; the
            // cast assumes that entry is a map of strings.
            String securityNewsUrl = ((HashMap<String, String>) Url.getUrlMap().get(Url.HttpDebugMode.getHttpDebugMode())).get("securityNews");
            ARouter.getInstance()
                    .build("/app/JxWeb")
                    .withString("url", securityNewsUrl)
                    .withString("name", "安全资讯")
                    .navigation();
        }
    };

    /**
     * 安全资讯
     */
    private ListItemClickListener mNewsClick = new ListItemClickListener() {
        @Override
        public void onClick(View view, int position) {
            // Only news holders get this listener, so the item at the position is cast to
            // SecurityModel.
            SecurityModel securityModel = (SecurityModel) getItem(position);

            // Reports the click. The request ends when the fragment's view is destroyed, and both
            // the result and any error go to consumers that ignore them.
            HttpRetrofit.infoGroupRetrofiHolder.retrofit
                    .create(NewsClickApi.class)
                    .newsClick(securityModel.mId)
                    .compose(HTTPExceptionConvert.composeAction(getFragment().bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                    .subscribe(checkResp(), checkClickError());


            ((SecurityModel) getData().get(position)).mClick++;
            // The counter was just raised on the list item itself, and this rebinds that row so
            // the shown count rises at once, without waiting for the server.
            notifyItemChanged(position);

            String url;
            String targetUrl = securityModel.mTargetUrl;
            // Appends the session id as a query parameter, choosing the separator by whether a
            // query already exists: "a.html?x=1" becomes "a.html?x=1&sessionId=…" and "a.html"
            // becomes "a.html?sessionId=…".
            if (securityModel.mTargetUrl.contains("?")) {
                url = targetUrl + "&sessionId=" + UserData.getSessinId();
            } else {
                url = targetUrl + "?sessionId=" + UserData.getSessinId();
            }

            // Opens the web route without its own title bar, flagged as news, with the title and
            // images for sharing; both share-image keys get the same mImages value.
            ARouter.getInstance()
                    .build("/app/JxWeb")
                    .withString("url", url)
                    .withString("name", securityModel.mLabelName)
                    .withBoolean("isShowTitle", false)
                    .withBoolean("isNews", true)
                    .withString("sharetitle", securityModel.mTitle)
                    .withString("shareimage", securityModel.mImages)
                    .withString("shareimages", securityModel.mImages)
                    .navigation();
        }
    };

    /**
     * 特色功能
     */
    private ListItemClickListener mFinderItemClick = new ListItemClickListener() {
        @Override
        public void onClick(View view, int position) {

            // Only feature holders get this listener, so the item is cast to FeatureModel.
            FeatureModel finderModel = (FeatureModel) getItem(position);

            // A feature with mNeedLogin == 1 goes to login while the user is logged out; this
            // listener does not go on to the feature's target afterwards.
            if (finderModel.mNeedLogin == 1 && !UserData.getLoginStatus()) {
                Intent loginIntent = new Intent();
                loginIntent.putExtra("isHtmltoLogin", true);
                loginIntent.putExtra("shoptologin", true);
                // The login screen is found through this implicit action rather than by class, and
                // it is started with request code 111.
                loginIntent.setAction("com.android.activity.LOGIN");
                loginIntent.putExtra("isFinish", false);
                /**
                 * 第三方跳转的对应码
                 */
                context.startActivityForResult(loginIntent, 111);

            } else if (finderModel.mItemUrl.startsWith("http") ||
                    finderModel.mItemUrl.startsWith("https")) {//外链
                // Web links open in the in-app web route with "?needLogin=" and the flag appended.
                // startsWith("http") alone already matches https links.
                ARouter.getInstance()
                        .build("/app/JxWeb")
                        .withString("url", finderModel.mItemUrl + "?needLogin=" + finderModel.mNeedLogin)
                        .withString("name", finderModel.mItemName)
                        .navigation();
            } else if (finderModel.mItemUrl.startsWith("edun")) {//app内部scheme
                // Internal edun scheme links are resolved by ARouter from the parsed Uri; a URL
                // with any other prefix does nothing.
                ARouter.getInstance()
                        .build(Uri.parse(finderModel.mItemUrl))
                        .navigation();
            }
        }
    };

    /**
     * Returns one shared consumer that ignores the click response, creating it on first use.
     */
    private Consumer<BaseResponse> checkResp() {
        if (mClickResp == null) {
            mClickResp = new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResponse) throws Exception {

                }
            };
        }
        return mClickResp;
    }

    /**
     * Returns one shared consumer that swallows click-report errors, so a failed report never
     * reaches the user.
     */
    private Consumer<Throwable> checkClickError() {
        if (mClickError == null) {
            mClickError = new Consumer<Throwable>() {
                @Override
                public void accept(Throwable throwable) throws Exception {

                }
            };
        }
        return mClickError;
    }

    @Override
    public void unBinders() {
        super.unBinders();

    }
}
