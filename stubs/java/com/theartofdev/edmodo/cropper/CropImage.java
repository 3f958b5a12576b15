// Stand-in for Android Image Cropper's com.theartofdev.edmodo.cropper.CropImage, which no registry here
// serves: starts CropImageActivity for an image Uri and reads its result, with the library's request and
// result codes. Only the members the app calls are here.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

public final class CropImage {
    public static final int CROP_IMAGE_ACTIVITY_REQUEST_CODE = 203;
    public static final int CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE = 204;
    static final String CROP_IMAGE_EXTRA_SOURCE = "CROP_IMAGE_EXTRA_SOURCE";
    static final String CROP_IMAGE_EXTRA_RESULT = "CROP_IMAGE_EXTRA_RESULT";

    private CropImage() {
    }

    public static ActivityBuilder activity(Uri uri) {
        return new ActivityBuilder(uri);
    }

    /** The result of CropImageActivity from its result intent, or null when there is none (cancelled). */
    public static ActivityResult getActivityResult(Intent data) {
        return data != null ? new ActivityResult((Uri) data.getParcelableExtra(CROP_IMAGE_EXTRA_RESULT)) : null;
    }

    public static final class ActivityBuilder {
        private final Uri source;

        private ActivityBuilder(Uri source) {
            this.source = source;
        }

        /** Kept as asked; the stand-in shows no crop window for guidelines to be drawn on. */
        public ActivityBuilder setGuidelines(CropImageView.Guidelines guidelines) {
            return this;
        }

        public void start(Activity activity) {
            Intent intent = new Intent(activity, CropImageActivity.class);
            intent.putExtra(CROP_IMAGE_EXTRA_SOURCE, source);
            activity.startActivityForResult(intent, CROP_IMAGE_ACTIVITY_REQUEST_CODE);
        }
    }

    public static final class ActivityResult {
        private final Uri uri;

        ActivityResult(Uri uri) {
            this.uri = uri;
        }

        /** The cropped image's file Uri, or null when the crop failed. */
        public Uri getUri() {
            return uri;
        }
    }
}
