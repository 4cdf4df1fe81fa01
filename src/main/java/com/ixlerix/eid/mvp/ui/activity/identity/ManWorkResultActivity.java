/*
 * Shows the outcome of a manual review of an identity check: a pass or fail icon and message, the
 * person's name, ID number and validity date, an ID image and a face image. Apart from the fixed
 * title, this data comes from the launching Intent. The face image is read from a byte array or a
 * URL depending on the "source" extra, and Glide loads the images with caching turned off. The
 * report button opens UploadCompactActivity with the item id, name and ID number, and it is hidden
 * when the review failed. Back from the header icon or the hardware key goes through backTo, which
 * returns to IdeGatStep1Activity unless the screen was opened from the history list.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.jaeger.library.StatusBarUtil;
import com.livedetect.utils.FileUtils;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.mvp.ui.activity.UploadCompactActivity;

//人工审核结果界面
public class ManWorkResultActivity extends BaseActivity {

    @BindView(R.id.iv_result_act_manwork_result)
    ImageView ivResult;

    @BindView(R.id.tv_result_act_manwork_result)
    TextView tvResult;

    @BindView(R.id.bt_get_report_act_manwork_result)
    Button btGetReport;


    @BindView(R.id.tv_name_act_manwork_result)
    TextView tvName;

    @BindView(R.id.tv_identity_num_act_manwork_result)
    TextView tvIdentityNum;


    @BindView(R.id.tv_time_act_manwork_result)
    TextView tvTime;

    @BindView(R.id.iv_face1_act_manwork_result)
    ImageView ivFace1;

    @BindView(R.id.iv_face2_act_manwork_result)
    ImageView ivFace2;

    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeaderActIdeGat;

    /**
     * Names the launching screen. It is compared against HistoryRecordActivity and
     * IdentityResultActivity to choose how the face photo is loaded and where back leads.
     */
    private String source;
    private String itemId;
    /**
     * These start empty but are replaced by the Intent's values, which are null when an extra is
     * absent. They are forwarded unchanged to the upload screen.
     */
    private String name="";
    private String ideNum="";
    private String validDate="";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_manwork_result);
        // Binding must follow setContentView so that the required views exist; it fills the
        // @BindView fields used below.
        ButterKnife.bind(this);
        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);
        tvTitleHeaderActIdeGat.setText("身份证核验结果");

        Intent intent =getIntent();
        // Returning here leaves the result icon, the photos and the text views unset.
        if (intent ==null){
            return;
        }
        source =intent.getStringExtra("source");
        itemId =intent.getStringExtra("itemId");
        name =intent.getStringExtra("name");
        ideNum =intent.getStringExtra("ideNum");
        validDate =intent.getStringExtra("validDate");
        String imgUrl =intent.getStringExtra("imgUrl");
        String faceUrl =intent.getStringExtra("faceUrl");//人脸照片

        Logger.i("itemId=" + itemId + "   imgUrl=" + imgUrl);

        //是否成功
        boolean isSuccess = intent.getBooleanExtra("isSuccess", false);
        if (isSuccess) {
            ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_success3x));
            tvResult.setText("人工审核通过!");
        } else {
            ivResult.setBackground(getResources().getDrawable(R.mipmap.icon_sjhyz_fail2x));
            tvResult.setText("人工审核失败!");
            btGetReport.setVisibility(View.GONE);
        }

        //来自历史记录的话  从网络加载人脸照片
        if ("HistoryRecordActivity".equals(source)) {
            if (!TextUtils.isEmpty(faceUrl)) {
                // Disk and memory caching are both turned off, so the image is fetched from the
                // URL again each time the screen opens.
                Glide.with(this).load(faceUrl)
                        .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFace2);
            }
        } else if ("IdentityResultActivity".equals(source)) { //来自身份证核验结果 优先显示传入的照片数据
            // Bytes passed in take priority over faceUrl, and the URL is tried only when the byte
            // array is absent. A byte array that yields no bitmap leaves ivFace2 empty without
            // falling back to the URL.
            byte[] picResultBytes =intent.getByteArrayExtra("pic_result");
            if (picResultBytes != null){
               Bitmap  bp =FileUtils.getBitmapByBytesAndScale(picResultBytes,1);
               if (bp !=null)
                    ivFace2.setImageBitmap(bp);
            }else{
                if (!TextUtils.isEmpty(faceUrl)) {
                    Glide.with(this).load(faceUrl)
                            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFace2);
                }
            }
        }
        // The ID image is loaded for every source, including ones matching neither branch above,
        // whereas the face image stays empty for those.
        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(this).load(imgUrl)
                    .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivFace1);
        }

        tvName.setText(name);
        tvIdentityNum.setText(ideNum);
        tvTime.setText(validDate);

    }

    /**
     * Only visible after a passed review. itemId, name and ideNum are passed through as they are
     * and may be null if the launcher omitted them.
     */
    @OnClick(R.id.bt_get_report_act_manwork_result)
    public void getReport(View view) {
        //去上传界面
        Intent uploadIntent =new Intent(this, UploadCompactActivity.class);
        uploadIntent.putExtra("itemId",itemId);
        uploadIntent.putExtra("name",name);
        uploadIntent.putExtra("ideNum",ideNum);
        Logger.i("itemId="+itemId);
        startActivity(uploadIntent);
    }

    //返回按钮
    @OnClick(R.id.iv_back_header)
    public void back(View view) {
        // When btUtil.check() returns true, the tap is ignored. The hardware back key in onKeyDown
        // skips this check.
        if (btUtil.check()) return;
        backTo();
    }

    private void backTo() {
        // Example: with source "IdentityResultActivity" or null, this starts IdeGatStep1Activity
        // with FLAG_ACTIVITY_CLEAR_TOP, which finishes the screens above it when it is already in
        // the task. With source "HistoryRecordActivity", it only finishes and so returns to the
        // history list.
        if (!"HistoryRecordActivity".equals(source)) {  //不是历史记录界面 就去到验证首页
            Intent intent = new Intent(this, IdeGatStep1Activity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only ACTION_DOWN is handled. Returning true consumes the key, so the default back
        // handling does not also finish the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {  //整个页面统一处理返回事件
            backTo();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
