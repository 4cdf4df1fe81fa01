/*
 * Shows a full-width dialog offering to take a photo, pick from the album, or cancel. The first
 * two choices post an event on RxBus under the photo or album tag and then close the dialog, so
 * whatever subscribed to that tag carries out the choice. Cancel just closes it. The Unbinder is
 * created in onCreateView and released in onDestroyView.
 */
package com.zalvara.edun.home.diagnosis.submit;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hwangjr.rxbus.RxBus;
import com.zalvara.edun.common.base.BaseDialogFragment;
import com.zalvara.edun.home.R;
import com.zalvara.edun.home.R2;

/**
 * Registered with ARouter under this path, so the dialog can be looked up by the path string
 * instead of by class.
 */
@Route(path = "/home/CaptureDialogFragment")
public class CaptureDialogFragment extends BaseDialogFragment {
    public static final String RXBUS_PHOTO_TAG = "photo";
    public static final String RXBUS_ALBUM_TAG = "album";
    public static final String TAG = "CaptureDialogFragment";

    private Unbinder mUnbinder;


    @Override
    public void onStart() {
        setWidthRadio(1.0f);
        super.onStart();
        bottomDialog();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.home_health_capture, container);
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mUnbinder.unbind();
    }

    /**
     * The posted event is a bare Object, so subscribers act on the tag alone; the dialog closes
     * right after posting.
     */
    @OnClick(R2.id.tv_capture)
    public void onCapture() {
        //拍照
        RxBus.get().post(RXBUS_PHOTO_TAG, new Object());
        dismiss();
    }

    @OnClick(R2.id.tv_album)
    public void onAlbum() {
        //从相册选择
        RxBus.get().post(RXBUS_ALBUM_TAG, new Object());
        dismiss();
    }

    @OnClick(R2.id.tv_cancel)
    public void onCancel() {
        dismiss();
    }
}
