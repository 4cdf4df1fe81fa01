// Stand-in for TakePhoto (com.jph.takephoto): starts the camera or gallery Intent and turns the result into a TResult, compressing when asked.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    static final int REQUEST_CAPTURE = 1001;
    static final int REQUEST_GALLERY = 1002;
    private static final String KEY_OUTPUT = "takephoto.outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    private CompressConfig compressConfig;
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
        // showCompressDialog is ignored here; the real TakePhoto shows a progress dialog during
        // compression when it is true.
        this.compressConfig = config;
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, outPutUri);
        start(intent, REQUEST_CAPTURE);
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        start(intent, REQUEST_GALLERY);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "no app can handle " + intent.getAction());
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing in this stub reads the saved uri back; the real TakePhoto restores it in
        // onCreate(Bundle), which this interface does not declare.
        if (outPutUri != null) outState.putParcelable(KEY_OUTPUT, outPutUri);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_CAPTURE && requestCode != REQUEST_GALLERY) return;
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        Uri uri = requestCode == REQUEST_CAPTURE ? outPutUri : (data == null ? null : data.getData());
        try {
            if (uri == null) throw new IOException("no image was returned");
            File original = toFile(uri);
            if (!original.isFile()) throw new IOException("image not found: " + original);
            String compressed = compressConfig == null ? original.getPath() : compress(original, compressConfig);
            listener.takeSuccess(TResult.of(new TImage(original.getPath(), compressed)));
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), e.getMessage());
        }
    }

    /** A file: uri is used in place; any other uri is copied into the cache first. */
    private File toFile(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme()) || uri.getScheme() == null) return new File(uri.getPath());
        File out = newCacheFile("pick_");
        try (InputStream in = activity.getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) throw new IOException("cannot read " + uri);
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) os.write(buf, 0, n);
        }
        return out;
    }

    private File newCacheFile(String prefix) throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) throw new IOException("cannot create " + dir);
        return new File(dir, prefix + System.currentTimeMillis() + ".jpg");
    }

    /** Scales the longest side down to maxPixel, then lowers JPEG quality until the file fits maxSize. */
    private String compress(File original, CompressConfig config) throws IOException {
        BitmapFactory.Options o = new BitmapFactory.Options();
        o.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(original.getPath(), o);
        int longest = Math.max(o.outWidth, o.outHeight);
        if (longest <= 0) throw new IOException("not an image: " + original);
        if (longest <= config.getMaxPixel() && original.length() <= config.getMaxSize()) return original.getPath();
        int sample = 1;
        while (longest / (sample * 2) >= config.getMaxPixel()) sample *= 2;
        o = new BitmapFactory.Options();
        o.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(original.getPath(), o);
        if (bitmap == null) throw new IOException("not an image: " + original);
        int side = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (side > config.getMaxPixel()) {
            float f = config.getMaxPixel() / (float) side;
            Bitmap scaled = Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * f)),
                    Math.max(1, Math.round(bitmap.getHeight() * f)), true);
            if (scaled != bitmap) bitmap.recycle();
            bitmap = scaled;
        }
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        int quality = 90;
        do {
            bytes.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            quality -= 10;
        } while (bytes.size() > config.getMaxSize() && quality >= 10);
        bitmap.recycle();
        File out = newCacheFile("compress_");
        try (OutputStream os = new FileOutputStream(out)) {
            bytes.writeTo(os);
        }
        return out.getPath();
    }
}
