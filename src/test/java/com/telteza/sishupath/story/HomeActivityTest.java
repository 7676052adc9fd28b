/*
 * Checks that the app's launcher entry opens the home menu. The launch intent is resolved through
 * the package manager, its component class is loaded by name and built as an activity, then the
 * test checks the class, the four book labels, the other-apps entry and the ad banner.
 */
package com.telteza.sishupath.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Starts the app as the launcher does: the manifest's MAIN/LAUNCHER activity. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Test
    public void launcherOpensTheHomeMenuWithItsBanner() throws Exception {
        // The launch intent comes from the manifest as Robolectric parses it, so changing the
        // launcher activity changes what this test builds.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.telteza.sishupath.story");
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class);
        // setup() takes the activity through create, start and resume, so its views and banner
        // exist before the checks.
        Activity home = Robolectric.buildActivity(launcher, launch).setup().get();

        assertEquals(HomeActivity.class, home.getClass());
        assertEquals(home.getString(R.string.eisop_story), ((TextView) home.findViewById(R.id.viewEisop)).getText().toString());
        assertEquals(home.getString(R.string.arabian_story), ((TextView) home.findViewById(R.id.viewArab)).getText().toString());
        assertEquals(home.getString(R.string.poem), ((TextView) home.findViewById(R.id.viewPoem)).getText().toString());
        assertEquals(home.getString(R.string.draw_something), ((TextView) home.findViewById(R.id.viewDrawing)).getText().toString());
        assertTrue(home.findViewById(R.id.viewOtherApp).isShown());
        ViewGroup banner = home.findViewById(R.id.admobBannerContainer);
        // The banner container must hold exactly one child, and that child must be an AdView.
        assertEquals(1, banner.getChildCount());
        assertTrue(banner.getChildAt(0) instanceof AdView);
    }
}
