/*
 * Shows the outcome of an identity-card check and runs the face-verification step that follows it.
 * onCreate reads the card details from the launching intent and loads the card's front and back
 * images, from local files or from the strings passed in, depending on the source. It then sets
 * the result text and buttons from flowStatus. The next-step button starts live detection, and
 * onActivityResult handles the result: on a pass it uploads the captured face (upLoadAndCompare)
 * and asks the server to compare it (faceCompare), then opens IdentityResultActivity; on a failure
 * it opens LiveFailActivity. The card-detail fields are filled once in onCreate and are read by
 * each of these steps.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalvara.edun.common.base.BaseActivity;
import com.livedetect.utils.FileUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.R2;
import com.ixlerix.eid.bean.FaceCompareResponse;
import com.ixlerix.eid.bean.UploadImgResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.mvp.ui.activity.livedetection.LiveFailActivity;
import com.ixlerix.eid.utils.BitmapUtils;
import com.ixlerix.eid.utils.IntentUtils;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.utils.core.UploadStatusOKGo;
import com.ixlerix.eid.utils.okgo.JsonCallback;
import com.ixlerix.eid.utils.okgo.LzyResponse;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public class IdentityInfoResultActivity extends BaseActivity {
    @BindView(R2.id.iv_result_act_ide_info_result)
    ImageView ivResult;
    @BindView(R2.id.tv_result_act_ide_info_result)
    TextView tvResult;
    @BindView(R2.id.tv_name_act_ide_info_result)
    TextView tvName;
    @BindView(R2.id.tv_identity_num_act_ide_info_result)
    TextView tvIdentityNum;
    @BindView(R2.id.tv_time_act_ide_info_result)
    TextView tvTime;
    @BindView(R2.id.iv_front_act_ide_info_result)
    ImageView ivFront;
    @BindView(R2.id.iv_back_act_ide_info_result)
    ImageView ivBack;
    @BindView(R2.id.bt_recheck_act_ide_info_result)
    Button btRecheck;
    @BindView(R2.id.bt_next_step_act_ide_info_result)
    Button btNextStep;

    private final int START_LIVEDETECT = 124;
    /**
     * Set only when the source is "HistoryRecordActivity"; backTo reads it to decide whether to
     * reopen step 1 before finishing.
     */
    private boolean isFromHistory = false;

    //前一个页面传过来的数据,用于跳转前一个页面的时候返回过去
    private String name;
    private String ideNum;
    private String validDate;
    /**
     * Sent as the "itemId" parameter of the face comparison and forwarded to LiveFailActivity on a
     * failed live check.
     */
    private String itemId;
    /**
     * Sent to the server as the "imgUrl" parameter of the face comparison and passed on to both
     * following screens.
     */
    private String imgUrl;//身份证人脸照片
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ide_info_result);
        // The imported FileUtils is the live-detection library's class, which upLoadAndCompare
        // uses later to decode the face bytes. The app's own FileUtils has the same simple name,
        // so it is always written out in full.
        FileUtils.init(this);
        Intent intent = getIntent();
        if (intent != null) {
            String source = intent.getStringExtra("source");
            String flowStatus = intent.getStringExtra("flowStatus");
            name = intent.getStringExtra("name");
            ideNum = intent.getStringExtra("ideNum");
            validDate = intent.getStringExtra("validDate");
            itemId = intent.getStringExtra("itemId");
            imgUrl = intent.getStringExtra("imgUrl");

            // From the capture flow, the card photos are local files named "fileFront" and
            // "fileBack". If either is missing, the toast only warns, and both loads still run.
            if ("IdeGatStep2Activity".equals(source)) {
                File fileFront = com.ixlerix.eid.utils.FileUtils.createImageFile("fileFront");
                File fileBack = com.ixlerix.eid.utils.FileUtils.createImageFile("fileBack");
                if (!fileFront.exists() || !fileBack.exists()) {
                    Toast.makeText(this, "图片未生成，请重试", Toast.LENGTH_SHORT).show();
                }
                // Both disk and memory caching are turned off, so a new capture saved under the
                // same file path is shown instead of an earlier cached image.
                Glide.with(this).load(fileFront).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFront);
                Glide.with(this).load(fileBack).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivBack);
            } else if ("HistoryRecordActivity".equals(source)) {
                isFromHistory = true;
                String frontImage = intent.getStringExtra("frontImage");
                String backImage = intent.getStringExtra("backImage");
                Glide.with(this).load(frontImage).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFront);
                Glide.with(this).load(backImage).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivBack);
            }

            // These are set for every source. For an unrecognised source, no card images are
            // loaded, but the text still shows.
            tvName.setText(name);
            tvIdentityNum.setText(ideNum);
            tvTime.setText(validDate);

            Logger.d(flowStatus);
            // "1" and "-5" both leave the next-step button visible, with recheck drawn as an
            // outlined button. "-1" hides next step and makes recheck the filled white-text
            // button, so re-checking is the only way on. Any other value leaves the layout's
            // defaults.
            switch (flowStatus) {
                case "1"://成功
                    btNextStep.setVisibility(View.VISIBLE);
                    btRecheck.setBackground(getResources().getDrawable(R.drawable.bg_bt_stroke_blue));

                    tvResult.setText("身份信息验证通过!");
                    ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_success3x));
                    break;
                case "-1"://与公安系统不一致
                    btNextStep.setVisibility(View.GONE);
                    btRecheck.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue));
                    btRecheck.setTextColor(Color.WHITE);

                    tvResult.setText("身份信息与公安系统不一致！");
                    ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_fail2x));
                    break;
                case "-5"://过期
                    btNextStep.setVisibility(View.VISIBLE);
                    btRecheck.setBackground(getResources().getDrawable(R.drawable.bg_bt_stroke_blue));

                    tvResult.setText("身份信息与公安一致，身份信息已过期！");
                    ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_fail2x));
                    break;
                default:
                    break;
            }
        }
    }

    @OnClick(R2.id.bt_recheck_act_ide_info_result)
    public void reCheck(View view) {
        com.ixlerix.eid.utils.FileUtils.deleteImages();
        startActivity(new Intent(this, IdeGatStep1Activity.class));
    }

    @OnClick(R2.id.bt_next_step_act_ide_info_result)
    public void nextStep(View view) {
        com.ixlerix.eid.utils.FileUtils.deleteImages();
        IntentUtils.startLiveDetectForResult(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Logger.d(" 109 requestCode = " + requestCode + " resultCode = " + resultCode);
        if (requestCode == 123 && resultCode == RESULT_OK) {
            if (data == null) {
                return;
            }
            Bundle extras = data.getBundleExtra("result");
            if (extras == null) {
                return;
            }

            String mRezion = extras.getString("mMove");
            // This read replaces the value from the line above, so the "mRezion" value is the one
            // logged and forwarded as the failure reason.
            mRezion = extras.getString("mRezion");
            boolean isLivePassed = extras.getBoolean("check_pass");
            byte[] picbyte = extras.getByteArray("pic_result");
            Logger.d(picbyte == null ? "picbyte=null" : "" + picbyte.length);
            Logger.d("    isLivePassed   " + isLivePassed + "   mRezion=" + mRezion);
            // A pass with no picture only shows a toast and stops, so no upload or comparison
            // happens.
            if (isLivePassed) {
                //活体检测通过
                if (picbyte == null) {
                    Toast.makeText(this, "未获取到头像，请重试", Toast.LENGTH_SHORT).show();
                    Toast.makeText(this, "未获取到头像，请重试", Toast.LENGTH_SHORT).show();
                    return;
                }
                Logger.d("" + picbyte.length);
                upLoadAndCompare(picbyte);
            } else {
                //活体检测失败
                Intent intent = new Intent(IdentityInfoResultActivity.this, LiveFailActivity.class);
                intent.putExtra("mRezion", mRezion);

                intent.putExtra("name", name);
                intent.putExtra("ideNum", ideNum);
                intent.putExtra("validDate", validDate);
                intent.putExtra("imgUrl", imgUrl);
                intent.putExtra("itemId", itemId);
                startActivity(intent);
                UploadStatusOKGo.upload(false);
            }
        }
    }

    /**
     * Decodes the face bytes at scale 1 and writes them to a file named "face". That file is then
     * posted with the token parameters added. Only a response code of 0 continues to faceCompare,
     * which receives the original bytes so the result screen can show them. A non-zero code or an
     * error stops the flow without any message.
     */
    private void upLoadAndCompare(final byte[] pic_result) {
        Bitmap bitmap = FileUtils.getBitmapByBytesAndScale(pic_result, 1);
        File picFile = BitmapUtils.writeBitmapToFile(bitmap, "face");

        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.UPLOAD_IMG)
                .params("file", picFile))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        UploadImgResponse uploadImgResponse = new Gson().fromJson(s, UploadImgResponse.class);
                        if (uploadImgResponse.code == 0) {
                            //人脸比对
                            faceCompare(uploadImgResponse, pic_result);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                    }
                });

    }

    /**
     * Posts the uploaded face URL, the card portrait URL and the item id for comparison. On code
     * 0, it deletes the card images and opens IdentityResultActivity, tagged with this activity's
     * name as its source. A non-zero code or an error leaves the user on this screen.
     */
    private void faceCompare(UploadImgResponse uploadImgResponse, final byte[] pic_result) {
        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.FACE_COMPARE)
                .params("faceUrl", uploadImgResponse.url)
                .params("imgUrl", imgUrl)
                .params("itemId", itemId))
                .execute(new JsonCallback<LzyResponse<FaceCompareResponse>>() {
                    @Override
                    public void onSuccess(LzyResponse<FaceCompareResponse> result, Call call, Response response) {
                        if (result.code == 0) {
                            //显示拍照结果
                            com.ixlerix.eid.utils.FileUtils.deleteImages();
                            Intent intent = new Intent(IdentityInfoResultActivity.this, IdentityResultActivity.class);
                            intent.putExtra("source", "IdentityInfoResultActivity");

                            // The item id forwarded here comes from the comparison response, not
                            // from the itemId field.
                            intent.putExtra("itemId", result.obj.itemId);
                            intent.putExtra("name", name);
                            intent.putExtra("ideNum", ideNum);
                            intent.putExtra("validDate", validDate);
                            intent.putExtra("imgUrl", imgUrl);
                            // The result "0" maps to isSuccess true; any other value, such as "1",
                            // maps to false.
                            intent.putExtra("isSuccess", "0".equals(result.obj.result) ? true : false);

                            // The raw bytes travel in the intent, and IdentityResultActivity
                            // decodes them to show the live face.
                            intent.putExtra("pic_result", pic_result);
                            startActivity(intent);
                        }
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                    }
                });
    }

    @Override
    protected void onToolBarBackPressed() {
        backTo();
    }

    /**
     * When opened from history, this only finishes. Otherwise, it opens step 1 first, so the user
     * returns to the start of the flow.
     */
    private void backTo() {
        if (!isFromHistory) {
            startActivity(new Intent(this, IdeGatStep1Activity.class));
        }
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
}
