// Stand-in for Android Image Cropper's com.theartofdev.edmodo.cropper.CropImageActivity, which no
// registry here serves: a working replacement with no crop window. It loads the image at the Uri that
// CropImage.activity(uri) gave, crops it (no aspect ratio is asked for, so the crop is the whole image),
// writes it as a new JPEG file in the cache dir and finishes with RESULT_OK and that file's Uri, which
// CropImage.getActivityResult reads; if the image can't be read or written it finishes with
// CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CropImageActivity extends Activity {
    private static final String TAG = "CropImageActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Uri source = getIntent().getParcelableExtra(CropImage.CROP_IMAGE_EXTRA_SOURCE);
        try {
            Bitmap cropped = load(source);
            File file = File.createTempFile("cropped", ".jpg", getCacheDir());
            try (OutputStream out = new FileOutputStream(file)) {
                if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, out)) {
                    throw new IOException("cannot encode the cropped image");
                }
            }
            setResult(RESULT_OK, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, Uri.fromFile(file)));
        } catch (IOException e) {
            Log.e(TAG, "cannot crop " + source, e);
            setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent());
        }
        finish();
    }

    private Bitmap load(Uri source) throws IOException {
        if (source == null) {
            throw new IOException("no image to crop");
        }
        try (InputStream in = getContentResolver().openInputStream(source)) {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("not an image: " + source);
            }
            return bitmap;
        }
    }
}
