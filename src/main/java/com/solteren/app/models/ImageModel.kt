package com.solteren.app.models

import android.graphics.Bitmap

/**
 * One tile of the edit-profile image grid: imagetype tells a stored image (2), one under review (3)
 * and a local crop not yet uploaded (4, held in bitmap).
 */
data class ImageModel(
    val imagetype: Int,
    val imagePath: String,
    val bitmap: Bitmap?
)
