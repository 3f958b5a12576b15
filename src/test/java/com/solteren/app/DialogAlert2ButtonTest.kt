/*
 * Checks that DialogAlert2Button shows its desc text and labels its right button No. Each click is
 * passed to the matching listener method along with the dialog, and dismissing is left to the
 * listener.
 */
package com.solteren.app

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.TextView
import com.solteren.app.dialog.DialogAlert2Button
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DialogAlert2ButtonTest {
    @Test
    fun showsItsTextsAndHandsTheClickedButtonToTheListener() {
        // A bare Activity is enough to host the dialog.
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        val dialog = DialogAlert2Button(activity, appName = "Solteren", desc = "Delete this image?", listener = object : DialogAlert2Button.DialogClickListener {
            override fun onClickLeftButton(dialog: Dialog, v: View) { clicks.add("left"); dialog.dismiss() }
            override fun onClickRightButton(dialog: Dialog, v: View) { clicks.add("right") }
        })
        dialog.show()
        ShadowLooper.idleMainLooper()

        assertEquals("Delete this image?", dialog.findViewById<TextView>(R.id.tvDialogMsg)!!.text.toString())
        assertEquals("No", dialog.findViewById<TextView>(R.id.btnRight)!!.text.toString())
        dialog.findViewById<TextView>(R.id.btnRight)!!.performClick()
        // A right click alone leaves the dialog showing; only the left handler here dismisses it.
        assertTrue(dialog.isShowing)
        dialog.findViewById<TextView>(R.id.btnLeft)!!.performClick()

        // The listener receives the clicks in the order they were made.
        assertEquals(listOf("right", "left"), clicks)
        assertTrue(!dialog.isShowing)
    }
}
