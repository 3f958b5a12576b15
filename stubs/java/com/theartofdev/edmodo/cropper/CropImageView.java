// Stand-in for Android Image Cropper's com.theartofdev.edmodo.cropper.CropImageView, which no registry
// here serves. The stand-in's crop activity shows no crop window, so only the option type the app
// passes is here.
package com.theartofdev.edmodo.cropper;

public final class CropImageView {
    private CropImageView() {
    }

    /** When the crop window shows its guidelines. */
    public enum Guidelines {
        ON
    }
}
