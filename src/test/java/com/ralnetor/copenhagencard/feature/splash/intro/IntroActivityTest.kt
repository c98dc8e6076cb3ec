/*
 * Robolectric tests of the intro screen. Until its start button is tapped, only that button shows;
 * after the tap the button is removed and the four-page pager, its indicator and the close button
 * appear. Back moves the pager one page back, except on page 0, where it leaves the intro. Skip,
 * close and back on the first page must all end with the activity finishing and the intro recorded
 * as shown in PreferenceStorage, which assertLeft checks.
 */
package com.ralnetor.copenhagencard.feature.splash.intro

import android.view.View
import androidx.viewpager.widget.ViewPager
import app.card.data.PreferenceStorage
import app.di.AppTest
import app.di.startAppModules
import com.ralnetor.copenhagencard.R
import com.ralnetor.copenhagencard.feature.click
import com.ralnetor.copenhagencard.feature.launch
import com.ralnetor.copenhagencard.feature.pressBack
import com.ralnetor.copenhagencard.feature.settle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroActivityTest : AppTest() {

    /**
     * Throws via !! when the layout has no vpIntro, so a missing pager fails the test at once.
     */
    private val IntroActivity.pager get() = findViewById<ViewPager>(R.id.vpIntro)!!

    /**
     * Only VISIBLE counts; INVISIBLE and GONE both read as false.
     */
    private fun IntroActivity.visible(id: Int) = findViewById<View>(id)!!.visibility == View.VISIBLE

    /** Opens the intro and finishes its start guide, which shows the pages. */
    private fun pages(): IntroActivity {
        val intro = launch(IntroActivity::class.java)
        assertTrue(intro.visible(R.id.btnStartGuide))
        assertFalse(intro.visible(R.id.vpIntro) || intro.visible(R.id.indicator) || intro.visible(R.id.fabClose))
        intro.click(R.id.btnStartGuide)
        settle()
        // The start button is removed from the hierarchy, not just hidden, so findViewById gives
        // null.
        assertNull(intro.findViewById(R.id.btnStartGuide))
        assertTrue(intro.visible(R.id.vpIntro) && intro.visible(R.id.indicator) && intro.visible(R.id.fabClose))
        assertEquals(4, intro.pager.adapter!!.count)
        return intro
    }

    /** Leaves the intro, as skip, close and back on the first page do, with the intro stored as shown. */
    private fun assertLeft(intro: IntroActivity) {
        val storage = startAppModules().get<PreferenceStorage>()
        // Waits until the intro is finishing before asserting, then checks the shown flag through
        // the storage the app's modules provide.
        settle(500) { intro.isFinishing }
        assertTrue(intro.isFinishing)
        assertTrue(storage.hasBeenShown())
    }

    @Test
    fun theGuideShowsThePagesAndBackOnALaterPageGoesBackOne() {
        val intro = pages()
        // From page 3, back must land on page 2 and keep the intro open; only the later back from
        // page 0 leaves.
        intro.pager.currentItem = 3
        intro.pressBack()
        assertEquals(2, intro.pager.currentItem)
        assertFalse(intro.isFinishing)
        intro.pager.currentItem = 0
        intro.pressBack()
        assertLeft(intro)
    }

    @Test
    fun skipLeavesTheGuide() {
        val intro = launch(IntroActivity::class.java)
        intro.click(R.id.btnSkip)
        assertLeft(intro)
    }

    @Test
    fun closeLeavesThePages() {
        val intro = pages()
        intro.pager.currentItem = 2
        intro.click(R.id.fabClose)
        assertLeft(intro)
    }
}
