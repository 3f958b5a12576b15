/*
 * Checks that ApiClient's client adds the auth_token header from Prefs only once a token is
 * stored, with a MockWebServer as the backend. setUp points backend.url at the mock server and
 * clears ApiClient.retrofit, so getClient builds a client for that address. tearDown undoes both,
 * so no later test reuses a client aimed at a stopped server.
 */
package com.solteren.app

import com.app.curiosapp.retrofit.ApiClient
import com.app.curiosapp.retrofit.RetrofitApi
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.utility.SharedPrefClass
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ApiClientTest {
    private val server = MockWebServer()

    @Before
    fun setUp() {
        server.start()
        System.setProperty("backend.url", server.url("/").toString())
        ApiClient.retrofit = null
    }

    @After
    fun tearDown() {
        server.shutdown()
        System.clearProperty("backend.url")
        ApiClient.retrofit = null
    }

    @Test
    fun sendsTheStoredTokenOnceSignedInAndNoneBefore() {
        val api = ApiClient.getClient()!!.create(RetrofitApi::class.java)
        // There is one canned reply for each of the two calls below, and they are served in order.
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setBody("{}"))

        api.get_interest_list().execute()
        assertNull(server.takeRequest().getHeader("auth_token"))

        Prefs.putString(SharedPrefClass.auth_token, "t-42")
        // The same api object was built before the token was stored, yet it now sends the token,
        // so the header is read at request time.
        api.logout("u1").execute()
        val signedIn = server.takeRequest()
        assertEquals("t-42", signedIn.getHeader("auth_token"))
        assertEquals("/logout", signedIn.path)
    }
}
