/*
 * Robolectric tests that build the about screen and the practise screen, drive them with clicks
 * and read the results from the framework's shadows. Those results are started intents, the latest
 * toast, the clipboard, log lines under the SensorsData tag, ShadowMediaPlayer states and the
 * stored preferences. Media players are recorded in the order they are created, so a test can
 * check each one by index. The last test checks the spacing offsets of two RecyclerView children
 * at a fixed density.
 */
package com.solvotor.shortvideo.greathit

import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvotor.shortvideo.greathit.activity.AboutActivity
import com.solvotor.shortvideo.greathit.activity.PractiseAct
import com.xmiles.tool.utils.PreferenceUtils
import java.time.Duration
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowMediaPlayer.State.*
import org.robolectric.shadows.ShadowToast.getTextOfLatestToast
import org.robolectric.shadows.util.DataSource.toDataSource

@RunWith(RobolectricTestRunner::class)
class AboutActivityTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a freshly created and resumed
     * screen.
     */
    private val screen = Robolectric.buildActivity(AboutActivity::class.java).setup()
    private val about = screen.get()
    /**
     * This is a getter, so each read finds the view again and sees its current text and
     * visibility.
     */
    private val info get() = about.findViewById<TextView>(R.id.app_info)

    private fun click(id: Int) = about.findViewById<View>(id).performClick()

    /**
     * Counts log lines under SensorsData that contain the word. The tracking helpers log one line
     * for each click and for each opened intent.
     */
    private fun tracked(word: String) = ShadowLog.getLogsForTag("SensorsData").count { word in it.msg }

    @Test
    fun showsTheVersion() = assertEquals("Version 1.0.0", about.findViewById<TextView>(R.id.about_app_version).text)

    @Test
    fun rowsOpenTheirPagesAndBackCloses() {
        // nextStartedActivity takes the oldest started intent off the queue, so each row's page is
        // read right after its own click.
        val pages = listOf(R.id.about_proto, R.id.about_privacy).map { click(it); shadowOf(about).nextStartedActivity.dataString }
        assertEquals(listOf("http://localhost/agreement.html", "http://localhost/policy.html"), pages)
        click(R.id.about_back)
        assertTrue(about.isFinishing)
        assertEquals(3, tracked("click"))
    }

    @Test
    fun ninthTapOnTheNameShowsTheDeviceInfo() {
        Settings.Secure.putString(about.contentResolver, Settings.Secure.ANDROID_ID, "d42")
        val toasts = List(9) { click(R.id.about_app_name); getTextOfLatestToast() to info.isShown }
        val countdown = (3 downTo 0).map { "还有${it}展示设备信息" to false }
        // Taps one to four show no toast, and taps five to eight count down from 3 to 0. After the
        // ninth tap the latest toast text is still the last countdown, and the info is now
        // visible.
        assertEquals(List(4) { null to false } + countdown + ("还有0展示设备信息" to true), toasts)
        // Built from the channel, the activity channel, the device id set above and
        // ModuleService's sdkVersionName.
        assertEquals("渠道：official===official 活动渠道：official 设备:d42 sdk版本:stand-in-1.0 ", info.text)
    }

    @Test
    fun tapOnTheInfoCopiesItOnlyOnceShown() {
        val clipboard = about.getSystemService(ClipboardManager::class.java)
        click(R.id.app_info)
        assertFalse(clipboard.hasPrimaryClip())
        repeat(9) { click(R.id.about_app_name) }
        click(R.id.app_info)
        // Once nine name taps have shown the info, a tap copies exactly the displayed text.
        assertEquals(info.text, clipboard.primaryClip!!.getItemAt(0).text)
        assertEquals("复制成功", getTextOfLatestToast())
    }

    @Test
    fun newIntentReachesPushTracking() {
        screen.newIntent(Intent("push.OPEN"))
        // The logged intent's text includes its action, so one match means the new intent reached
        // push tracking once.
        assertEquals(1, tracked("push.OPEN"))
    }
}

@RunWith(RobolectricTestRunner::class)
class PractiseActTest {
    private val songs = arrayListOf(VideoBean(7, "A", "la", "http://localhost/a.mp3"), VideoBean(8, "B", "do", "http://localhost/b.mp3"))
    private val players = ArrayList<ShadowMediaPlayer>()

    init {
        // Registers each URL with a 1000 ms duration and zero preparation delay, so that
        // ShadowMediaPlayer can prepare and play it.
        songs.forEach { ShadowMediaPlayer.addMediaInfo(toDataSource(it.sourceUrl), ShadowMediaPlayer.MediaInfo(1000, 0)) }
        // Records every created player in creation order, which is the index that play(n) uses.
        ShadowMediaPlayer.setCreateListener { _, player -> players += player }
    }

    private fun open(position: Int = 0) = Robolectric.buildActivity(
        PractiseAct::class.java, Intent().putExtra("bean", songs).putExtra("position", position)
    ).setup()

    private fun tap(view: View, millis: Long = 0) {
        view.performClick()
        // Runs the main-looper work that falls due within the given time. A value of 0 runs only
        // what is already posted, such as starting a prepared player.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
    }

    // The play icon and the state of the given player.
    private fun PractiseAct.play(player: Int) = shadowOf(binding.ivPlay.drawable).createdFromResId to players[player].state

    private fun PractiseAct.learned() =
        binding.btnLearned.text to (binding.btnLearned.background as GradientDrawable).color!!.defaultColor

    @Test
    fun showsTheSongAndItsLearnedButton() = with(open().get()) {
        assertEquals("A" to "la", binding.tvTitle.text to binding.tvSongContent.text.toString())
        assertEquals("已学会" to 0xFFB284FC.toInt(), learned())
    }

    @Test
    fun playStopsAndPlaysAgainAfterTheSongEnds() = with(open().get()) {
        tap(binding.ivPlay)
        assertEquals(R.mipmap.img_cd_play to STARTED, play(0))
        assertEquals(toDataSource(songs[0].sourceUrl), players[0].dataSource)
        // Stopping mid-song leaves player 0 in END, so each later play gets a new player.
        tap(binding.ivPlay)
        assertEquals(R.mipmap.img_cd_pause to END, play(0))
        // Waiting 1000 ms, the registered duration, lets player 1 play to completion. The icon
        // then returns to pause and that player has ended.
        tap(binding.ivPlay, 1000)
        assertEquals(R.mipmap.img_cd_pause to END, play(1))
        tap(binding.ivPlay)
        assertEquals(R.mipmap.img_cd_play to STARTED, play(2))
    }

    @Test
    fun learnedCountsASongOnceAndCloses() {
        val first = open().get()
        // Preferences persist within the test, so the second screen opened below sees this song as
        // already learned.
        tap(first.binding.btnLearned)
        assertTrue(first.isFinishing)
        with(open().get()) {
            assertEquals("已完成" to 0xFFE7D8FF.toInt(), learned())
            tap(binding.btnLearned)
            assertFalse(isFinishing)
        }
        assertEquals("您已学会该歌曲", getTextOfLatestToast())
        // The counter stays at 1 after both taps, so a song is counted only once.
        assertEquals(1, PreferenceUtils.getInt("key_greathit_practise_answer_num", 0))
    }

    @Test
    fun nextStopsTheSongUntilTheLast() = with(open().get()) {
        tap(binding.ivPlay)
        tap(binding.btnNext)
        assertEquals(R.mipmap.img_cd_pause to END, play(0))
        assertEquals("B", binding.tvTitle.text)
        tap(binding.btnNext)
        // B is the last song, so pressing next again shows this toast.
        assertEquals("当前已是最大练习题数", getTextOfLatestToast())
    }

    @Test
    fun backClosesAndClosingMidSongReleasesThePlayer() {
        val screen = open(1)
        tap(screen.get().binding.ivPlay)
        tap(screen.get().binding.btnBack)
        assertTrue(screen.get().isFinishing)
        // Finishing alone leaves the player started, and destroying the screen ends it.
        assertEquals(STARTED, players[0].state)
        screen.destroy()
        assertEquals(END, players[0].state)
    }
}

@RunWith(RobolectricTestRunner::class)
class SpaceItemDecorationTest {
    @Test
    @Config(qualifiers = "420dpi")
    fun firstItemGetsSpacingAboveAndEveryItemBelow() {
        val parent = RecyclerView(RuntimeEnvironment.getApplication())
        val offsets = List(2) {
            // Each pass adds a new child, so the two views sit at child index 0 and then 1.
            Rect().apply { SpaceItemDecoration().getItemOffsets(this, View(parent.context).also(parent::addView), parent, RecyclerView.State()) }
        }
        // 20dp at density 2.625 is 52.5, rounded to 53.
        assertEquals(listOf(Rect(0, 53, 0, 53), Rect(0, 0, 0, 53)), offsets)
    }
}
