/*
 * Shows one SecurityModel item with three pictures in a list row, and turns a tap into a newsClick
 * request plus navigation to the /app/JxWeb route. Both bind methods go through bindData, which
 * casts the item, stores it in mSecurityModel and fills the text and image views. The three
 * Consumer fields are built lazily on first use and read mSecurityModel only when they run, so
 * they always act on the item bound most recently. unBind clears the model and those cached
 * Consumers, so the next bind and click start fresh.
 */
package com.zalvara.edun.more.finder.security;

import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.zalvara.edun.api.news.click.NewsClickApi;
import com.zalvara.edun.common.adapter.base.EDunViewHolder;
import com.zalvara.edun.common.adapter.base.MultiItemEntity;
import com.zalvara.edun.common.http.config.HttpRetrofit;
import com.zalvara.edun.common.http.exception.HTTPExceptionConvert;
import com.zalvara.edun.common.model.BaseResponse;
import com.zalvara.edun.common.widget.recyclerview.ListItemClickListener;
import com.zalvara.edun.more.R;
import com.zalvara.edun.more.R2;
import com.zalvara.edun.more.model.finder.SecurityModel;
import com.zalvara.edun.utils.DateUtils;
import com.trello.rxlifecycle2.android.FragmentEvent;
import com.trello.rxlifecycle2.components.support.RxFragment;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;

import io.reactivex.functions.Consumer;

public class SecurityNews3ImageVH extends EDunViewHolder<MultiItemEntity> {

    /**
     * These ids use R2 constants, while SecurityNews3ImageVH_ViewBinding looks the views up with
     * R, so both must name the same views; the fields stay non-private because that class assigns
     * them directly.
     */
    @BindView(R2.id.tv_security_news)
    TextView mTvSecurityNews;
    @BindView(R2.id.iv_security_image1)
    ImageView mIvSecurityImage1;
    @BindView(R2.id.iv_security_image2)
    ImageView mIvSecurityImage2;
    @BindView(R2.id.iv_security_image3)
    ImageView mIvSecurityImage3;
    @BindView(R2.id.tv_security_icon)
    TextView mTvSecurityIcon;
    @BindView(R2.id.tv_security_eye)
    TextView mTvSecurityEye;
    @BindView(R2.id.tv_security_date)
    TextView mTvSecurityDate;

    /**
     * Built by click() on first use and reused for every later tap until unBind sets it back to
     * null.
     */
    private Consumer<Object> mClickConsumer;
    private SecurityModel mSecurityModel;
    private Consumer<Throwable> mClickError;
    private Consumer<BaseResponse> mClickResp;

    public SecurityNews3ImageVH(ViewGroup parent, FragmentActivity context, RxFragment fragment, ListItemClickListener listener) {
        super(LayoutInflater.from(context).inflate(R.layout.more_security_news_item_3_image, parent, false), context, fragment, listener);
    }

    @Override
    protected void onViewHolderCreated(View itemView) {

    }

    /**
     * Full and partial binds both redo the whole row; position is not used.
     */
    @Override
    public void bindFullData(MultiItemEntity data, int position) {
        bindData(data);
    }

    @Override
    public void bindPartialData(MultiItemEntity data, int position) {
        bindData(data);
    }

    /**
     * Returns the cached success handler, creating it on the first call. Each successful click
     * request adds one to the model's mClick and shows the new value (12 becomes 13) without
     * reading the response body or refetching the count.
     */
    private Consumer<BaseResponse> checkResp() {

        if (mClickResp == null) {
            mClickResp = new Consumer<BaseResponse>() {
                @Override
                public void accept(BaseResponse baseResp) throws Exception {

                    mSecurityModel.mClick++;
                    mTvSecurityEye.setText(String.valueOf(mSecurityModel.mClick));
                }
            };
        }
        return mClickResp;
    }

    /**
     * Returns the cached error handler; it ignores the throwable, so a failed click request leaves
     * the count unchanged and raises nothing.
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

    /**
     * Returns the cached tap handler. Each run fires the click request and then navigates at once,
     * without waiting for the response.
     */
    private Consumer<Object> click() {

        if (mClickConsumer == null) {
            mClickConsumer = new Consumer<Object>() {

                @Override
                public void accept(Object o) throws Exception {

                    // bindUntilEvent(DESTROY_VIEW) ends the request when the fragment's view is
                    // destroyed, so the handlers no longer update this row after that.
                    HttpRetrofit.infoGroupRetrofiHolder.retrofit.create(NewsClickApi.class)
                            .newsClick(mSecurityModel.mId)
                            .compose(HTTPExceptionConvert.<BaseResponse>composeAction(getFragment().bindUntilEvent(FragmentEvent.DESTROY_VIEW)))
                            .subscribe(checkResp(), checkClickError());

                    // The session id is joined with '&', so mTargetUrl must already carry a query
                    // string: a target ending in ?id=7 becomes ?id=7&sessionId= followed by the
                    // current session id.
                    String url = mSecurityModel.mTargetUrl + "&sessionId=" + UserData.getSessinId();

                    // Both share extras receive the raw mImages string, which in this row is the
                    // whole comma-separated list, not only the first url.
                    ARouter.getInstance().build("/app/JxWeb")
                            .withString("url", url)
                            .withString("name", mSecurityModel.mLabelName)
                            .withBoolean("isShowTitle", false)
                            .withString("sharetitle", mSecurityModel.mTitle)
                            .withString("shareimage", mSecurityModel.mImages)
                            .withString("shareimages", mSecurityModel.mImages)
                            .navigation();
                }
            };
        }
        return mClickConsumer;
    }


    private void bindData(MultiItemEntity data) {

        // The cast assumes only SecurityModel items reach this holder; any other MultiItemEntity
        // throws ClassCastException.
        mSecurityModel = (SecurityModel) data;

        // A null title skips setText, so the view keeps whatever text it showed before.
        if (mSecurityModel.mTitle != null) {
            mTvSecurityNews.setText(mSecurityModel.mTitle);
        }

        if (mSecurityModel.mImages != null) {
            // mImages holds comma-separated image urls
            String[] strUrl = mSecurityModel.mImages.split(",");
            Glide.with(getFragment()).load(strUrl[0]).into(mIvSecurityImage1);
            Glide.with(getFragment()).load(strUrl[1]).into(mIvSecurityImage2);
            Glide.with(getFragment()).load(strUrl[2]).into(mIvSecurityImage3);
        }

        if (mSecurityModel.mLabelName != null) {
            mTvSecurityIcon.setText(mSecurityModel.mLabelName);
        }
        externalResponseClickListener(itemView);

        // The count is rewritten on every bind, so zero shows as 0.
        mTvSecurityEye.setText(String.valueOf(mSecurityModel.mClick));

        // mCreateDate goes through Long.valueOf and DateUtils.getDateFromStr formats it as
        // yyyy-MM-dd.
        mTvSecurityDate.setText(DateUtils.getDateFromStr(Long.valueOf(mSecurityModel.mCreateDate), "yyyy-MM-dd"));

    }

    @Override
    public void unBind() {
        // The base cleanup runs first; then the cached Consumers are dropped, so no handler keeps
        // a reference to the old model.
        super.unBind();
        mClickConsumer = null;
        mSecurityModel = null;
        mClickError = null;
        mClickResp = null;
    }
}
