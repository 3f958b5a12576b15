/*
 * Robolectric tests cover the onboarding screens in order (user name, birth date, guidelines,
 * interests) and the room-topic picker. Each test registers a new account with a nanoTime suffix
 * and signs it in, so every test gets its own account. Earlier steps are marked done directly on
 * the server with done, so each screen opens at its own step. saved reads the profile back with
 * get_porfile to check what a screen stored. Results come from toasts, the next started activity
 * or the activity result.
 */
package com.solteren.app

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.AmbassadorsActivity
import com.solteren.app.activity.ChooseUserNameActivity
import com.solteren.app.activity.DateOfBirthActivity
import com.solteren.app.activity.GuidlineActivity
import com.solteren.app.activity.IntrestSelectionActivityTwo
import com.solteren.app.activity.USerIntrestActivityTwo
import com.solteren.app.component.TagView
import com.solteren.app.utility.SharedPrefClass
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** J7 user name, J8 date of birth, J9 guidelines, J10 interests (onboarding steps 1-4), J23 room-topic picker. */
@RunWith(RobolectricTestRunner::class)
class OnboardingTest : AppTest() {
    private lateinit var me: JSONObject
    /**
     * Every request below is sent for this user, with the auth token from registration.
     */
    private val mine get() = mapOf("user_id" to me.getString("_id"))

    @Before
    fun setUp() {
        me = register("nina${System.nanoTime()}")
        signIn(me)
    }

    /**
     * setup() runs create, start and resume, so views and click listeners are ready when the test
     * taps.
     */
    private fun <T : Activity> open(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

    /**
     * Posts the named step's fields for this user, which completes earlier steps without opening
     * their screens.
     */
    private fun done(step: String, fields: Map<String, String>) = post(step, mine + fields, me.getString("auth_token"))

    private fun saved() = post("get_porfile", mine + ("logged_user_id" to me.getString("_id")), me.getString("auth_token"))
        .getJSONObject("data")

    /**
     * Clicks tag children by index in the order given, and a repeated index taps the same tag
     * again.
     */
    private fun tapTags(tags: TagView, vararg positions: Int) = positions.forEach { tags.getChildAt(it).performClick() }

    @Test
    fun aChosenUserNameIsSavedAndLeadsToTheBirthDate() {
        val screen = open(ChooseUserNameActivity::class.java)
        // The field starts filled with the username from registration.
        assertEquals(me.getString("username"), screen.binding!!.etUserName.text.toString())
        screen.binding!!.etUserName.setText("nina_sings")
        screen.binding!!.tvNext.performClick()

        assertEquals(DateOfBirthActivity::class.java.name, nextStarted(screen).component?.className)
        // The chosen name is stored both locally in Prefs and on the server.
        assertEquals("nina_sings", Prefs.getString(SharedPrefClass.username, ""))
        assertEquals("nina_sings", saved().getString("username"))
    }

    @Test
    fun aUserNameTakenByAnotherIsRefused() {
        val other = register("omar${System.nanoTime()}").getString("username")
        val screen = open(ChooseUserNameActivity::class.java)
        screen.binding!!.etUserName.setText(other)
        screen.binding!!.tvNext.performClick()
        // The other account's name is refused, and the screen reports this in a toast instead of
        // moving on.
        assertEquals("This user name is already taken", awaitToast())
    }

    @Test
    fun aPickedBirthDateIsSavedAndLeadsToTheGuidelines() {
        done("update_username", mapOf("username" to me.getString("username")))
        val screen = open(DateOfBirthActivity::class.java)
        // Tapping next before any date is picked only shows a toast.
        screen.binding!!.tvNext.performClick()
        assertEquals("Please select your date of birth", awaitToast())

        screen.binding!!.lldateOfBirth.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        // The DatePickerDialog month is zero-based, so (2001, 2, 9) is 9 March 2001. It is shown
        // as day 09, month 03 and year 2001, and saved as "03/09/2001", month first.
        picker.updateDate(2001, 2, 9)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { !picker.isShowing }
        assertEquals("09 03 2001", "${screen.binding!!.tvDate.text} ${screen.binding!!.tvMonths.text} ${screen.binding!!.tvYears.text}")
        screen.binding!!.tvNext.performClick()

        assertEquals(GuidlineActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals("03/09/2001", saved().getString("dob"))
    }

    @Test
    fun bothGuidelinesMustBeAcceptedToReachTheInterests() {
        done("update_username", mapOf("username" to me.getString("username")))
        done("update_user_dob", mapOf("dob" to "01/02/2000"))
        val screen = open(GuidlineActivity::class.java)
        // The view named tvUsername is expected to show the fullname, not the username.
        assertEquals(me.getString("fullname"), screen.binding!!.tvUsername.text.toString())
        screen.binding!!.llagreeOne.performClick()
        // With only the first box ticked, the toast asks for the terms and nothing is started.
        screen.binding!!.tvNext.performClick()
        assertEquals("Please check Terms & Conditions", ShadowToast.getTextOfLatestToast())

        screen.binding!!.llagreeTwo.performClick()
        screen.binding!!.tvNext.performClick()
        assertEquals(USerIntrestActivityTwo::class.java.name, nextStarted(screen).component?.className)
    }

    @Test
    fun threeInterestsAreNeededToReachSuggestedPeople() {
        done("update_username", mapOf("username" to me.getString("username")))
        done("update_user_dob", mapOf("dob" to "01/02/2000"))
        done("update_user_terms_condition", mapOf("terms_cond_accept" to "1"))
        val screen = open(USerIntrestActivityTwo::class.java)
        val tags = screen.binding!!.tags
        // The 12 tags load after the screen opens, so the taps wait for them.
        idleUntil { tags.childCount == 12 }
        // Tapping 5 twice leaves it unselected, so only two interests are chosen and the toast
        // asks for three.
        tapTags(tags, 0, 3, 5, 5)
        screen.binding!!.tvNext.performClick()
        assertEquals(screen.getString(R.string.best_3_exp), ShadowToast.getTextOfLatestToast())

        // Adding 8 makes three picks, positions 0, 3 and 8, which are saved as ids "1", "4" and
        // "9" in that order.
        tapTags(tags, 8)
        screen.binding!!.tvNext.performClick()
        assertEquals(AmbassadorsActivity::class.java.name, nextStarted(screen).component?.className)
        val interests = saved().getJSONArray("user_interest")
        assertEquals(listOf("1", "4", "9"), (0 until interests.length()).map { interests.getJSONObject(it).getString("_id") })
    }

    @Test
    fun theRoomTopicPickerReturnsAtMostThreeInTapOrder() {
        // The picker is opened by a fully onboarded user, with from set to create_fragment, and it
        // answers through its activity result.
        signIn(onboarded(me))
        val picker = Robolectric.buildActivity(IntrestSelectionActivityTwo::class.java,
            Intent().putExtra("from", "create_fragment")).setup().get()
        val tags = picker.binding!!.tags
        idleUntil { tags.childCount == 12 }
        // Tapping 2 twice unselects it, leaving taps on 6, 1, 3 and 10, and only three titles are
        // expected back, in the order they were tapped.
        tapTags(tags, 6, 1, 2, 2, 3, 10)
        picker.binding!!.tvDone.performClick()

        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // The data extra is a JSON array string of the chosen interest objects, read here by
        // title.
        val chosen = JSONArray(shadowOf(picker).resultIntent.getStringExtra("data"))
        assertEquals(listOf("Business", "Live Experience", "Music"), (0 until chosen.length()).map { chosen.getJSONObject(it).getString("title") })
    }
}
