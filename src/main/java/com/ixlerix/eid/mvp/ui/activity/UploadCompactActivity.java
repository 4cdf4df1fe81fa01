/*
 * Lets the user photograph or pick an authorization document, then uploads it in two steps and
 * moves on to PhoneCheInputActivity. take opens PhotoDialog and hands capture or gallery picking
 * to TakePhoto, which is created lazily in getTakePhoto and reports back through takeSuccess,
 * takeFail or takeCancel. takeSuccess stores the compressed file in sucFile and sets isTakeSuc;
 * both showPhoto and sure do nothing until then. sure uploads the file, and on code 0 uploadUrl
 * posts the returned URL with itemId. TakePhoto's permission checks go through invoke, which keeps
 * invokeParam so onRequestPermissionsResult can resume the pending call.
 */
package com.ixlerix.eid.mvp.ui.activity;

import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.jaeger.library.StatusBarUtil;
import com.jph.takephoto.app.TakePhoto;
import com.jph.takephoto.app.TakePhotoImpl;
import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.InvokeParam;
import com.jph.takephoto.model.TContextWrap;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.permission.InvokeListener;
import com.jph.takephoto.permission.PermissionManager;
import com.jph.takephoto.permission.TakePhotoInvocationHandler;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.orhanobut.logger.Logger;
import com.ixlerix.eid.R;
import com.ixlerix.eid.base.BaseActivity;
import com.ixlerix.eid.bean.SimpleResponse;
import com.ixlerix.eid.bean.UploadImgResponse;
import com.ixlerix.eid.constants.HttpConstants;
import com.ixlerix.eid.utils.core.TokenUtils;
import com.ixlerix.eid.view.dialog.ImageDialog;
import com.ixlerix.eid.view.dialog.PhotoDialog;

import java.io.File;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Response;

public class UploadCompactActivity extends BaseActivity implements TakePhoto.TakeResultListener, InvokeListener {

    /**
     * Read from the intent in onCreate; itemId goes into the URL request, and all three are
     * forwarded to PhoneCheInputActivity.
     */
    private String itemId;
    private String name;
    private String ideNum;

    @BindView(R.id.tv_title_header_act_ide_gat)
    TextView tvTitleHeader;
    @BindView(R.id.iv_compact_act_upload_compact)
    ImageView ivCompactActUploadCompact;
    @BindView(R.id.bt_sure_act_upload_compact)
    Button btSure;
    //压缩配置
    CompressConfig compressConfig = new CompressConfig.Builder().setMaxSize(800 * 1024).setMaxPixel(1800).create();
    /**
     * Set to true only in takeSuccess and never reset, so once one image is taken, later failures
     * or cancels leave the previous image usable.
     */
    private boolean isTakeSuc = false;
    private File sucFile;
    private TakePhoto takePhoto;
    /**
     * Kept by invoke when a permission check returns WAIT, then handed back in
     * onRequestPermissionsResult to continue the suspended TakePhoto call.
     */
    private InvokeParam invokeParam;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_compact);

        ButterKnife.bind(this);

        StatusBarUtil.setColor(this, getResources().getColor(R.color.blue), 0);

        tvTitleHeader.setText("授权书上传");

        itemId = getIntent().getStringExtra("itemId");
        name = getIntent().getStringExtra("name");
        ideNum = getIntent().getStringExtra("ideNum");
    }

    /**
     * 返回上一级页面
     */
    @OnClick(R.id.iv_back_header)
    public void back(View v) {
        // When the inherited btUtil.check() returns true, the click is ignored.
        if (btUtil.check()) {
            return;
        }
        finish();
    }

    /**
     * 拍照
     */
    @OnClick(R.id.iv_take_compact_act_upload_compact)
    public void take(View v) {
        if (btUtil.check()) {
            return;
        }

        PhotoDialog photoDialog = new PhotoDialog(this, null);
        photoDialog.setPhotoListener(v1 -> {
            // Each capture gets a new file named by the current time in milliseconds under temp on
            // external storage; the parent folder is created first so the camera has somewhere to
            // write.
            File file = new File(Environment.getExternalStorageDirectory(), "/temp/" + System.currentTimeMillis() + ".jpg");
            if (!file.getParentFile().exists()) file.getParentFile().mkdirs();
            Uri imageUri = Uri.fromFile(file);

            if (photoDialog.isShowing()) photoDialog.dismiss();

            getTakePhoto().onEnableCompress(compressConfig, true);
            getTakePhoto().onPickFromCapture(imageUri);
        }, v2 -> {
            if (photoDialog.isShowing()) photoDialog.dismiss();

            getTakePhoto().onPickFromGallery();
            getTakePhoto().onEnableCompress(compressConfig, true);

        });
        photoDialog.show();
    }

    /**
     * 点击照片显示大图
     */
    @OnClick(R.id.iv_compact_act_upload_compact)
    public void showPhoto(View v) {
        // Nothing to enlarge until a photo has succeeded.
        if (!isTakeSuc)
            return;
        ImageDialog dialog = new ImageDialog(this);
        dialog.setImage(sucFile);
        dialog.show();
    }

    /**
     * 点击确定
     */
    @OnClick(R.id.bt_sure_act_upload_compact)
    public void sure(View v) {
        if (btUtil.check()) {
            return;
        }

        // Uploading needs a captured image; without one the click is silently ignored.
        if (!isTakeSuc)
            return;

        // The loading indicator stays up across both requests on success and is hidden only in
        // uploadUrl's callbacks, or on any error branch here.
        showLoading();
        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.UPLOAD_IMG).params("file", sucFile)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                UploadImgResponse uploadImgResponse = new Gson().fromJson(s, UploadImgResponse.class);
                // Code 0 carries the stored image url for the second request; otherwise any
                // non-empty error text is shown, and code 1002 also triggers autoLogin.
                if (uploadImgResponse.code == 0) {
                    uploadUrl(uploadImgResponse.url);
                } else {
                    hideLoading();
                    if (!TextUtils.isEmpty(uploadImgResponse.error))
                        UploadCompactActivity.this.onError(uploadImgResponse.error);
                    if (uploadImgResponse.code == 1002)
                        autoLogin();
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                // Network failures only hide the loading indicator; no message is shown.
                hideLoading();
            }
        });
    }

    /**
     * 把图片的地址上传
     */
    private void uploadUrl(String url) {
        // Links the uploaded image, sent as authorizUrl, to the item; every branch below hides the
        // loading indicator.
        TokenUtils.wrapTokenParams(OkGo.post(HttpConstants.UPLOAD_COMPACT).params("itemId", itemId)
                .params("authorizUrl", url)).execute(new StringCallback() {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                SimpleResponse simpleResponse = new Gson().fromJson(s, SimpleResponse.class);
                // Code 0 continues to phone input with the same extras this screen received; code
                // 1002 re-logs in; other codes show the error text if there is any.
                if (simpleResponse.code == 0) {
                    hideLoading();
                    Intent intent = new Intent(UploadCompactActivity.this, PhoneCheInputActivity.class);
                    intent.putExtra("itemId", itemId);
                    intent.putExtra("name", name);
                    intent.putExtra("ideNum", ideNum);
                    startActivity(intent);
                } else if (simpleResponse.code == 1002) {
                    hideLoading();
                    autoLogin();
                } else {
                    hideLoading();
                    if (!TextUtils.isEmpty(simpleResponse.error)) {
                        UploadCompactActivity.this.onError(simpleResponse.error);
                    }
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                hideLoading();
            }
        });
    }

    /**
     * 以下为 拍照的封装
     */
    public TakePhoto getTakePhoto() {
        // Created once and reused; binding through TakePhotoInvocationHandler routes TakePhoto
        // calls through this activity's invoke permission check before they run.
        if (takePhoto == null) {
            takePhoto = (TakePhoto) TakePhotoInvocationHandler.of(this).bind(new TakePhotoImpl(this, this));
        }
        return takePhoto;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Lets TakePhoto save its pending capture state so a result can still be handled if the
        // activity is recreated.
        getTakePhoto().onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera and gallery results must reach TakePhoto, which then calls takeSuccess, takeFail
        // or takeCancel.
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionManager.TPermissionType type = PermissionManager.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Uses the invokeParam saved in invoke to carry on with, or abandon, the operation that
        // waited for permission.
        PermissionManager.handlePermissionsResult(this, type, invokeParam, this);
    }

    @Override
    public void takeSuccess(TResult result) {
        Logger.i("takeSuccess：" + result.getImage().getCompressPath());
        ArrayList<TImage> imgList = result.getImages();
        Logger.e(imgList.size() + "    " + imgList.get(0).getOriginalPath());
        // The first image's compressed path is used, so the uploaded and previewed file is the
        // compressed copy.
        String path = result.getImages().get(0).getCompressPath();

        sucFile = new File(path);
        // Disk and memory caches are skipped so the preview always shows the file's current
        // content.
        Glide.with(this).load(sucFile).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE).skipMemoryCache(true)).into(ivCompactActUploadCompact);
        // Clears the placeholder background behind the loaded photo.
        ivCompactActUploadCompact.setBackgroundResource(0);
        isTakeSuc = true;

        // Switching the button to the blue background signals that upload is now possible.
        btSure.setBackground(getResources().getDrawable(R.drawable.bg_bt_blue));
    }

    @Override
    public void takeFail(TResult result, String msg) {
        // Failure and cancel only log, leaving isTakeSuc and sucFile as they were.
        Logger.i("takeFail:" + msg);
    }

    @Override
    public void takeCancel() {
        Logger.i(getResources().getString(R.string.msg_operation_canceled));
    }

    @Override
    public PermissionManager.TPermissionType invoke(InvokeParam invokeParam) {
        PermissionManager.TPermissionType type = PermissionManager.checkPermission(TContextWrap.of(this), invokeParam.getMethod());
        // WAIT means a runtime request is pending, so the call is remembered for
        // onRequestPermissionsResult.
        if (PermissionManager.TPermissionType.WAIT.equals(type)) {
            this.invokeParam = invokeParam;
        }
        return type;
    }

    /**
     * 以下为 权限处理的封装 6.0系统需要
     *
     * @param permission  请求权限的数据
     * @param requestCode 返回码
     */
    @TargetApi(23)
    public void requestPermissionsSafely(String[] permission, int requestCode) {
        // Below API 23 nothing is requested, and hasPermission returns true, since such systems
        // grant permissions at install time.
        if (Build.VERSION.SDK_INT >= 23) {
            requestPermissions(permission, requestCode);
        }
    }

    @TargetApi(23)
    public boolean hasPermission(String per) {
        if (Build.VERSION.SDK_INT >= 23) {
            return checkSelfPermission(per) == PackageManager.PERMISSION_GRANTED;
        }
        return true;
    }
}
