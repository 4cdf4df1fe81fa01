/*
 * Collects photos of both sides of an identity card, submits them for recognition, then opens the
 * second step with the details that come back. Router extras are injected in onCreate and saved
 * through IDCardInfoUtils. Each photo button asks for camera permission and launches
 * CameraActivity, and onActivityResult compresses, rotates and stores the capture as the front or
 * back file. Submission chains three requests: the front upload, the back upload, then a request
 * that sends both returned URLs, with one progress dialog spanning all three. The isFrontCom and
 * isBackCom flags gate submission and are cleared after a successful check or on a "reset" event.
 */
package com.ixlerix.eid.mvp.ui.activity.identity;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.utils.CustomToast;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.ixlerix.clientapp.module.jiexinapi.api.jxdialog.DialogUtils;
import com.ixlerix.eid.R;
import com.ixlerix.eid.bean.MessageEvent;
import com.ixlerix.eid.bean.SubmitIdePhotoResponse;
import com.ixlerix.eid.bean.UploadImgResponse;
import com.ixlerix.eid.constants.AppConstants;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.mvp.ui.HistoryRecordActivity;
import com.ixlerix.eid.mvp.ui.activity.camera.CameraActivity;
import com.ixlerix.eid.utils.BitmapUtils;
import com.ixlerix.eid.utils.FileUtils;
import com.ixlerix.eid.utils.core.IDCardInfoUtils;
import com.ixlerix.eid.utils.core.TokenUtils;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Registered under this router path, so other screens open it by path and pass deviceId,
 * deviceType, homeId, isUploadIdCardInfo and source as extras.
 */
@Route(path = "/eid/IdeGatStep1")
public class IdeGatStep1Activity extends BaseActivity {

    @BindView(R.id.iv_show_front_act_ide_gat)
    ImageView ivShowFrontActIdeGat;
    @BindView(R.id.iv_show_back_act_ide_gat)
    ImageView ivShowBackActIdeGat;
    @BindView(R.id.bt_sublime_act_ide_gat)
    TextView btSublimeActIdeGat;
    /**
     * Filled from the launch extras of these names when inject runs in onCreate. The numeric and
     * boolean fields keep their defaults when an extra is absent.
     */
    @Autowired(name = "isUploadIdCardInfo")
    boolean isUpload;
    @Autowired(name = "deviceId")
    int mDeviceId;
    @Autowired(name = "deviceType")
    int mDeviceType;
    @Autowired(name = "homeId")
    int mHomeId;
    @Autowired(name = "source")
    String mSource;


    /**
     * mFile holds the latest camera output. fileFront and fileBack hold the per-side copies, and
     * those copies are what gets uploaded.
     */
    private File mFile;
    private File fileFront;
    private File fileBack;
    private RxPermissions rxPermissions;
    /**
     * Each flag becomes true once its side has been processed in onActivityResult; submit and the
     * button both need the two flags set.
     */
    private boolean isFrontCom = false;
    private boolean isBackCom = false;

    /**
     * URLs returned by the two uploads, which checkIde then sends as frontImage and backImage.
     */
    private String urlFront, urlBack;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_identity_gather);
        // Injection has to run before the saves below, or they would store the field defaults
        // instead of the launch extras.
        ARouter.getInstance().inject(this);
        IDCardInfoUtils.setUploadStatus(isUpload);
        IDCardInfoUtils.saveSource(mSource);
        IDCardInfoUtils.saveDeviceId(mDeviceId);
        IDCardInfoUtils.saveDeviceType(mDeviceType);
        IDCardInfoUtils.saveHomeId(mHomeId);

        rxPermissions = new RxPermissions(this);
        rxPermissions.request("");

        // Registration is undone in onDestroy.
        EventBus.getDefault().register(this);

        // Enabled only in onActivityResult, after both sides have been captured.
        btSublimeActIdeGat.setEnabled(false);
    }

    /**
     * Clears both flags, so submit returns early until both sides are captured again, and reloads
     * the placeholder images with caching bypassed.
     */
    private void onClear() {
        isFrontCom = false;
        isBackCom = false;
        Glide.with(this)
                .load(R.mipmap.pic_id_positive_n3x)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(ivShowFrontActIdeGat);
        Glide.with(this)
                .load(R.mipmap.pic_id_back_n2x)
                .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true))
                .into(ivShowBackActIdeGat);

    }

    @OnClick(R.id.iv_history)
    public void onStartHistory(){
        // Passes the source extra on, so the history screen gets the same value this screen was
        // opened with.
        Intent intent = new Intent(this, HistoryRecordActivity.class);
        intent.putExtra("source",mSource);
        startActivity(intent);
    }

    @OnClick(R.id.iv_add_front_act_ide_gat)
    public void takePhotoFront(View view) {
        // The camera opens only when permission is granted; a denial does nothing.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startCamera(true);
                    }
                });
    }

    @OnClick(R.id.iv_add_back_act_ide_gat)
    public void takePhotoBack(View view) {
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        startCamera(false);
                    }
                });
    }

    /**
     * Creates a fresh output file and launches the camera screen with the request code that
     * onActivityResult matches on.
     */
    private void startCamera(boolean isFront) {
        Intent intent = new Intent(this, CameraActivity.class);
        mFile = FileUtils.createImageFile("mFile");
        intent.putExtra("file", mFile.toString());
        // The pixel cap passed to the camera screen is 1920 × 1080 × 4 = 8,294,400.
        int maxPicturePixels = 1920 * 1080 * 4;
        intent.putExtra("maxPicturePixels", maxPicturePixels);
        // The side flag goes through the camera screen and comes back in the result, which is how
        // onActivityResult knows which slot to fill.
        intent.putExtra("isFront",isFront);
        startActivityForResult(intent, AppConstants.TAKE_PHOTO_CUSTOM);
    }

    @OnClick(R.id.bt_sublime_act_ide_gat)
    public void submit(View view) {
        // Guards a click even though the button starts disabled; both sides must be processed
        // first.
        if (!isFrontCom || !isBackCom) {
            return;
        }
        uploadFront();
    }

    /**
     * First link of the chain. It shows the progress dialog, which later callbacks hide on failure
     * or when checkIde finishes.
     */
    private void uploadFront() {
        DialogUtils.showProgrssDialog(this);

        TokenUtils.wrapTokenParams(OkGo.<String>post(HttpConstants.UPLOAD_IMG).params("file", fileFront))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        Logger.d(response);
                        UploadImgResponse uploadImgResponse = new Gson().fromJson(response, UploadImgResponse.class);
                        // Code 0 means success. The returned URL is stored, and only then does the
                        // back upload start, so the requests run one after another.
                        if (uploadImgResponse.code == 0) {
                            urlFront = uploadImgResponse.url;
                            uploadBack(fileBack, urlFront);
                        } else {
                            // On failure the chain stops here; a toast appears only when the
                            // server sent a non-empty error text.
                            DialogUtils.hideProgressDialog();
                            if (!TextUtils.isEmpty(uploadImgResponse.error)) {
                                CustomToast.showLong(uploadImgResponse.error);
                            }
                            int code = uploadImgResponse.code;

                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.hideProgressDialog();
                        // Transport or parse failures hide the dialog and show the exception text.
                        CustomToast.showLong(e.toString());
                    }
                });
    }

    /**
     * The parameters shadow the fields of the same names; uploadFront passes in the field values.
     */
    private void uploadBack(File fileBack, String urlFront) {
        TokenUtils.wrapTokenParams(OkGo.<String>post(HttpConstants.UPLOAD_IMG).params("file", fileBack))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        Logger.d(response);
                        UploadImgResponse uploadImgResponse = new Gson().fromJson(response, UploadImgResponse.class);
                        if (uploadImgResponse.code == 0) {
                            urlBack = uploadImgResponse.url;
                            // Both URLs exist at this point, so the recognition request can run.
                            checkIde(urlFront, urlBack);
                        } else {
                            int code = uploadImgResponse.code;
                            // A failed back upload ends the chain, hiding the dialog without a
                            // message.
                            DialogUtils.hideProgressDialog();
                        }
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.hideProgressDialog();
                    }
                });
    }

    /**
     * Final link. It sends both image URLs and, on success, stores the returned card data and
     * opens step two.
     */
    private void checkIde(String urlFront, String urlBack) {
        TokenUtils.wrapTokenParams(OkGo.<String>post(HttpConstants.SUBMIT_IDE_PHOTO)
                .params("frontImage", urlFront)
                .params("backImage", urlBack))
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(String response, Call call, okhttp3.Response response2) {
                        SubmitIdePhotoResponse ideIdInfoResponse = new Gson().fromJson(response, SubmitIdePhotoResponse.class);
                        if (ideIdInfoResponse.code == 0) {
                            // Saved through IDCardInfoUtils, and the name, number, valid date,
                            // borrower id and needCheck flag are also passed directly as extras.
                            IDCardInfoUtils.saveIdCard(ideIdInfoResponse.obj);
                            SubmitIdePhotoResponse.IdeIdInfo idCard = ideIdInfoResponse.obj;
                            Intent intent = new Intent(IdeGatStep1Activity.this, IdeGatStep2Activity.class);
                            intent.putExtra("name", idCard.borrowerName);
                            intent.putExtra("cardNum", idCard.cardNum);
                            intent.putExtra("validDate", idCard.validDate);
                            intent.putExtra("borrowerId", idCard.borrowerId);
                            intent.putExtra("needCheck",ideIdInfoResponse.needCheck);
                            startActivity(intent);

                            // Resets this screen so that coming back to it requires new captures.
                            onClear();
                        } else if (ideIdInfoResponse.code == 1002) {

                        } else {
                            // Any other non-zero code shows the server error text when there is
                            // one.
                            if (ideIdInfoResponse.error != null) {
                                CustomToast.showLong(ideIdInfoResponse.error);
                            }
                        }
                        // Reached for every code in the success callback, so the dialog closes
                        // whatever the outcome, including code 1002, which shows nothing.
                        DialogUtils.hideProgressDialog();
                    }

                    @Override
                    public void onError(Call call, okhttp3.Response response, Exception e) {
                        super.onError(call, response, e);
                        DialogUtils.hideProgressDialog();
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode -1 (the platform's RESULT_OK) and 200 share one branch; other codes, such as
        // a cancel, are ignored.
        switch (resultCode) {
            case -1:
            case 200:
                if (requestCode == AppConstants.TAKE_PHOTO_CUSTOM) {
                    mFile = new File(data.getStringExtra("file"));
                    // If the camera screen leaves out isFront, the capture is treated as the front
                    // side.
                    boolean isFront = data.getBooleanExtra("isFront", true);
                    // Compresses to at most 1920 × 1080 = 2,073,600 pixels, rotates, and writes
                    // the bitmap back to a file, all on the io scheduler, then delivers the file
                    // on the main thread for the view updates.
                    Flowable.just(mFile)
                            .map(file -> BitmapUtils.compressToResolution(file, 1920 * 1080))
                            .map(BitmapUtils::rotate2)
                            .map(bitmap -> BitmapUtils.writeBitmapToFile(bitmap, "mFile"))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(file -> {
                                // The processed file is copied into a file for this side, shown
                                // with caching bypassed so the view reads it as it is now, and the
                                // side's flag is set.
                                if (isFront) {
                                    fileFront = FileUtils.createImageFile("fileFront");
                                    FileUtils.copyFileOrThrow(file, fileFront);
                                    Glide.with(IdeGatStep1Activity.this)
                                            .load(fileFront)
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .into(ivShowFrontActIdeGat);
                                    Logger.d(fileFront.getAbsolutePath() + "   " + fileFront.length());
                                    isFrontCom = true;
                                } else {
                                    fileBack = FileUtils.createImageFile("fileBack");
                                    FileUtils.copyFileOrThrow(file, fileBack);
                                    Glide.with(IdeGatStep1Activity.this)
                                            .load(fileBack)
                                            .apply(new RequestOptions()
                                                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                                                    .skipMemoryCache(true))
                                            .into(ivShowBackActIdeGat);
                                    Logger.d(fileBack.getAbsolutePath() + "   " + fileBack.length());
                                    isBackCom = true;
                                }
                                // The button turns on only after the second side finishes,
                                // whichever order the sides were taken in.
                                if (isFrontCom && isBackCom) {
                                    btSublimeActIdeGat.setEnabled(true);
                                }
                            }, throwable -> CustomToast.showLong(throwable.toString()));
                }
        }
    }


    /**
     * A "reset" message from the event bus restores the placeholders, disables the button and
     * clears both flags; other messages are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        if ("reset".equals(event.getMsg())) {
            ivShowFrontActIdeGat.setImageResource(R.mipmap.pic_id_positive_n3x);
            ivShowBackActIdeGat.setImageResource(R.mipmap.pic_id_back_n2x);
            btSublimeActIdeGat.setEnabled(false);
            isBackCom = false;
            isFrontCom = false;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register call in onCreate.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Delegates to the base class first so its permission handling still runs.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissions[0].equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            int grantResult = grantResults[0];
        }
    }
}
