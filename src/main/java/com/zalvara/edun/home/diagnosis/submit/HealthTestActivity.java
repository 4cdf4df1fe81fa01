/*
 * Collects two palm photos and the tester's details, uploads each photo as soon as it is chosen,
 * and sends a new or changed health report. The photo state lives in mPaths and mKeys, indexed by
 * hand: a path without a key means that photo's upload is still pending, and a submit needs both
 * keys. The capture dialog answers over the event bus, which starts a camera or album activity,
 * and that activity's result fills the hand held in mCaptureHand. For a new test, each change and
 * every onPause write the form to the local draft table; a successful send deletes the draft and
 * moves on to the submitted screen.
 */
package com.zalvara.edun.home.diagnosis.submit;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bumptech.glide.Glide;
import com.dorlelor.edun.qiniu.mvp.ICompressUploadView;
import com.dorlelor.edun.qiniu.mvp.ImagePresenter;
import com.hwangjr.rxbus.RxBus;
import com.hwangjr.rxbus.annotation.Subscribe;
import com.hwangjr.rxbus.annotation.Tag;
import com.qiniu.android.http.ResponseInfo;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.zalvara.edun.common.base.BaseActivity;
import com.zalvara.edun.db.table.health.HealthTempTable;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.gallery.ImagePreviewInfo;
import com.zalvara.edun.home.gallery.PalmPreviewActivity;
import com.zalvara.edun.home.model.ReportListItem;
import com.zalvara.edun.home.model.SubmitHealthReq;
import com.zalvara.edun.utils.StorageUtil;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

/**
 * 手诊检测: the palm photos (camera or album through CaptureDialogFragment, each uploaded through
 * ImagePresenter) and the tester's name, sex, age and shot time. A new test is kept as a draft in
 * the health table until it is submitted. Extras: edit (change the report r_id), report (a
 * ReportListItem whose sent data fills the form), previewReport (only show it).
 */
@Route(path = "/home/HealthTest")
public class HealthTestActivity extends BaseActivity implements IHealthTestView, ICompressUploadView {

    /**
     * These serve as indexes into mPaths and mKeys and as the tag for uploads and the preview, so
     * index 0 of those arrays is never used.
     */
    public static final int HAND_LEFT = 1;
    public static final int HAND_RIGHT = 2;

    /**
     * Camera and album results fill the slot of mCaptureHand; a preview result carries the hands
     * deleted there instead.
     */
    static final int REQUEST_CAMERA = 1;
    static final int REQUEST_ALBUM = 2;
    static final int REQUEST_PREVIEW = 3;

    /**
     * Kept across recreation, because the activity can be recreated while the camera or album is
     * open; without them the returned photo would have no hand and no file.
     */
    private static final String STATE_CAPTURE_HAND = "captureHand";
    private static final String STATE_CAMERA_PATH = "cameraPath";

    View mVSubmitTest;
    ImageView mIvLeftHand;
    ImageView mIvCaptureLeft;
    FrameLayout mFlLeftHand;
    ImageView mIvRightHand;
    ImageView mIvCaptureRight;
    FrameLayout mFlRightHand;
    EditText mEtNickName;
    TextView mTvSex;
    EditText mEtAge;
    TextView mTvShotTime;
    View mDeleteLeftHand;
    View mDeleteRightHand;

    private TextView mTvMyReport;

    private HealthTestPresenter mPresenter;
    private ImagePresenter mImagePresenter;

    private boolean mEdit;
    private boolean mPreviewReport;
    private int mReportId;
    private ReportListItem mReport;
    private boolean mSubmitted;

    /** 0 男, 1 女, -1 not chosen */
    private int mSex = -1;
    /** 0 上午, 1 下午, -1 not chosen */
    private int mShotTime = -1;
    /** local path and uploaded URL of each hand, by HAND_LEFT / HAND_RIGHT */
    private final String[] mPaths = new String[3];
    /**
     * A non-null path with a null key means the upload has not finished; for a sent report both
     * arrays hold the same URL.
     */
    private final String[] mKeys = new String[3];

    /** the hand the capture dialog was opened for; 0 when none */
    private int mCaptureHand;
    /**
     * The file the camera is told to write to; onActivityResult checks that it exists before using
     * it.
     */
    private String mCameraPath;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_health_activity_test);
        Intent intent = getIntent();
        mEdit = intent.getBooleanExtra("edit", false);
        mPreviewReport = intent.getBooleanExtra("previewReport", false);
        mReportId = intent.getIntExtra("r_id", 0);
        mReport = (ReportListItem) intent.getSerializableExtra("report");
        // Only the pending capture is restored here; the form fields come from the report or the
        // draft below.
        if (savedInstanceState != null) {
            mCaptureHand = savedInstanceState.getInt(STATE_CAPTURE_HAND);
            mCameraPath = savedInstanceState.getString(STATE_CAMERA_PATH);
        }

        mPresenter = new HealthTestPresenter(this, this);
        registerPresenter(mPresenter);
        mImagePresenter = new ImagePresenter(this);
        registerPresenter(mImagePresenter);
        // Registered so that the capture dialog's photo and album events reach onTakePhoto and
        // onChooseAlbum; onDestroy unregisters it.
        RxBus.get().register(this);

        mTvMyReport = findViewById(R.id.tv_my_report);
        mTvMyReport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ARouter.getInstance().build("/home/ReportList").navigation(HealthTestActivity.this);
            }
        });
        mVSubmitTest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmitTest();
            }
        });

        // A passed report fills the form at once; otherwise a new test reads the account's draft,
        // and the answer arrives in onReadTempReport.
        if (mReport != null) {
            showReport(mReport);
        } else if (isDraft()) {
            mPresenter.readTempReport(mPresenter.getAccountId());
        }
        // Preview locks the text fields and hides submit; the pickers and photo actions check
        // mPreviewReport on their own.
        if (mPreviewReport) {
            mEtNickName.setEnabled(false);
            mEtAge.setEnabled(false);
            mVSubmitTest.setVisibility(View.GONE);
        }
        // Draws both photo slots from mPaths as they stand at this point.
        showHand(HAND_LEFT);
        showHand(HAND_RIGHT);
        // The answer arrives in onQueryCommit and decides whether the link to the report list is
        // shown.
        mPresenter.queryCommit(this.<com.zalvara.edun.home.model.report.ReportQueryResp>bindUntilEvent(ActivityEvent.DESTROY));
    }

    /** A new test, not a sent report: its form is the account's draft. */
    private boolean isDraft() {
        return !mEdit && !mPreviewReport;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CAPTURE_HAND, mCaptureHand);
        outState.putString(STATE_CAMERA_PATH, mCameraPath);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen, even briefly to use the camera, stores the form; saveDraft does
        // nothing for edits, previews or after a submit.
        saveDraft();
    }

    @Override
    protected void onDestroy() {
        RxBus.get().unregister(this);
        super.onDestroy();
    }

    private void saveDraft() {
        // Edits and previews must not overwrite the account's draft, and once a submit succeeds
        // the draft has been deleted and must not be written back.
        if (!isDraft() || mSubmitted) {
            return;
        }
        long accountId = mPresenter.getAccountId();
        // Stores the current text, getAge() (0 when the age is blank or not a number), and -1 for
        // a sex or shot time not yet chosen.
        HealthTempTable draft = new HealthTempTable(accountId, mKeys[HAND_LEFT], mPaths[HAND_LEFT],
                mKeys[HAND_RIGHT], mPaths[HAND_RIGHT], getAge(), mShotTime,
                mEtNickName.getText().toString(), mSex);
        mPresenter.saveTempReport(draft, accountId);
    }

    @Override
    public void onReadTempReport(HealthTempTable tempReport) {
        if (tempReport == null) {
            return;
        }
        mEtNickName.setText(tempReport.getMName());
        // An age of 0 means none was typed, so the field is left empty instead of showing 0.
        if (tempReport.getMAge() > 0) {
            mEtAge.setText(String.valueOf(tempReport.getMAge()));
        }
        setSex(tempReport.getMSex());
        setShotTime(tempReport.getMShotTime());
        mPaths[HAND_LEFT] = tempReport.getMLeftHandPath();
        mKeys[HAND_LEFT] = tempReport.getMLeftHandUrlKey();
        mPaths[HAND_RIGHT] = tempReport.getMRightHandPath();
        mKeys[HAND_RIGHT] = tempReport.getMRightHandUrlKey();
        // a photo whose upload had not finished is sent again
        for (int hand = HAND_LEFT; hand <= HAND_RIGHT; hand++) {
            if (mPaths[hand] != null && mKeys[hand] == null) {
                upload(hand);
            }
        }
    }

    private void showReport(ReportListItem report) {
        mEtNickName.setText(report.getName());
        mEtAge.setText(String.valueOf(report.getAge()));
        setSex(report.getSex());
        setShotTime(report.getShotType());
        // The palm print is the comma-joined pair that submit builds, left first; for example
        // "a,b" gives left a and right b, and any part after the second is ignored.
        String palmPrint = report.getShotPalmPrint();
        if (!TextUtils.isEmpty(palmPrint)) {
            String[] urls = palmPrint.split(",");
            for (int i = 0; i < urls.length && i < 2; i++) {
                // A sent photo is already uploaded, so its URL serves both as the path to display
                // and as the key to send again.
                mPaths[HAND_LEFT + i] = urls[i];
                mKeys[HAND_LEFT + i] = urls[i];
            }
        }
    }

    private int getAge() {
        try {
            // Blank or non-numeric text gives 0, which submit treats as missing; " 25 " gives 25
            // after trimming.
            return Integer.parseInt(mEtAge.getText().toString().trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private void setSex(int sex) {
        mSex = sex;
        // Any value other than 0 or 1, such as -1 from an empty draft, shows an empty label.
        mTvSex.setText(sex == 0 ? getString(R.string.home_hand_boy) : sex == 1 ? getString(R.string.home_hand_girl) : "");
    }

    private void setShotTime(int shotTime) {
        mShotTime = shotTime;
        mTvShotTime.setText(shotTime == 0 ? getString(R.string.home_hand_am1) : shotTime == 1 ? getString(R.string.home_hand_pm2) : "");
    }

    /**
     * Shows the photo frame when the hand has a path and the capture button otherwise (hidden in
     * preview); the delete button is always hidden again, so a redraw cancels a delete that a long
     * press had offered.
     */
    private void showHand(int hand) {
        FrameLayout frame = hand == HAND_LEFT ? mFlLeftHand : mFlRightHand;
        ImageView photo = hand == HAND_LEFT ? mIvLeftHand : mIvRightHand;
        ImageView capture = hand == HAND_LEFT ? mIvCaptureLeft : mIvCaptureRight;
        View delete = hand == HAND_LEFT ? mDeleteLeftHand : mDeleteRightHand;
        delete.setVisibility(View.GONE);
        if (mPaths[hand] != null) {
            frame.setVisibility(View.VISIBLE);
            capture.setVisibility(View.GONE);
            Glide.with(this).load(mPaths[hand]).into(photo);
        } else {
            frame.setVisibility(View.GONE);
            capture.setVisibility(mPreviewReport ? View.GONE : View.VISIBLE);
            photo.setImageDrawable(null);
        }
    }

    // ---- photos

    void onCaptureLeftHand() {
        capture(HAND_LEFT);
    }

    void onCaptureRightHand() {
        capture(HAND_RIGHT);
    }

    private void capture(int hand) {
        if (mPreviewReport) {
            return;
        }
        mCaptureHand = hand;
        // The dialog's choice comes back as an event on the bus, not as a return value.
        DialogFragment dialog = (DialogFragment) ARouter.getInstance().build("/home/CaptureDialogFragment").navigation();
        dialog.show(getSupportFragmentManager(), CaptureDialogFragment.TAG);
    }

    @Subscribe(tags = {@Tag(CaptureDialogFragment.RXBUS_PHOTO_TAG)})
    public void onTakePhoto(Object o) {
        // An event arriving while no capture is pending is ignored; mCaptureHand is 0 in that
        // case.
        if (mCaptureHand == 0) {
            return;
        }
        // A time-stamped name gives each shot its own file, so an earlier photo is not
        // overwritten.
        File file = new File(StorageUtil.getFileDir(this, "palm", "camera"), System.currentTimeMillis() + ".jpg");
        mCameraPath = file.getAbsolutePath();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // the camera app writes the picture into this app's file through the app's FileProvider
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", file));
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startForPhoto(intent, REQUEST_CAMERA);
    }

    @Subscribe(tags = {@Tag(CaptureDialogFragment.RXBUS_ALBUM_TAG)})
    public void onChooseAlbum(Object o) {
        if (mCaptureHand == 0) {
            return;
        }
        startForPhoto(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), REQUEST_ALBUM);
    }

    private void startForPhoto(Intent intent, int requestCode) {
        try {
            startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            // No app can handle the request, so the pending hand is cleared and no photo is
            // expected.
            mCaptureHand = 0;
            toast(getString(R.string.home_health_no_photo_app));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result changes anything; a preview result lists the hands deleted
        // there.
        if (resultCode != RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_PREVIEW) {
            // Each returned tag is a hand constant passed in by preview(); onDeleteImg ignores any
            // other value.
            int[] deleted = data == null ? null : data.getIntArrayExtra(PalmPreviewActivity.EXTRA_DELETED);
            if (deleted != null) {
                for (int hand : deleted) {
                    onDeleteImg(hand);
                }
            }
            return;
        }
        // The hand is cleared before it is used, so every later result or bus event needs a new
        // capture to choose a hand.
        int hand = mCaptureHand;
        mCaptureHand = 0;
        if (hand == 0) {
            return;
        }
        String path = null;
        // A camera result carries no data of its own; it counts as a success only if the file at
        // mCameraPath exists.
        if (requestCode == REQUEST_CAMERA && mCameraPath != null && new File(mCameraPath).isFile()) {
            path = mCameraPath;
        } else if (requestCode == REQUEST_ALBUM && data != null && data.getData() != null) {
            path = copyPicked(data.getData());
        }
        if (path == null) {
            toast(getString(R.string.home_health_photo_failed));
            return;
        }
        // A new photo drops the old key, so submit waits for this photo's upload. The draft is
        // saved before the upload starts, so a screen killed mid-upload leaves a path without a
        // key, which onReadTempReport uploads again.
        mPaths[hand] = path;
        mKeys[hand] = null;
        showHand(hand);
        saveDraft();
        upload(hand);
    }

    /** The album hands back a content address: its picture is copied into the app's files. */
    private String copyPicked(Uri uri) {
        // The picked picture is copied to a local file, so the uploader and the draft get a plain
        // file path.
        File file = new File(StorageUtil.getFileDir(this, "palm", "album"), System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            // No stream gives null, which onActivityResult reports as a failed photo.
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at the end of the stream.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return file.getAbsolutePath();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    private void upload(int hand) {
        // The hand number is the tag that comes back in the upload callbacks, where it picks the
        // slot to fill.
        mImagePresenter.uploadImage(hand, this.<com.dorlelor.edun.qiniu.model.QiNiuTokenResp>bindUntilEvent(ActivityEvent.DESTROY), this, mPaths[hand]);
    }

    @Override
    public void onCompressStart(int imgTag) {
    }

    @Override
    public void onCompressSuccess(int imgTag, File file) {
    }

    @Override
    public void onCompressError(int imgTag, Throwable e) {
        // The key stays null, so submit keeps waiting for this hand until a new photo is chosen or
        // the draft is reopened and uploaded again.
        toast(getString(R.string.home_health_upload_failed));
    }

    @Override
    public void onUploadComplete(int imgTag, String imgUrl, ResponseInfo info, JSONObject response) {
        // A null path means the photo was deleted while it was uploading, so the late URL is
        // dropped.
        if (info != null && info.isOK() && !TextUtils.isEmpty(imgUrl) && mPaths[imgTag] != null) {
            mKeys[imgTag] = imgUrl;
            // The key is saved so that a reopened draft does not upload this photo again.
            saveDraft();
        } else {
            toast(getString(R.string.home_health_upload_failed));
        }
    }

    @Override
    public void onQiNiuTokenError(int imgTag, Throwable e) {
        toast(getString(R.string.home_health_upload_failed));
    }

    void previewLeftHand() {
        preview(HAND_LEFT);
    }

    void previewRightHand() {
        preview(HAND_RIGHT);
    }

    /**
     * Lists the hands that have a photo, left before right, and opens the list at the tapped hand;
     * with only the right photo there is one entry and curPos is 0.
     */
    private void preview(int hand) {
        ArrayList<ImagePreviewInfo> images = new ArrayList<>();
        int curPos = 0;
        for (int h = HAND_LEFT; h <= HAND_RIGHT; h++) {
            if (mPaths[h] != null) {
                if (h == hand) {
                    curPos = images.size();
                }
                images.add(new ImagePreviewInfo(h, mPaths[h]));
            }
        }
        // hide removes the delete action in preview mode; the result comes back under
        // REQUEST_PREVIEW.
        ARouter.getInstance().build("/home/PalmPreview")
                .withInt("curPos", curPos)
                .withBoolean("hide", mPreviewReport)
                .withParcelableArrayList(PalmPreviewActivity.EXTRA_IMAGES, images)
                .navigation(this, REQUEST_PREVIEW);
    }

    /** A long press shows the photo's delete button. */
    boolean onRemoveLeftHandImg() {
        return showDelete(mDeleteLeftHand);
    }

    boolean onRemoveRightHandImg() {
        return showDelete(mDeleteRightHand);
    }

    /**
     * Returning true tells the long-click listener the press was handled; in preview nothing is
     * shown and false is returned.
     */
    private boolean showDelete(View delete) {
        if (mPreviewReport) {
            return false;
        }
        delete.setVisibility(View.VISIBLE);
        return true;
    }

    void onDeleteLeftImg() {
        onDeleteImg(HAND_LEFT);
    }

    void onDeleteRightImg() {
        onDeleteImg(HAND_RIGHT);
    }

    private void onDeleteImg(int hand) {
        // Guards the tags coming back from the preview screen, since they are used as array
        // indexes.
        if (hand != HAND_LEFT && hand != HAND_RIGHT) {
            return;
        }
        // Clearing both path and key makes onUploadComplete drop an upload that finishes after
        // this.
        mPaths[hand] = null;
        mKeys[hand] = null;
        showHand(hand);
        saveDraft();
    }

    // ---- the other fields

    void onShowSexDialog(final TextView view) {
        if (mPreviewReport) {
            return;
        }
        // The index of the picked item is stored as it is: 0 for the first entry and 1 for the
        // second, the same codes mSex uses.
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.home_hand_boy), getString(R.string.home_hand_girl)},
                        (dialog, which) -> setSex(which))
                .show();
    }

    void onShowShotTimeDialog() {
        if (mPreviewReport) {
            return;
        }
        // Same as for sex: 0 is the first entry and 1 the second, matching mShotTime.
        new AlertDialog.Builder(this)
                .setItems(new String[]{getString(R.string.home_hand_am1), getString(R.string.home_hand_pm2)},
                        (dialog, which) -> setShotTime(which))
                .show();
    }

    void onHealthHelp() {
        ARouter.getInstance().build("/home/UsageTutorial").navigation(this);
    }

    // ---- submit

    private void onSubmitTest() {
        // The checks run in this order and only the first one that fails is shown: photos,
        // finished uploads, name, sex, an age above 0, shot time.
        String name = mEtNickName.getText().toString().trim();
        int age = getAge();
        if (mPaths[HAND_LEFT] == null || mPaths[HAND_RIGHT] == null) {
            toast(getString(R.string.home_health_need_palm));
        } else if (mKeys[HAND_LEFT] == null || mKeys[HAND_RIGHT] == null) {
            toast(getString(R.string.home_health_uploading));
        } else if (TextUtils.isEmpty(name)) {
            toast(getString(R.string.home_health_need_name));
        } else if (mSex < 0) {
            toast(getString(R.string.home_health_need_sex));
        } else if (age <= 0) {
            toast(getString(R.string.home_health_need_age));
        } else if (mShotTime < 0) {
            toast(getString(R.string.home_health_need_shot_time));
        } else {
            SubmitHealthReq req = new SubmitHealthReq();
            req.setName(name);
            req.setSex(mSex);
            req.setAge(age);
            req.setShotTime(mShotTime);
            // Left then right, the order in which showReport reads the pair back.
            req.setShotPalmPrint(mKeys[HAND_LEFT] + "," + mKeys[HAND_RIGHT]);
            // Disabled to prevent a second send; only onHealthTestError enables it again, because
            // a success leaves the screen.
            mVSubmitTest.setEnabled(false);
            if (mEdit) {
                // An edit sends the existing id; a new test receives its id in
                // onHealthTestSuccess.
                req.setId(mReportId);
                mPresenter.editHealth(req, this.<com.zalvara.edun.home.model.report.ReportSubmitResp>bindUntilEvent(ActivityEvent.DESTROY));
            } else {
                mPresenter.submitHealth(req, this.<com.zalvara.edun.home.model.report.ReportSubmitResp>bindUntilEvent(ActivityEvent.DESTROY));
            }
        }
    }

    @Override
    public void onHealthTestSuccess(int testId) {
        // Set first, so the onPause that follows finish() does not write the deleted draft back.
        mSubmitted = true;
        if (!mEdit) {
            // Only a new test had a draft; edits never write one.
            mPresenter.deleteTempReport();
        }
        // The sent report is rebuilt from the form, so the submitted screen can reopen it for
        // editing without loading it again.
        ReportListItem sent = new ReportListItem();
        sent.setId(testId);
        sent.setName(mEtNickName.getText().toString().trim());
        sent.setSex(mSex);
        sent.setAge(getAge());
        sent.setShotType(mShotTime);
        sent.setShotPalmPrint(mKeys[HAND_LEFT] + "," + mKeys[HAND_RIGHT]);
        ARouter.getInstance().build("/home/ReportSubmit")
                .withInt("r_id", testId)
                .withSerializable("report", sent)
                .navigation(this);
        finish();
    }

    @Override
    public void onHealthTestError(String msg) {
        // The button is enabled again, so the user can retry after the error.
        mVSubmitTest.setEnabled(true);
        toast(msg);
    }

    /** The account has sent reports: the way to their list is shown. */
    @Override
    public void onQueryCommit(boolean isNews) {
        mTvMyReport.setVisibility(isNews ? View.VISIBLE : View.GONE);
    }

    private void toast(String text) {
        // Null or empty text shows no toast.
        if (!TextUtils.isEmpty(text)) {
            Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
        }
    }
}
