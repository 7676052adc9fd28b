/*
 * Shows the home screen: a full-screen menu whose taps either store a book id in the shared
 * MyApplication state and open ListActivity, or open the other-apps list, the share sheet, a
 * Facebook page or the store listing, or close the screen. onCreate sets the window flags and
 * layout, wires every button to onClick through initViews, then starts the ads. onResume hides the
 * system bars again each time the screen comes back. ListActivity reads the stored book id in its
 * own onCreate, so onClick sets the id before it starts that activity.
 */
package com.telteza.sishupath.story;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.story.ads.BannerAds;
import com.telteza.sishupath.story.ads.InterstitialAdManager;
import com.telteza.sishupath.story.util.AppHelper;

public class HomeActivity extends AppCompatActivity implements View.OnClickListener {

    ImageView exitButton, shareButton, rateButton, facebookButton;
    View viewEisopButton, viewArabButton, viewPoemButton, viewDrawingButton, viewOtherAppButton;
    /**
     * Set to this activity in onCreate; openActivity builds its intents from it, so it is null
     * until onCreate has run.
     */
    Context context;
    int selectedIndex = 0;
    InterstitialAdManager adManager;

    /**
     * Starts the given activity with no extras; what ListActivity needs travels through
     * MyApplication's static fields instead.
     */
    private void openActivity(Class targetActivity) {
        Intent intent = new Intent(context, targetActivity);
        startActivity(intent);
    }

    /**
     * Builds the store listing's web URL from the package name and hands it to whatever app
     * handles ACTION_VIEW; if none can, startActivity throws ActivityNotFoundException, which is
     * caught and printed so the tap does nothing instead of crashing.
     */
    private void openPlayStorePage(String packageName) {
        String playStoreUrl = "https://play.google.com/store/apps/details?id=" + packageName;
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Initialises the Mobile Ads SDK, asks BannerAds for a banner in admobBannerContainer with
     * ALIGN_PARENT_BOTTOM, and starts loading an interstitial; it calls findViewById, so it must
     * run after setContentView.
     */
    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        BannerAds.showBanner(this, findViewById(R.id.admobBannerContainer), RelativeLayout.ALIGN_PARENT_BOTTOM, true);
        adManager = new InterstitialAdManager(this);
        adManager.loadAd();
    }

    /**
     * Looks up each tappable view and routes its taps to this activity's onClick; each id must
     * exist in activity_home, or findViewById returns null and the setOnClickListener call throws.
     */
    private void initViews() {

        viewEisopButton = findViewById(R.id.viewEisop);
        viewEisopButton.setOnClickListener(this);

        viewArabButton = findViewById(R.id.viewArab);
        viewArabButton.setOnClickListener(this);

        viewPoemButton = findViewById(R.id.viewPoem);
        viewPoemButton.setOnClickListener(this);

        viewDrawingButton = findViewById(R.id.viewDrawing);
        viewDrawingButton.setOnClickListener(this);

        viewOtherAppButton = findViewById(R.id.viewOtherApp);
        viewOtherAppButton.setOnClickListener(this);

        exitButton = findViewById(R.id.ivExit);
        exitButton.setOnClickListener(this);

        shareButton = findViewById(R.id.ivShareApp);
        shareButton.setOnClickListener(this);

        facebookButton = findViewById(R.id.ivFacebookPage);
        facebookButton.setOnClickListener(this);

        rateButton = findViewById(R.id.ivRateApp);
        rateButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The book ids are not in button order: viewPoem stores 2020 and viewArab 2030.
        // ListActivity switches on these same four values, so a change here needs the matching
        // case there.
        switch (v.getId()) {

            case R.id.ivExit:
                finish();
                break;

            case R.id.viewEisop:
                MyApplication.setBookId(2010);
                openActivity(ListActivity.class);
                break;

            case R.id.viewArab:
                MyApplication.setBookId(2030);
                openActivity(ListActivity.class);
                break;

            case R.id.viewPoem:
                MyApplication.setBookId(2020);
                openActivity(ListActivity.class);
                break;

            case R.id.viewDrawing:
                MyApplication.setBookId(2040);
                openActivity(ListActivity.class);
                break;

            case R.id.viewOtherApp:
                openActivity(OtherActivity.class);
                break;

            case R.id.ivShareApp:
                shareApp();
                break;

            case R.id.ivFacebookPage:
                AppHelper.openFacebookPage(this);
                break;

            case R.id.ivRateApp:
                // Rates this same app by opening its own store listing.
                openPlayStorePage("com.telteza.sishupath.story");
                break;

        }
    }

    /**
     * Sends plain text made of the app name, a blank line, a download line and the store link,
     * with the app name as subject; the chooser lets the user pick the receiving app.
     */
    private void shareApp() {

        String appName = getString(R.string.app_name);
        String sharingText = appName + "\n" + "\n" + "Download Now!!!" + "\n" + "https://play.google.com/store/apps/details?id=com.telteza.sishupath.story";
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, appName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, sharingText);
        startActivity(Intent.createChooser(sendIntent, "Invite Using..."));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, which Android enforces by
        // throwing; the fullscreen flag then hides the status bar for this window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_home);
        context = this;
        // Both initViews and initAds look up views, so they follow setContentView.
        initViews();
        initAds();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, not only at creation, so the system bars are hidden
        // again after another activity has been shown.
        AppHelper.hideSystemUi(this);
    }

}
