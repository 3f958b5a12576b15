/*
 * Robolectric tests that fill the sign-in, sign-up and forgot-password screens through their
 * bindings, click their buttons, then check which activity starts next, which toast appears and
 * what is left in Prefs. Accounts are made first with the inherited register, onboarded and post
 * helpers, and the screens then sign in against those same accounts. Snapchat, Twitter and
 * Instagram accounts are set as system properties before the click; with none set the sign-in
 * fails. forgetSocialAccounts clears all three after each test, so the next test starts with none.
 */
package com.solteren.app

import android.content.Intent
import com.facebook.FacebookActivity
import com.google.android.gms.auth.api.signin.internal.SignInHubActivity
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.activity.ChooseUserNameActivity
import com.solteren.app.activity.ForgotPasswordActivity
import com.solteren.app.activity.SignInActivity
import com.solteren.app.activity.SignUpActivity
import com.solteren.app.utility.SharedPrefClass
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** J3 sign in with email, J4 Snapchat / Twitter sign in, J5 sign up, J6 forgot password. */
@RunWith(RobolectricTestRunner::class)
class SignInTest : AppTest() {
    /**
     * setup() takes a new SignInActivity through create, start and resume, so each call gives a
     * separate screen; only Prefs and the accounts carry over.
     */
    private fun signInScreen(): SignInActivity = Robolectric.buildActivity(SignInActivity::class.java).setup().get()

    @After
    fun forgetSocialAccounts() {
        System.clearProperty("snap.account")
        System.clearProperty("twitter.account")
        System.clearProperty("instagram.account")
    }

    @Test
    fun anOnboardedUserSigningInWithEmailLandsOnHomeInAFreshTask() {
        // The account is registered and taken through onboarding, which is why this sign-in ends
        // on MainActivity while the new social accounts below end on ChooseUserNameActivity.
        val ana = onboarded(register("ana"))
        val screen = signInScreen()
        // The spaces around the address are deliberate: sign-in still succeeds, so the address is
        // trimmed before the account is looked up.
        screen.binding!!.etEmail.setText(" ana@example.com ")
        screen.binding!!.etPassword.setText("secret1")
        screen.binding!!.logIn.performClick()

        val home = nextStarted(screen)
        assertEquals(MainActivity::class.java.name, home.component?.className)
        // The named infix and binds tighter than !=, so this checks that the clear-task bit is set
        // on the home intent.
        assertTrue(home.flags and Intent.FLAG_ACTIVITY_CLEAR_TASK != 0)
        assertEquals(ana.getString("_id"), Prefs.getString(SharedPrefClass._id, ""))
        assertTrue(Prefs.getString(SharedPrefClass.auth_token, "").isNotEmpty())
    }

    @Test
    fun signInNeedsBothFieldsAndTheRightPassword() {
        register("ben")
        val screen = signInScreen()
        screen.binding!!.etEmail.setText("ben@example.com")
        // The password is left empty. Accounts.login would answer that with Invalid email or
        // password, so this prompt comes from the screen's own check.
        screen.binding!!.logIn.performClick()
        assertEquals("Please enter Password", awaitToast())

        // Drops the toast from the first click, so the next check reads the one from the second
        // click.
        ShadowToast.reset()
        screen.binding!!.etPassword.setText("wrong-one")
        screen.binding!!.logIn.performClick()
        assertEquals("Invalid email or password", awaitToast())
        assertEquals("", Prefs.getString(SharedPrefClass.auth_token, ""))
    }

    @Test
    fun snapchatSignInCreatesAnAccountOfItsOwnAndStartsOnboarding() {
        // The nanoTime suffix gives a social id that is new on each run, so no earlier account can
        // match it and a new one is made.
        val id = "id-${System.nanoTime()}"
        System.setProperty("snap.account", "Sam Snap|$id|")
        val screen = signInScreen()
        screen.binding!!.loginWithSnapchat.performClick()

        assertEquals(ChooseUserNameActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals("Sam Snap", Prefs.getString(SharedPrefClass.fullname, ""))
        assertTrue(screen.isFinishing)
        val snapUser = Prefs.getString(SharedPrefClass._id, "")
        // The same id string, now as a Twitter account. Accounts.socialLogin matches on provider
        // and token together, so a second, different account is made, as asserted below.
        System.setProperty("twitter.account", "$id|Tom T|")
        val twitter = signInScreen().also { it.binding!!.loginWithTwitter.performClick() }
        nextStarted(twitter)
        assertNotEquals(snapUser, Prefs.getString(SharedPrefClass._id, ""))
    }

    @Test
    fun instagramSignInCreatesAnAccountOfItsOwnAndStartsOnboarding() {
        System.setProperty("instagram.account", "token-1|ig-${System.nanoTime()}|iggy")
        val screen = signInScreen()
        screen.binding!!.loginWithInstagram.performClick()

        assertEquals(ChooseUserNameActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals("iggy", Prefs.getString(SharedPrefClass.fullname, ""))
    }

    @Test
    fun theGoogleAndFacebookButtonsStartTheirSignIn() {
        val screen = signInScreen()
        screen.binding!!.loginWithGoogle.performClick()
        val google = shadowOf(screen).nextStartedActivityForResult
        // Google sign-in is started for a result with request code 100; comparing pairs checks the
        // class and the code in one assertion.
        assertEquals(SignInHubActivity::class.java.name to 100, google.intent.component?.className to google.requestCode)
        screen.binding!!.loginWithFacebook.performClick()
        assertEquals(FacebookActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }

    @Test
    fun aFailedSnapchatSignInSaysSo() {
        val screen = signInScreen()
        // No snap.account property is set here, so the Snapchat sign-in fails and no token is
        // saved.
        screen.binding!!.loginWithSnapchat.performClick()
        assertEquals("Snapchat Login Failed", awaitToast())
        assertEquals("", Prefs.getString(SharedPrefClass.auth_token, ""))
    }

    @Test
    fun twitterSignInUsesTheSharedEmail() {
        val first = register("tina")
        // This is a new Twitter id with the registered email. With no provider match, the account
        // is found by email, so the _id is the registered user's; as that account was only
        // registered, the flow goes on to ChooseUserNameActivity.
        System.setProperty("twitter.account", "tw-${System.nanoTime()}|Tina T|tina@example.com")
        val screen = signInScreen()
        screen.binding!!.loginWithTwitter.performClick()

        assertEquals(ChooseUserNameActivity::class.java.name, nextStarted(screen).component?.className)
        assertEquals(first.getString("_id"), Prefs.getString(SharedPrefClass._id, ""))
    }

    @Test
    fun signingUpFromSignInCreatesTheAccount() {
        val signUp = follow(signInScreen().also { it.binding!!.tvDontHaveAccount.performClick() }, SignUpActivity::class.java)
        signUp.binding!!.etyourName.setText("Cleo")
        signUp.binding!!.etEmail.setText("cleo@example.com")
        signUp.binding!!.etPassword.setText("secret1")
        signUp.binding!!.cheBox.isChecked = true
        signUp.binding!!.tvSignUp.performClick()

        assertEquals(ChooseUserNameActivity::class.java.name, nextStarted(signUp).component?.className)
        assertEquals("Cleo", Prefs.getString(SharedPrefClass.username, ""))
        // Logging in directly with the same credentials shows that the password was stored; status
        // comes back as the string true.
        assertEquals("true", post("login", mapOf("email" to "cleo@example.com", "password" to "secret1")).getString("status"))
    }

    @Test
    fun signUpNeedsTheTermsAndAFreeEmail() {
        register("dora")
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java).setup().get()
        signUp.binding!!.etyourName.setText("Dora")
        signUp.binding!!.etEmail.setText("dora@example.com")
        signUp.binding!!.etPassword.setText("secret1")
        signUp.binding!!.tvSignUp.performClick()
        // Accounts.register never checks terms, so this refusal comes from the screen.
        assertEquals("Please check Terms & Conditions", awaitToast())

        ShadowToast.reset()
        signUp.binding!!.cheBox.isChecked = true
        signUp.binding!!.tvSignUp.performClick()
        assertEquals("This email is already registered", awaitToast())
    }

    @Test
    fun forgotPasswordSendsTheResetAndGoesBackToSignIn() {
        register("eva")
        val forgot = follow(signInScreen().also { it.binding!!.tvForgotPassword.performClick() }, ForgotPasswordActivity::class.java)
        forgot.binding!!.etEmail.setText("eva@example.com")
        forgot.binding!!.tvSubmit.performClick()

        // A known email gets status 200 from forgetPassword, and the screen then returns to
        // SignInActivity, shows the message as a toast and finishes.
        assertEquals(SignInActivity::class.java.name, nextStarted(forgot).component?.className)
        assertEquals("Password reset instructions have been sent to eva@example.com", awaitToast())
        assertTrue(forgot.isFinishing)
    }

    @Test
    fun forgotPasswordRejectsBlankAndUnknownEmails() {
        val forgot = Robolectric.buildActivity(ForgotPasswordActivity::class.java).setup().get()
        forgot.binding!!.tvSubmit.performClick()
        assertEquals("Email can not be blank", awaitToast())

        ShadowToast.reset()
        forgot.binding!!.etEmail.setText("nobody@example.com")
        forgot.binding!!.tvSubmit.performClick()
        // Both texts are the messages of forgetPassword's status 400 answer, one for a blank email
        // and one for an unknown one.
        assertEquals("No account found with this email", awaitToast())
    }
}
