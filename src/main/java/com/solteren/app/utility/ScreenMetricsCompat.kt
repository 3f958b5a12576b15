/*
 * On API 30 and later, reads the bounds of the current window. Below that, it reads the default
 * display's real metrics, which count the system bars. Both branches return pixels as a Size.
 */
package com.solteren.app.utility

import android.content.Context
import android.os.Build
import android.util.DisplayMetrics
import android.util.Size
import android.view.WindowManager

/** The screen's size in pixels on every API level. */
object ScreenMetricsCompat {

    fun getScreenSize(context: Context): Size {
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            val bounds = windowManager.currentWindowMetrics.bounds
            Size(bounds.width(), bounds.height())
        } else {
            val metrics = DisplayMetrics()
            // defaultDisplay and getRealMetrics are deprecated from API 30, and this branch runs
            // only below it.
            @Suppress("DEPRECATION")
            windowManager.defaultDisplay.getRealMetrics(metrics)
            Size(metrics.widthPixels, metrics.heightPixels)
        }
    }
}
