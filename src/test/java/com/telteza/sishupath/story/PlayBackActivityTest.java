/*
 * Drives the player screen on a simulated media decoder. setUpDevice hooks the media player shadow
 * so that every clip opened is recorded in `opened`, reported with a length of `clipMillis`, and
 * the newest player is held in `player`. openPlayer reaches the screen through home, a book list
 * and an item tap, then runs the main looper for 10 ms. Tests compare `playing()`, the last source
 * opened, with `audio(id)` and read labels and strip rows. They advance the main looper's clock to
 * see progress move. `clipMillis` must be set before the clip it should apply to is opened.
 */
package com.telteza.sishupath.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.telteza.sishupath.story.data.ArabianStoryData;
import com.telteza.sishupath.story.data.RhymeTitles;
import com.telteza.sishupath.story.data.StoryData;
import com.telteza.sishupath.story.util.AudioPlayer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The player, opened by a tap in a book list, with its controls. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h480dp")
public class PlayBackActivityTest {

    /** What the device's decoder was asked to open, and how long each clip is (0: cannot open). */
    final List<DataSource> opened = new ArrayList<>();
    /**
     * The provider reads this each time a clip opens, so a change affects only later clips. With
     * 90 000 ms, the duration label reads ০১:৩০.
     */
    int clipMillis = 90_000;
    /**
     * Replaced on every creation, so after a clip change or a reopen it is the newest player.
     */
    MediaPlayer player;
    /**
     * Kept so a test can drive the screen's lifecycle, as pause does below.
     */
    ActivityController<PlayBackActivity> screen;

    @Before
    public void setUpDevice() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            opened.add(source);
            // A preparation delay of 0 lets preparation finish without waiting; a null result
            // marks the source as one the device cannot open.
            return clipMillis == 0 ? null : new ShadowMediaPlayer.MediaInfo(clipMillis, 0);
        });
        ShadowMediaPlayer.setCreateListener((created, shadow) -> player = created);
    }

    /** Opens a book from the home menu, taps an item on a page and opens the player it starts. */
    PlayBackActivity openPlayer(int homeButton, int page, int item) {
        screen = Robolectric.buildActivity(PlayBackActivity.class, ListActivityTest.openItem(homeButton, page, item)).setup();
        // Runs the work the screen posts during startup, so the clip has started before any
        // assertion.
        idle(Duration.ofMillis(10));
        return screen.get();
    }

    static void idle(Duration duration) {
        // Moves the paused main looper's clock forward and runs every task that comes due,
        // including the periodic progress updates.
        shadowOf(Looper.getMainLooper()).idleFor(duration);
    }

    static String text(PlayBackActivity playBack, int id) {
        return ((TextView) playBack.findViewById(id)).getText().toString();
    }

    static List<String> strip(PlayBackActivity playBack) {
        List<String> names = new ArrayList<>();
        // Counts only the rows attached to the recycler, and each row must be a TextView.
        for (int i = 0; i < playBack.storyRecycler.getChildCount(); i++) names.add(((TextView) playBack.storyRecycler.getChildAt(i)).getText().toString());
        return names;
    }

    static DataSource audio(int rawId) {
        // The screen must open this exact resource URI for a source to compare equal.
        return DataSource.toDataSource("android.resource://com.telteza.sishupath.story/" + rawId);
    }

    DataSource playing() {
        // Throws if no clip has been opened.
        return opened.get(opened.size() - 1);
    }

    @Test
    public void storyPlaysWithItsPageAndTime() {
        // Page 1, item 0 resolves to story 3, and the strip shows that page's stories 3 to 5.
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 1, 0);

        assertEquals(playBack.getString(R.string.eisop_story), text(playBack, R.id.tvTitle));
        assertEquals(StoryData.storyNames[3], text(playBack, R.id.tvStoryName));
        assertEquals(audio(StoryData.storyAudioResIds[3]), playing());
        assertTrue(player.isPlaying());
        assertEquals(List.of(StoryData.storyNames[3], StoryData.storyNames[4], StoryData.storyNames[5]), strip(playBack));
        assertEquals("০১:৩০", text(playBack, R.id.tvDuration));
        // The seek bar counts half seconds: 90 s gives 180 steps.
        assertEquals(180, playBack.seekBar.getMax());

        int steps = playBack.seekBar.getProgress();
        String time = text(playBack, R.id.tvCurrentTime);
        idle(Duration.ofSeconds(2));
        // Two seconds of clock is four half-second steps.
        assertEquals(steps + 4, playBack.seekBar.getProgress());
        assertTrue(text(playBack, R.id.tvCurrentTime).matches("[০-৯]{2}:[০-৯]{2}"));
        assertNotEquals(time, text(playBack, R.id.tvCurrentTime));
    }

    @Test
    public void rhymePlaysUnderTheRhymesTitle() {
        PlayBackActivity playBack = openPlayer(R.id.viewPoem, 0, 1);

        assertEquals(playBack.getString(R.string.poem), text(playBack, R.id.tvTitle));
        assertEquals(RhymeTitles.rhymeTitles[1], text(playBack, R.id.tvStoryName));
        assertEquals(audio(R.raw.rhyme_03), playing());
    }

    @Test
    public void playToggleNextPreviousAndStripControlPlayback() {
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 1);

        // A checked toggle means paused; the cover's spinning animation is removed on pause and
        // comes back on play.
        playBack.playToggle.performClick();
        assertFalse(player.isPlaying());
        assertTrue(playBack.playToggle.isChecked());
        assertNull(playBack.coverImage.getAnimation());
        playBack.playToggle.performClick();
        assertTrue(player.isPlaying());
        assertNotNull(playBack.coverImage.getAnimation());

        playBack.nextButton.performClick();
        assertEquals(StoryData.storyNames[2], text(playBack, R.id.tvStoryName));
        assertEquals(audio(StoryData.storyAudioResIds[2]), playing());
        int clips = opened.size();
        // Story 2 is the last on page 0, so a second next opens no clip.
        playBack.nextButton.performClick();
        assertEquals(StoryData.storyNames[2], text(playBack, R.id.tvStoryName));
        assertEquals(clips, opened.size());

        // Three taps from story 2 reach story 0; the third is a no-op at the start of the page.
        playBack.prevButton.performClick();
        playBack.prevButton.performClick();
        playBack.prevButton.performClick();
        assertEquals(StoryData.storyNames[0], text(playBack, R.id.tvStoryName));
        assertEquals(audio(StoryData.storyAudioResIds[0]), playing());

        playBack.storyRecycler.getChildAt(1).performClick();
        assertEquals(audio(StoryData.storyAudioResIds[1]), playing());
        clips = opened.size();
        // Tapping the row that is already playing opens nothing new.
        playBack.storyRecycler.getChildAt(1).performClick();
        assertEquals(clips, opened.size());
    }

    @Test
    public void draggingTheSeekBarSeeksInHalfSecondSteps() {
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 0);
        SeekBar seekBar = playBack.seekBar;
        long now = SystemClock.uptimeMillis();
        // The touch lands in the middle of the track, between the paddings.
        float x = seekBar.getPaddingLeft() + (seekBar.getWidth() - seekBar.getPaddingLeft() - seekBar.getPaddingRight()) / 2f;
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, seekBar.getHeight() / 2f, 0));
        seekBar.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, seekBar.getHeight() / 2f, 0));

        // Runs the seek's pending work without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(90, seekBar.getProgress());
        // 90 steps × 500 ms = 45 000 ms.
        assertEquals(45_000, AudioPlayer.getPosition());
    }

    @Test
    public void endOfClipFlipsTheToggleAndStopsTheCover() {
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 0);

        // 91 s passes the 90 s clip, so the clip's completion fires.
        idle(Duration.ofSeconds(91));

        assertTrue(playBack.playToggle.isChecked());
        assertNull(playBack.coverImage.getAnimation());
    }

    @Test
    public void backButtonAndSystemBackStopTheAudioAndProgress() {
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 0);
        idle(Duration.ofSeconds(2));

        playBack.backButton.performClick();
        assertTrue(playBack.isFinishing());
        String time = text(playBack, R.id.tvCurrentTime);
        idle(Duration.ofSeconds(3));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // An unchanged time after 3 s shows the progress updates stopped along with the released
        // player.
        assertEquals(time, text(playBack, R.id.tvCurrentTime));

        playBack = openPlayer(R.id.viewEisop, 0, 0);
        playBack.onBackPressed();
        assertTrue(playBack.isFinishing());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    @Test
    public void pausedClipStaysPausedWhenThePlayerIsLeft() {
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 0);
        playBack.playToggle.performClick();

        // Leaving the screen must not restart a clip that the user paused.
        screen.pause();
        assertFalse(player.isPlaying());
    }

    @Test
    public void bookWithoutAPlayerClosesTheScreenBeforeAnyClip() {
        openPlayer(R.id.viewEisop, 0, 0);
        // Switches the app's book id after a first player has already been opened.
        MyApplication.setBookId(2040);

        // The screen is only created, without an intent; the single recorded source is the earlier
        // player's clip.
        PlayBackActivity playBack = Robolectric.buildActivity(PlayBackActivity.class).create().get();
        assertTrue(playBack.isFinishing());
        assertEquals(1, opened.size());
    }

    @Test
    public void arabianStoryListsAndStepsThroughItsOwnParts() {
        PlayBackActivity playBack = openPlayer(R.id.viewArab, 1, 0);

        assertEquals(playBack.getString(R.string.arabian_story), text(playBack, R.id.tvTitle));
        List<String> parts = strip(playBack);
        // The strip holds one row per part of story 3, labelled পর্ব- with a Bengali number.
        assertEquals(ArabianStoryData.storyAudioIds[3].length, playBack.storyAdapter.getItemCount());
        assertEquals("পর্ব- ১", parts.get(0));
        assertEquals("পর্ব- ২", parts.get(1));
        assertEquals("পর্ব- ১", text(playBack, R.id.tvStoryName));
        assertEquals(audio(ArabianStoryData.storyAudioIds[3][0]), playing());
        assertEquals(1, opened.size());

        playBack.nextButton.performClick();
        assertEquals("পর্ব- ২", text(playBack, R.id.tvStoryName));
        assertEquals(audio(ArabianStoryData.storyAudioIds[3][1]), playing());
        playBack.prevButton.performClick();
        // The second tap is a no-op at part 1.
        playBack.prevButton.performClick();
        assertEquals("পর্ব- ১", text(playBack, R.id.tvStoryName));
        assertEquals(audio(ArabianStoryData.storyAudioIds[3][0]), playing());
    }

    @Test
    public void durationsShowAsMinutesAndSecondsInBengaliDigits() {
        clipMillis = 5_000;
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 0);
        // 5 000 ms shows ০০:০৫ and gives 10 half-second steps.
        assertEquals("০০:০৫", text(playBack, R.id.tvDuration));
        assertEquals(10, playBack.seekBar.getMax());

        clipMillis = 754_900;
        playBack.nextButton.performClick();
        // 754 900 ms shows 12:34: 754 s is 12 min 34 s, and the extra 900 ms is dropped.
        assertEquals("১২:৩৪", text(playBack, R.id.tvDuration));
    }

    @Test
    public void clipTheDeviceCannotOpenPlaysNothing() {
        // The provider returns null, so the device reports the clip as unopenable.
        clipMillis = 0;
        PlayBackActivity playBack = openPlayer(R.id.viewEisop, 0, 0);
        idle(Duration.ofSeconds(1));

        assertEquals(StoryData.storyNames[0], text(playBack, R.id.tvStoryName));
        // No retry is made, and the duration label stays empty while the story name still shows.
        assertEquals(1, opened.size());
        assertEquals("", text(playBack, R.id.tvDuration));
    }
}
