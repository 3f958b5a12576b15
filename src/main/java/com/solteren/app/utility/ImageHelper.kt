package com.solteren.app.utility

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import java.io.File

/**
 * Starts the gallery or the camera for a picture. The gallery answers request 111 with the
 * picked image's Uri in the result's data; the camera answers request 112 and writes the photo
 * to [photoURI], a content Uri that FileProvider shares with the camera.
 */
@Suppress("UNUSED_PARAMETER")
class ImageHelper(activity: Activity) {

    /** Where the last camera photo is written. */
    var photoURI: Uri? = null
        private set

    fun choosePhotoFromGallery(activity: Activity) {
        val intent = Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
        activity.startActivityForResult(intent, REQUEST_GALLERY)
    }

    fun takePictureFromCamera(activity: Activity) {
        val dir = activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: activity.filesDir
        if (!dir.exists()) dir.mkdirs()
        val file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
        val uri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
        photoURI = uri
        val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            .putExtra(MediaStore.EXTRA_OUTPUT, uri)
            .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        activity.startActivityForResult(intent, REQUEST_CAMERA)
    }

    companion object {
        const val REQUEST_GALLERY = 111
        const val REQUEST_CAMERA = 112
    }
}
