/*
 * Shows the result of the face comparison: either the success or the failure panel, the card
 * details and two face images. onCreate reads the extras; on success, it shows the one follow-up
 * action that matches IDCardInfoUtils.getSource(). The faces come from the live-capture bytes plus
 * the portrait URL, or from two URLs for a history entry. For both of these sources, the outcome
 * is also reported through UploadStatusOKGo. The follow-up actions navigate with ARouter, and
 * going back returns to step 1 unless the screen was opened from history.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.zalvara.edun.common.base.BaseActivity;
import com.livedetect.utils.FileUtils;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.module.jiexinapi.api.utils.UserData;
import com.ixlerix.eid.R;
import com.ixlerix.eid.R2;
import com.ixlerix.eid.model.idcard.IDCardModel;
import com.ixlerix.eid.provider.url.UrlProvider;
import com.ixlerix.eid.utils.IntentUtils;
import com.ixlerix.eid.utils.core.IDCardInfoUtils;
import com.ixlerix.eid.utils.core.UploadStatusOKGo;
import com.ixlerix.eid.utils.core.cst.SourceCst;
import com.ixlerix.eid.view.dialog.MessageDialog;

/**
 * 人脸比对结果界面
 */
public class IdentityResultActivity extends BaseActivity {

    @BindView(R2.id.iv_face_1)
    ImageView ivFace1;
    @BindView(R2.id.iv_face_2)
    ImageView ivFace2;
    @BindView(R2.id.tv_name_act_ide_result)
    TextView tvNameActIdeResult;
    @BindView(R2.id.tv_identity_num_act_ide_result)
    TextView tvIdentityNumActIdeResult;
    @BindView(R2.id.tv_time_act_ide_result)
    TextView tvTimeActIdeResult;

    @BindView(R2.id.ll_audit_fail)
    LinearLayout mLlAuditFail;
    @BindView(R2.id.tv_id_card_unlock)
    TextView mTvIdCardUnLock;
    @BindView(R2.id.tv_to_my_home)
    TextView mTvToMyHome;

    @BindView(R2.id.ll_audit_success)
    LinearLayout mLlAuditSuccess;
    @BindView(R2.id.tv_lock_add)
    TextView mTvLockAdd;

    @BindView(R2.id.tv_success_reason_hint)
    TextView mTvSuccessReasonHint;
    @BindView(R2.id.tv_fail_reason_hint)
    TextView mTvFailReasonHint;
    @BindView(R2.id.tv_title)
    TextView mTvTitle;

    /**
     * The empty defaults are replaced by intent extras, which are null when an extra is absent.
     */
    private String name = "";
    private String ideNum = "";
    private String validDate = "";
    private String source;
    private String itemId;
    private String faceUrl;
    private String imgUrl;
    private byte[] live_results;
    private UrlProvider mUrlProvider;
    /**
     * Built once in onCreate and appended to the identity-share URL in onIdCardUnlock.
     */
    private String baseParams;
    private MessageDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_result);
        // Looks up the URL provider by its ARouter path; only onIdCardUnlock uses it.
        mUrlProvider = (UrlProvider) ARouter.getInstance().build("/eid/provide/url").navigation();
        baseParams = baseParams();
        dialog = new MessageDialog(this);
        Intent intent = getIntent();
        // Without an intent, neither panel is shown and the text views keep their layout defaults.
        if (intent == null) {
            return;
        }
        source = intent.getStringExtra("source");
        itemId = intent.getStringExtra("itemId");
        // A missing extra counts as failure, so the failure panel is shown.
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        name = intent.getStringExtra("name");
        ideNum = intent.getStringExtra("ideNum");
        validDate = intent.getStringExtra("validDate");
        imgUrl = intent.getStringExtra("imgUrl");
        if (isSuccess) {
            mTvSuccessReasonHint.setVisibility(View.VISIBLE);
            mLlAuditSuccess.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.eid_face_live_face_success1);
            // This local variable hides the field. It comes from IDCardInfoUtils, not from the
            // intent. The account, ID-card and owner types each reveal one action; any other value
            // reveals none.
            String source = IDCardInfoUtils.getSource();
            if (SourceCst.SOURCE_TYPE_ACCOUNT_TYPE.equals(source)) {
                mTvToMyHome.setVisibility(View.VISIBLE);
            } else if (SourceCst.SOURCE_TYPE_IDCARD_TYPE.equals(source)) {
                mTvIdCardUnLock.setVisibility(View.VISIBLE);
            } else if (SourceCst.SOURCE_TYPE_OWNER_TYPE.equals(source)) {
                mTvLockAdd.setVisibility(View.VISIBLE);
            }
        } else {
            mTvFailReasonHint.setVisibility(View.VISIBLE);
            mLlAuditFail.setVisibility(View.VISIBLE);
            mTvTitle.setText(R.string.eid_face_live_face_fail);
        }

        // This check uses the intent's source field, not the local variable above.
        if ("IdentityInfoResultActivity".equals(source)) {
            //显示拍照结果
            live_results = intent.getByteArrayExtra("pic_result");
            Logger.e("live_results.length=" + (live_results == null ? 0 : live_results.length));
            // Null bytes, or bytes that do not decode to a bitmap, leave ivFace2 as it is.
            if (live_results != null) {
                Bitmap bitmap = FileUtils.getBitmapByBytesAndScale(live_results, 1);
                if (bitmap != null) {
                    ivFace2.setImageBitmap(bitmap);
                }
            }
            face1Img();
            // A source other than the two checked here loads no faces and reports nothing.
            UploadStatusOKGo.upload(isSuccess);
        } else if ("HistoryRecordActivity".equals(source)) {
            faceUrl = intent.getStringExtra("faceUrl");
            // For history, each face loads only when its URL is non-empty, so a missing one leaves
            // that image view blank.
            if (!TextUtils.isEmpty(imgUrl)) {
                face1Img();
            }
            if (!TextUtils.isEmpty(faceUrl)) {
                face2Img();
            }
            UploadStatusOKGo.upload(isSuccess);
        }

        tvNameActIdeResult.setText(name);
        tvIdentityNumActIdeResult.setText(ideNum);
        tvTimeActIdeResult.setText(validDate);
    }

    private void face1Img() {
        // Caching is skipped here, as in face2Img, so each load reads the image afresh.
        Glide.with(this).load(imgUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFace1);
    }

    private void face2Img() {
        Glide.with(this).load(faceUrl).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFace2);
    }

    @Override
    public void onToolBarBackPressed() {
        backTo();
    }

    @OnClick(R2.id.tv_lock_add)
    public void onLockAdd() {
        // Passes the device type as "LockType", then finishes so this screen does not stay behind
        // the next one.
        ARouter.getInstance().build("/home/GateWayQRCode")
                .withInt("LockType", IDCardInfoUtils.getDeviceType())
                .navigation();
        finish();
    }

    @OnClick(R2.id.tv_id_card_unlock)
    public void onIdCardUnlock() {
        // Opens the identity-share page at the provider's URL plus the query built by baseParams,
        // for example "...?sessionId=S&homeId=7&...".
        ARouter.getInstance().build("/app/JxWeb")
                .withString("url", mUrlProvider.provideIdentityShare() + baseParams)
                .withString("name", getString(R.string.eid_lock_id_card))
                .navigation();
    }

    @OnClick(R2.id.tv_to_my_home)
    public void onToMyHome() {
        ARouter.getInstance().build("/app/homeDetail")
                .withFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP).navigation();
    }

    @OnClick(R2.id.bt_reexamination_act_ide_result)
    public void onReExamination() {
        // Starts live detection again without waiting for a result and closes this screen.
        IntentUtils.startLiveDetect(this);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            backTo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void backTo() {
        // Only a screen opened from history skips step 1 and just finishes.
        if (!"HistoryRecordActivity".equals(source)) {
            startActivity(new Intent(this, IdeGatStep1Activity.class));
        }
        finish();
    }

    /**
     * Builds a query string that starts with "?", so it must be appended to a URL that has no
     * query of its own. It reads session, home and device data and the stored card's number and
     * borrower name from shared state. For example, with session S and home 7, it begins
     * "?sessionId=S&homeId=7&deviceId=".
     */
    public static String baseParams() {
        IDCardModel cardModel = IDCardInfoUtils.getIdCardModel();
        return "?sessionId=" + UserData.getSessinId()
                + "&homeId=" + IDCardInfoUtils.getHomeId()
                + "&deviceId=" + IDCardInfoUtils.getDeviceId()
                + "&deviceType=" + IDCardInfoUtils.getDeviceType()
                + "&icard=" + cardModel.cardNum
                + "&name=" + cardModel.borrowerName;
    }
}
