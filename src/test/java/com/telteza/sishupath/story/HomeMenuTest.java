/*
 * Exercises HomeActivity's controls in Robolectric, reading each tap's started intent from the
 * activity's shadow instead of launching anything. Book entries pass the chosen book through
 * MyApplication's static book id, not through intent extras, and open() reads that id right after
 * the tap. The Facebook tests install fake link viewers and turn on Robolectric's activity
 * checking, so only links something can handle are started. The banner test opens the home, list,
 * board and player screens while capturing System.out, then counts the ad callbacks' log lines.
 */
package com.telteza.sishupath.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/** The home menu's entries and actions, and the ads on every screen. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h480dp")
public class HomeMenuTest {

    /**
     * The store page expected both in the share text and as the rate button's link.
     */
    static final String STORE_PAGE = "https://play.google.com/store/apps/details?id=com.telteza.sishupath.story";

    static HomeActivity openHome() {
        return Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** Taps an entry and returns the screen it opened, with the book id it set. */
    static String open(HomeActivity home, int entry) {
        home.findViewById(entry).performClick();
        Intent started = shadowOf(home).getNextStartedActivity();
        // The intent carries no extras; the book choice travels only through MyApplication.
        assertTrue(started.getExtras() == null);
        // Gives strings such as ".ListActivity 2010": the class name relative to the package, then
        // the static book id.
        return started.getComponent().getShortClassName() + " " + MyApplication.getBookId();
    }

    @Test
    public void entriesOpenTheirBooksAndTheOtherApps() {
        HomeActivity home = openHome();

        assertEquals(".ListActivity 2010", open(home, R.id.viewEisop));
        assertEquals(".ListActivity 2030", open(home, R.id.viewArab));
        assertEquals(".ListActivity 2020", open(home, R.id.viewPoem));
        assertEquals(".ListActivity 2040", open(home, R.id.viewDrawing));
        // The other-apps entry is expected to report 2040, the id the drawing entry set just
        // before, so the order of taps in this test matters.
        assertEquals(".OtherActivity 2040", open(home, R.id.viewOtherApp));
    }

    @Test
    public void shareOffersTheInvitation() {
        HomeActivity home = openHome();

        home.shareButton.performClick();

        Intent chooser = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Invite Using...", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        String appName = home.getString(R.string.app_name);
        // The expected text is the app name, a blank line, the download line, then the store page.
        assertEquals(appName + "\n\nDownload Now!!!\n" + STORE_PAGE, send.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheStorePage() {
        HomeActivity home = openHome();

        home.rateButton.performClick();

        Intent view = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(STORE_PAGE), view.getData());
    }

    /** Installs an app on the device that views links of the scheme; only installed apps open links. */
    static void installViewer(String scheme) throws Exception {
        // Each scheme gets its own fake package and activity, so the fb and https viewers can be
        // installed independently.
        ComponentName viewer = new ComponentName("viewer." + scheme, "viewer." + scheme + ".View");
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addActivityIfNotPresent(viewer);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme(scheme);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addIntentFilterForActivity(viewer, filter);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for a start that
        // no installed activity resolves, as a device would. This is what lets the fallback test
        // see the web page.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    }

    @Test
    public void facebookOpensTheAppLinkWhereSomethingHandlesIt() throws Exception {
        installViewer("fb");
        installViewer("https");
        HomeActivity home = openHome();

        home.facebookButton.performClick();

        // Both viewers are installed, so the app link itself is started.
        assertEquals("fb", shadowOf(home).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void facebookFallsBackToTheWebPage() throws Exception {
        installViewer("https");
        HomeActivity home = openHome();

        home.facebookButton.performClick();

        // Only the https viewer is installed, so the started intent is the web page.
        assertEquals("https", shadowOf(home).getNextStartedActivity().getData().getScheme());
    }

    @Test
    public void exitClosesTheHomeScreen() {
        HomeActivity home = openHome();

        home.exitButton.performClick();

        assertTrue(home.isFinishing());
    }

    static int bannerEdge(android.app.Activity screen) {
        RelativeLayout container = screen.findViewById(R.id.admobBannerContainer);
        assertEquals(1, container.getChildCount());
        assertTrue(container.getChildAt(0) instanceof AdView);
        // getRules is indexed by rule verb; an entry equal to RelativeLayout.TRUE means that rule
        // is set.
        int[] rules = ((RelativeLayout.LayoutParams) container.getChildAt(0).getLayoutParams()).getRules();
        assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.CENTER_HORIZONTAL]);
        // Returns the parent edge the AdView is pinned to, checking top first, or -1 when it is
        // pinned to neither.
        return rules[RelativeLayout.ALIGN_PARENT_TOP] == RelativeLayout.TRUE ? RelativeLayout.ALIGN_PARENT_TOP
                : rules[RelativeLayout.ALIGN_PARENT_BOTTOM] == RelativeLayout.TRUE ? RelativeLayout.ALIGN_PARENT_BOTTOM : -1;
    }

    @Test
    public void everyBannerScreenRequestsAdsAndHearsNoFill() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // The captured stream flushes on each println, so every ad log line reaches the buffer.
        System.setOut(new PrintStream(printed, true));
        try {
            PlayBackActivityTest player = new PlayBackActivityTest();
            player.setUpDevice();
            HomeActivity home = openHome();
            assertEquals(RelativeLayout.ALIGN_PARENT_BOTTOM, bannerEdge(home));
            ListActivity list = ListActivityTest.openList(R.id.viewDrawing);
            assertEquals(RelativeLayout.ALIGN_PARENT_TOP, bannerEdge(list));
            DrawingActivity board = DrawingActivityTest.openBoard(0, 0);
            assertEquals(RelativeLayout.ALIGN_PARENT_TOP, bannerEdge(board));
            assertEquals(RelativeLayout.ALIGN_PARENT_TOP, bannerEdge(player.openPlayer(R.id.viewEisop, 0, 0)));
            // Idling runs the posted ad-load failures so their lines print before output is
            // restored.
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            // Restored in finally so that a failing assertion does not leave later tests printing
            // into the buffer.
            System.setOut(out);
        }

        // Nine screens: four homes, three lists (each opened from a home), the board and the player.
        String log = printed.toString();
        assertEquals(9, count(log, "I am onAdFailedToLoad =====    3"));
        assertEquals(9, count(log, "===FullScreenAdd====I am in onAdFailed to Load"));
    }

    static int count(String text, String line) {
        // With limit -1, split keeps trailing empty pieces, so the piece count minus one equals
        // the number of matches even at the end. For example, "aXbX" split on "X" gives three
        // pieces and two matches. Pattern.quote makes the line match literally.
        return text.split(java.util.regex.Pattern.quote(line), -1).length - 1;
    }
}
