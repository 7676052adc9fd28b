/*
 * Checks the screen that lists other apps, reached by tapping an entry on the home menu. The test
 * opens home, captures the intent the tap starts and builds the list screen from it. It waits
 * until Picasso has filled every row icon, then compares each row's name with the app table.
 * Finally it checks that tapping a row opens that app's store page and that the back button
 * finishes the screen.
 */
package com.telteza.sishupath.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.PicassoProvider;
import com.telteza.sishupath.story.data.AppListData;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The other-apps list, opened from the home menu. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w480dp-h1200dp")
public class OtherActivityTest {

    @Before
    public void installPicasso() {
        // Registers Picasso's provider before each test so the list's icon loads have a context to
        // run in.
        Robolectric.setupContentProvider(PicassoProvider.class);
    }

    /** Whether Picasso has delivered each row's icon. */
    static boolean iconsShown(OtherActivity other) {
        // Any row whose icon is not yet a bitmap makes this false.
        for (int i = 0; i < other.productRecycler.getChildCount(); i++) {
            if (!(((ImageView) other.productRecycler.getChildAt(i).findViewById(R.id.iv_app_icon)).getDrawable() instanceof BitmapDrawable)) return false;
        }
        // An empty recycler also gives false, so a wait on this cannot pass before the rows exist.
        return other.productRecycler.getChildCount() > 0;
    }

    @Test
    public void listsTheAppsAndATapOpensTheirStorePage() {
        HomeActivity home = HomeMenuTest.openHome();
        home.findViewById(R.id.viewOtherApp).performClick();
        // Builds the list screen from the intent that the home tap started, the same way the app
        // would launch it.
        OtherActivity other = Robolectric.buildActivity(OtherActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        ListActivityTest.waitUntil(() -> iconsShown(other));

        // Row i must show the name in column 0 of row i of the table, in the same order.
        assertEquals(11, other.productRecycler.getChildCount());
        for (int i = 0; i < 11; i++) {
            View row = other.productRecycler.getChildAt(i);
            assertEquals(AppListData.appEntries[i][0], ((TextView) row.findViewById(R.id.tv_app_name)).getText().toString());
        }
        assertTrue(iconsShown(other));

        // Row 4's tap must send an ACTION_VIEW intent whose URI is the store details link with
        // column 1 of table row 4 as the id.
        other.productRecycler.getChildAt(4).performClick();
        Intent view = shadowOf(other).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse("https://play.google.com/store/apps/details?id=" + AppListData.appEntries[4][1]), view.getData());

        other.backButton.performClick();
        assertTrue(other.isFinishing());
    }
}
