/*
 * Shows a failed liveness-check screen filled with the identity-card name, number, expiry and card
 * image passed in the launching intent, plus a reason message chosen from an error code, and lets
 * the user retry. A retry starts the liveness check for a result. A passing result is written to
 * an image file and uploaded. The returned URL is then posted with the card image URL and item id
 * for face comparison. A successful comparison opens the result screen carrying the card details.
 * A progress dialog shown before the upload is hidden on every callback branch. The back key
 * returns to the first identity step instead of simply closing this screen.
 */
package com.ixlerix.eid.mvp.ui.activity.livedetection;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalvara.edun.common.base.BaseActivity;
import com.livedetect.utils.StringUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.eid.R;
import com.ixlerix.eid.bean.FaceCompareResponse;
import com.ixlerix.eid.bean.UploadImgResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.mvp.ui.activity.identity.IdeGatStep1Activity;
import com.ixlerix.eid.mvp.ui.activity.identity.IdentityResultActivity;
import com.ixlerix.eid.utils.BitmapUtils;
import com.ixlerix.eid.utils.FileUtils;
import com.ixlerix.eid.utils.IntentUtils;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.utils.okgo.JsonCallback;
import com.ixlerix.eid.utils.okgo.LzyResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class LiveFailActivity extends BaseActivity {

    private String name;//身份证上的姓名
    private String ideNum;//身份证上的号码
    private String validDate;//身份证到期时间
    private String itemId;//本次认证的id
    private String imgUrl;//身份证照

    /**
     * These view fields are assigned by LiveFailActivity_ViewBinding, which looks each one up by
     * the id in its annotation.
     */
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.tv_fail_name)
    TextView tvFailName;
    @BindView(R.id.tv_fail_id_card_num)
    TextView tvFailIdCardNum;
    @BindView(R.id.tv_fail_limit_time)
    TextView tvFailLimitTime;
    @BindView(R.id.tv_fail_reason)
    TextView tvFailReason;
    @BindView(R.id.iv_id_card_img)
    ImageView ivIdCardImg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eid_live_fail_activity);
        Intent intent = getIntent();
        // With no intent nothing is filled in, and the fields below stay null for the later upload
        // and comparison.
        if (intent != null) {
            //展示错误码信息
            String mRezion = intent.getStringExtra("mRezion");
            showErrorInfo(mRezion);

            name = intent.getStringExtra("name");
            ideNum = intent.getStringExtra("ideNum");
            validDate = intent.getStringExtra("validDate");
            itemId = intent.getStringExtra("itemId");
            imgUrl = intent.getStringExtra("imgUrl");
            tvFailName.setText(name);
            tvFailIdCardNum.setText(ideNum);
            tvFailLimitTime.setText(validDate);
            RequestOptions options = new RequestOptions()
                    .placeholder(R.mipmap.eid_id_pic_default);
            // The placeholder image shows until Glide finishes loading the card image from imgUrl.
            Glide.with(this).load(imgUrl).apply(options).into(ivIdCardImg);
        }
    }

    /**
     * Checks the code against a fixed list, and the first match sets the reason text; for example
     * "-1004" selects htjc_fail_remind_notlive. A code outside the list leaves the text as it was,
     * so a failed retry with such a code keeps the earlier message on screen.
     */
    private void showErrorInfo(String rezion) {
        if (StringUtils.isStrEqual(rezion, "0")) {
            tvFailReason.setText(R.string.htjc_fail_remind_default);
        } else if (StringUtils.isStrEqual(rezion, "-1002")) {
            tvFailReason.setText(R.string.htjc_fail_remind_noface);
        } else if (StringUtils.isStrEqual(rezion, "-1003")) {
            tvFailReason.setText(R.string.htjc_fail_remind_moreface);
        } else if (StringUtils.isStrEqual(rezion, "-1004")) {
            tvFailReason.setText(R.string.htjc_fail_remind_notlive);
        } else if (StringUtils.isStrEqual(rezion, "-1005")) {
            tvFailReason.setText(R.string.htjc_fail_remind_badmovementtype);
        } else if (StringUtils.isStrEqual(rezion, "-1006")) {
            tvFailReason.setText(R.string.htjc_fail_remind_timeout);
        } else if (StringUtils.isStrEqual(rezion, "-1007")) {
            tvFailReason.setText(R.string.htjc_fail_remind_pgp_fail);
        } else if (StringUtils.isStrEqual(rezion, "-1008")) {
            tvFailReason.setText(R.string.htjc_fail_remind_3d);
        } else if (StringUtils.isStrEqual(rezion, "-1009")) {
            tvFailReason.setText(R.string.htjc_fail_remind_badcolor);
        } else if (StringUtils.isStrEqual(rezion, "-1010")) {
            tvFailReason.setText(R.string.htjc_fail_remind_badcontinuity);
        } else if (StringUtils.isStrEqual(rezion, "-1011")) {
            tvFailReason.setText(R.string.htjc_fail_remind_abnormality);
        } else if (StringUtils.isStrEqual(rezion, "-1001")) {
            tvFailReason.setText(R.string.htjc_guide_time_out);
        }
    }


    @OnClick(R.id.tv_fail_re_examination)
    public void reCheck(View view) {
        // The outcome is delivered to onActivityResult, not returned here.
        IntentUtils.startLiveDetectForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d("onActivityResult");
        //123 为活体检测的请求码
        if (requestCode == 123
                && resultCode == RESULT_OK) {
            if (data != null) {
                Bundle resultData = data.getBundleExtra("result");
                if (resultData != null) {
                    resultData.getString("mMove");
                    String mRezion = resultData.getString("mRezion");
                    boolean checkPass = resultData.getBoolean("check_pass");
                    // The face image bytes may be absent, so the log prints a marker instead of a
                    // length.
                    byte[] picbyte = resultData.getByteArray("pic_result");
                    Logger.d(picbyte == null ? "picbyte=null" : picbyte.length + "");
                    Logger.d("    isLivePassed   " + checkPass + "   mRezion="
                            + mRezion);
                    if (checkPass) {
                        //活体检测成功，上传图片并比对
                        upLoadAndCompare(picbyte);
                    } else {
                        //活体检测失败
                        showErrorInfo(mRezion);
                    }
                }
            }
        }
    }


    private void backToMain() {
        // FLAG_ACTIVITY_CLEAR_TOP removes any activities above an existing IdeGatStep1Activity,
        // and this screen is finished explicitly as well.
        Intent intent = new Intent(this, IdeGatStep1Activity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    /**
     * 物理键盘回退键的监听
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the default back handling in super never runs for
        // the back key.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            backToMain();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * desc:人脸比对
     */
    private void faceCompare(final UploadImgResponse uploadResponse, final byte[] picbyte) {
        // The token wrapper adds auth parameters. The request sends the uploaded face URL together
        // with the card image URL and item id taken from the intent.
        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.FACE_COMPARE)
                .params("faceUrl", uploadResponse.url, new boolean[0])
                .params("imgUrl", imgUrl, new boolean[0])
                .params("itemId", itemId, new boolean[0]))
                .execute(new JsonCallback<LzyResponse<FaceCompareResponse>>() {
            @Override
            public void onSuccess(LzyResponse<FaceCompareResponse> responseBean, Call call, Response
                    response) {
                // code 0 only means the request succeeded. The match itself is read from
                // obj.result, so code 0 with result "1" still opens the result screen, but with
                // isSuccess false.
                if (responseBean.code == 0) {//成功
                    // The cached images are deleted before leaving. This activity is not finished
                    // here, so it stays below the result screen.
                    FileUtils.deleteImages();//删除人脸、身份证缓存图片
                    Intent intent = new Intent(LiveFailActivity.this, IdentityResultActivity.class);
                    intent.putExtra("source", "IdentityInfoResultActivity");
                    intent.putExtra("itemId", responseBean.obj.itemId);
                    intent.putExtra("isSuccess", "0".equals(responseBean.obj.result));
                    intent.putExtra("pic_result",picbyte);
                    intent.putExtra("name", name);
                    intent.putExtra("ideNum", ideNum);
                    intent.putExtra("validDate", validDate);
                    intent.putExtra("imgUrl", imgUrl);
                    startActivity(intent);
                } else {
                    // A non-zero code closes this screen without showing a result.
                    onCheError();
                }
                DialogUtils.hideProgressDialog();
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                DialogUtils.hideProgressDialog();
                onCheError();
            }
        });
    }

    /**
     * Turns the passing face bytes into a bitmap at scale 1 and writes it to a file, which becomes
     * the upload body.
     */
    private void upLoadAndCompare(final byte[] picbyte) {
        File compressBitmapFile = BitmapUtils.writeBitmapToFile(
                com.livedetect.utils.FileUtils.getBitmapByBytesAndScale(picbyte, 1), "face");
        // The dialog stays up across both requests. Only the code 0 branch leaves it open and
        // hands it to faceCompare, which hides it itself.
        DialogUtils.showProgrssDialog(this);
        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.UPLOAD_IMG)
                .params("file", compressBitmapFile))
                .execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UploadImgResponse mResp = new Gson().fromJson(s, UploadImgResponse.class);
                if (mResp.code == 0) {
                    faceCompare(mResp, picbyte);
                } else if (mResp.code == 1002) {
                    DialogUtils.hideProgressDialog();
                } else {
                    DialogUtils.hideProgressDialog();
                    onCheError();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                DialogUtils.hideProgressDialog();
                onCheError();
            }
        });
    }

    /**
     * Closing the screen returns the user to whatever activity is below it in the stack.
     */
    private void onCheError() {
        Logger.e("onCheError");
        finish();
    }
}
