/*
 * Drives ListActivity from the home menu in Robolectric. It checks how each book's items are split
 * into pages of a horizontal RecyclerView, the strip of page-number toggles, the arrows and swipes
 * that change page, and what a tap on an item starts. Helpers take the page in view to be the
 * outer list's first completely visible child, and read its item views from that child
 * RecyclerView. Picasso loads pictures on its own threads, so idle and waitUntil alternate looper
 * time with real sleeps. DrawingActivityTest and HomeMenuTest reuse openList, openItem and
 * waitUntil.
 */
package com.telteza.sishupath.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.PicassoProvider;
import com.telteza.sishupath.story.data.RhymeTitles;
import com.telteza.sishupath.story.data.StoryData;
import com.telteza.sishupath.story.util.ChapterStorage;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** The four book lists, opened from the home menu, and their page navigation. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h480dp")
public class ListActivityTest {

    /** The device installs the manifest's providers; Robolectric leaves Picasso's to the test. */
    @Before
    public void installPicasso() {
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Taps a home menu entry and opens the screen that it starts. */
    static ListActivity openList(int homeButton) {
        HomeActivity home = HomeMenuTest.openHome();
        home.findViewById(homeButton).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), started.getComponent().getClassName());
        // The list is built from the exact intent the home screen started, with the book id that
        // the tap stored in MyApplication.
        ListActivity list = Robolectric.buildActivity(ListActivity.class, started).setup().get();
        // Waits for the first page's pictures so callers see filled items.
        idle(list);
        return list;
    }

    /** Opens a book, taps an item on one of its pages and returns what that tap starts. */
    static Intent openItem(int homeButton, int page, int item) {
        ListActivity list = openList(homeButton);
        // Selects the page through its toggle, then waits for that page's pictures before tapping
        // an item.
        strip(list).get(page).performClick();
        idle(list);
        pageItems(list).get(item).performClick();
        return shadowOf(list).getNextStartedActivity();
    }

    /** Runs posted work until Picasso has delivered every picture in view. */
    static void idle(ListActivity list) {
        // A finishing list ends the wait at once. allMatch on an empty page is true, so a page
        // with no items also ends it.
        waitUntil(() -> list.isFinishing() || pageItems(list).stream().allMatch(item -> ((ImageView) item.findViewById(R.id.imageView)).getDrawable() != null));
    }

    /**
     * Idles until the condition holds. Picasso's own threads get real time to work; its batching
     * delays also wait on Robolectric's clock, which the idling moves.
     */
    static void waitUntil(BooleanSupplier done) {
        // Runs at most 200 rounds of 20 ms looper time plus 10 ms real sleep, which is 4 s
        // simulated and at least 2 s real. After the last round it returns without failing, and
        // the callers' assertions report the miss.
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            if (done.getAsBoolean()) return;
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                // An interruption becomes a test failure rather than being swallowed.
                throw new AssertionError(e);
            }
        }
    }

    /** The item views of the page in view. */
    static List<View> pageItems(ListActivity list) {
        List<View> items = new ArrayList<>();
        // During a scroll no page may be fully visible, and the position is then -1.
        // findViewByPosition then finds no view, page is null, and the list stays empty.
        RecyclerView page = (RecyclerView) list.storyRecycler.getLayoutManager().findViewByPosition(shownPage(list));
        for (int i = 0; page != null && i < page.getChildCount(); i++) items.add(page.getChildAt(i));
        return items;
    }

    static int shownPage(ListActivity list) {
        return ((LinearLayoutManager) list.storyRecycler.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
    }

    static String name(View item) {
        return ((TextView) item.findViewById(R.id.tvStoryName)).getText().toString();
    }

    /** The page strip's toggles, in order. */
    static List<ToggleButton> strip(ListActivity list) {
        List<ToggleButton> toggles = new ArrayList<>();
        // Only attached children are read, so the checks assume every toggle is laid out at this
        // screen size.
        for (int i = 0; i < list.navRecycler.getChildCount(); i++) toggles.add((ToggleButton) list.navRecycler.getChildAt(i));
        return toggles;
    }

    /** Checks that exactly the given page number is checked and that the list shows that page. */
    static void assertSelected(ListActivity list, int page) {
        idle(list);
        List<ToggleButton> toggles = strip(list);
        // The message names the page index whose checked state is wrong.
        for (int i = 0; i < toggles.size(); i++) assertEquals("page " + i, i == page, toggles.get(i).isChecked());
        // Checks that the pager actually scrolled to that page, not only that the toggle changed.
        assertEquals(page, shownPage(list));
    }

    static String title(ListActivity list) {
        return ((TextView) list.findViewById(R.id.tvTitle)).getText().toString();
    }

    @Test
    public void aesopStoriesShowSevenPagesOfThree() {
        ListActivity list = openList(R.id.viewEisop);

        assertEquals(list.getString(R.string.eisop_story), title(list));
        assertEquals(7, list.storyRecycler.getAdapter().getItemCount());
        List<View> items = pageItems(list);
        assertEquals(3, items.size());
        for (int i = 0; i < 3; i++) {
            assertEquals(StoryData.storyNames[i], name(items.get(i)));
            assertNotNull(((ImageView) items.get(i).findViewById(R.id.imageView)).getDrawable());
        }
        List<ToggleButton> toggles = strip(list);
        assertEquals(7, toggles.size());
        // The toggles are expected to show the Bengali digits one to seven.
        String[] digits = {"১", "২", "৩", "৪", "৫", "৬", "৭"};
        for (int i = 0; i < 7; i++) assertEquals(digits[i], toggles.get(i).getText().toString());
        assertSelected(list, 0);

        // 19 stories: six full pages and one with the last story alone.
        list.forwardButton.performClick();
        // The second step goes through the ivForward view looked up by id.
        list.findViewById(R.id.ivForward).performClick();
        strip(list).get(6).performClick();
        assertSelected(list, 6);
        assertEquals(1, pageItems(list).size());
        // Page 6 starts at 6 × 3 = 18, the nineteenth story, which stands alone there.
        assertEquals(StoryData.storyNames[18], name(pageItems(list).get(0)));
    }

    @Test
    public void arabianStoriesShowTwoPages() throws Exception {
        ListActivity list = openList(R.id.viewArab);

        assertEquals(list.getString(R.string.arabian_story), title(list));
        // ChapterStorage holds the pages as a JSON array of arrays: five stories as 3 + 2.
        JSONArray pages = new JSONArray(ChapterStorage.loadChapters(list));
        assertEquals(2, pages.length());
        assertEquals(3, pages.getJSONArray(0).length());
        assertEquals(2, pages.getJSONArray(1).length());
        assertEquals(2, strip(list).size());
    }

    @Test
    public void rhymesAreTitledInOrderWithTheirAudio() throws Exception {
        ListActivity list = openList(R.id.viewPoem);

        assertEquals(list.getString(R.string.poem), title(list));
        assertEquals(10, strip(list).size());
        JSONArray pages = new JSONArray(ChapterStorage.loadChapters(list));
        assertEquals(10, pages.length());
        int n = 0;
        for (int p = 0; p < pages.length(); p++) {
            for (int i = 0; i < pages.getJSONArray(p).length(); i++) {
                // n runs across all pages in order, so the titles must follow RhymeTitles across
                // page breaks, and every rhyme needs a nonzero audio id.
                assertEquals(RhymeTitles.rhymeTitles[n++], pages.getJSONArray(p).getJSONObject(i).getString("name"));
                assertNotEquals(0, pages.getJSONArray(p).getJSONObject(i).getInt("audio"));
            }
        }
        // All 29 rhymes are spread over the 10 pages.
        assertEquals(29, n);
        assertEquals(RhymeTitles.rhymeTitles[0], name(pageItems(list).get(0)));
    }

    @Test
    public void drawingCategoriesShowThreeFullPagesWithIcons() {
        ListActivity list = openList(R.id.viewDrawing);

        assertEquals(list.getString(R.string.draw_something), title(list));
        assertEquals(3, strip(list).size());
        // Nine categories fill three pages, with no empty page after them.
        assertEquals(3, list.storyRecycler.getAdapter().getItemCount());
        list.forwardButton.performClick();
        list.forwardButton.performClick();
        // Two forward taps from page 0 land on the last page, index 2.
        assertSelected(list, 2);
        List<View> items = pageItems(list);
        assertEquals(3, items.size());
        // The third item on the last page is the ninth category.
        assertEquals("খেলাধুলা", name(items.get(2)));
        assertNotNull(((ImageView) items.get(2).findViewById(R.id.imageView)).getDrawable());
    }

    @Test
    public void arrowsStepOnePageAndStopAtBothEnds() {
        ListActivity list = openList(R.id.viewDrawing);

        // Going back from the first page leaves page 0 selected.
        list.backwardButton.performClick();
        assertSelected(list, 0);
        list.forwardButton.performClick();
        assertSelected(list, 1);
        list.forwardButton.performClick();
        // A third forward tap from the last page leaves page 2 selected.
        list.forwardButton.performClick();
        assertSelected(list, 2);
        list.backwardButton.performClick();
        assertSelected(list, 1);
    }

    @Test
    public void tappedPageNumberIsSelected() {
        ListActivity list = openList(R.id.viewEisop);

        strip(list).get(4).performClick();
        assertSelected(list, 4);
        strip(list).get(2).performClick();
        assertSelected(list, 2);
    }

    @Test
    public void swipeSelectsThePageItSettlesOn() {
        ListActivity list = openList(R.id.viewEisop);
        RecyclerView pages = list.storyRecycler;
        int y = pages.getHeight() / 2;
        long start = SystemClock.uptimeMillis();
        // The drag starts 10 px in from the right edge and moves 60 px left every 10 ms. It is
        // released 300 px left of the start, 60 ms in.
        pages.dispatchTouchEvent(MotionEvent.obtain(start, start, MotionEvent.ACTION_DOWN, pages.getWidth() - 10, y, 0));
        for (int i = 1; i <= 5; i++) {
            pages.dispatchTouchEvent(MotionEvent.obtain(start, start + i * 10, MotionEvent.ACTION_MOVE, pages.getWidth() - 10 - i * 60, y, 0));
        }
        pages.dispatchTouchEvent(MotionEvent.obtain(start, start + 60, MotionEvent.ACTION_UP, pages.getWidth() - 310, y, 0));
        // Two seconds of looper time let the fling and the snap settle before the strip is
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));

        assertSelected(list, 1);
    }

    @Test
    public void tappedStoryOpensThePlayerWithItsPage() throws Exception {
        ListActivity list = openList(R.id.viewEisop);
        list.forwardButton.performClick();
        idle(list);

        // Item 1 on page 1 is story 1 × 3 + 1 = 4, the fifth story.
        pageItems(list).get(1).performClick();

        assertEquals(StoryData.storyNames[4], MyApplication.getCurrentStory().getName());
        // The section id records the page the story was tapped on.
        assertEquals(1, MyApplication.getSectionId());
        assertEquals(PlayBackActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
        // All seven Aesop pages stay stored for the player.
        assertEquals(7, new JSONArray(ChapterStorage.loadChapters(list)).length());
    }

    @Test
    public void tappedCategoryOpensTheDrawingBoard() {
        ListActivity list = openList(R.id.viewDrawing);

        pageItems(list).get(2).performClick();

        // The third item on the first page has id 2.
        assertEquals(2, MyApplication.getCurrentStory().getId());
        assertEquals(DrawingActivity.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unknownBookClosesTheScreenAndSavesNoPages() {
        // 1234 is none of the four ids that the home entries set (2010 to 2040).
        MyApplication.setBookId(1234);
        ListActivity list = Robolectric.buildActivity(ListActivity.class).setup().get();

        assertTrue(list.isFinishing());
        // "[]" is an empty JSON array, so no pages were stored.
        assertEquals("[]", ChapterStorage.loadChapters(list));
    }
}
