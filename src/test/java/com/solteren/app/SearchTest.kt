/*
 * Robolectric tests of the user search list reached from the profile tab. openSearchList taps
 * through profile, search and the list entry, waiting for each fragment before the next tap. The
 * tests cover filtering by interest tag and by name, opening a profile, back navigation and
 * paging.
 */
package com.solteren.app

import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.solteren.app.adaptor.SearchUserAdapter
import com.solteren.app.component.TagView
import com.solteren.app.fragment.OtherUserProfileFragment
import com.solteren.app.fragment.SearchFragment
import com.solteren.app.fragment.SearchUserListFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SearchTest : PeopleTest() {

    private fun MainActivity.openSearchList(): SearchUserListFragment {
        // Each tap waits for the next fragment, because tapping a view on a fragment that is not
        // yet shown would miss.
        tap(binding!!.rlProfile)
        idleUntil { shown()?.isResumed == true }
        tap(shown()!!.find(R.id.imgSearch))
        idleUntil { shown() is SearchFragment }
        tap(shown()!!.find(R.id.llsearch))
        idleUntil { shown() is SearchUserListFragment }
        return shown() as SearchUserListFragment
    }

    @Test
    fun usersAreListedFilteredByInterestSearchedByNameAndOpened() {
        val (_, main) = signedIn("gil")
        account("hana", "1,4,5")
        val harry = account("harry", "8,9,10")
        account("ivan", "8,11,12")

        val screen = main.openSearchList()
        val list = screen.find<RecyclerView>(R.id.recyclerView)
        val names = { rowTexts(list).sorted() }
        // The signed-in account is left out, so only the three other accounts are listed.
        idleUntil { names() == listOf("hana", "harry", "ivan") }

        val tags = screen.find<TagView>(R.id.vContainer)
        idleUntil { texts(tags).contains("Sports") }
        // Taps the tag chip whose text is Sports, found by its position among the TagView's
        // children.
        tap(tags.getChildAt(texts(tags).indexOf("Sports")))
        idleUntil { names() == listOf("harry", "ivan") }

        screen.find<EditText>(R.id.etSearch).setText("ha")
        // The name search combines with the tag filter, so only the match that also has the tag
        // remains.
        idleUntil { names() == listOf("harry") }
        tap(screen.find(R.id.tvClear))
        // Clear drops the tag filter but keeps the typed text, so both names containing ha come
        // back.
        idleUntil { names() == listOf("hana", "harry") }

        tapRow(list, "harry")
        idleUntil { (main.shown() as? OtherUserProfileFragment)?.binding?.tvName?.text.toString() == "harry" }
        // The profile opens with the tapped user's id as the otherUserId argument, and each back
        // press steps back one screen.
        assertEquals(harry.getString("_id"), main.shown()!!.requireArguments().getString("otherUserId"))
        back(main)
        idleUntil { main.shown() is SearchUserListFragment }
        back(main)
        idleUntil { main.shown() is SearchFragment }
    }

    @Test
    fun theWholeListComesInPagesAsItIsScrolled() {
        val (_, main) = signedIn("walt")
        val names = (1..12).map { "user$it" }.onEach { account(it) }
        val list = main.openSearchList().find<RecyclerView>(R.id.recyclerView)
        // The first page holds 10 of the 12 accounts; scrolling to the last loaded row fetches the
        // remaining 2, all in creation order.
        idleUntil { list.adapter!!.itemCount == 10 }
        list.scrollToPosition(9)
        idleUntil { list.adapter!!.itemCount == 12 }
        assertEquals(names, (0 until 12).map { (list.adapter as SearchUserAdapter).getItem(it)!!.name })
    }
}
