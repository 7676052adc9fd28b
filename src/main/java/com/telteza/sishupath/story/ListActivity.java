/*
 * Shows the chapters of the book whose id HomeActivity stored in MyApplication: a horizontal,
 * page-snapping list of story rows above a horizontal strip of chapter numbers. onCreate builds
 * the views and adapters, starts ads, then loadChapters fills the shared lists, saves the grouped
 * rows through ChapterStorage and refreshes both adapters; loadChapters needs the adapters from
 * initViews, so that order matters. Selection goes through the static ListenerRegistry: swipes and
 * the forward and backward buttons call its errorListener, which is this activity, and onError
 * moves the check mark and scroll positions. An onComplete call opens the player for the book, and
 * onDestroy clears the registry.
 */
package com.telteza.sishupath.story;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.SnapHelper;

import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.story.Objects.ChapterNavObject;
import com.telteza.sishupath.story.action.CompletionListener;
import com.telteza.sishupath.story.action.ErrorListener;
import com.telteza.sishupath.story.action.ListenerRegistry;
import com.telteza.sishupath.story.adapter.ChapterNavAdapter;
import com.telteza.sishupath.story.adapter.ChapterParentAdapter;
import com.telteza.sishupath.story.ads.BannerAds;
import com.telteza.sishupath.story.ads.InterstitialAdManager;
import com.telteza.sishupath.story.data.StoryJsonBuilder;
import com.telteza.sishupath.story.util.AppHelper;
import com.telteza.sishupath.story.util.ChapterStorage;
import com.telteza.sishupath.story.util.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class ListActivity extends AppCompatActivity implements View.OnClickListener, ErrorListener, CompletionListener {

    Context context;
    RecyclerView storyRecycler, navRecycler;
    LinearLayoutManager layoutManager;
    ChapterParentAdapter storyAdapter;
    ChapterNavAdapter navAdapter;
    ImageView backButton, forwardButton, backwardButton;
    TextView titleText;
    SnapHelper snapHelper;
    /**
     * navItems and storyItems are index-aligned: nav item i is the strip cell for story row i.
     * This class's methods mark one nav item as checked at a time.
     */
    ArrayList<ChapterNavObject> navItems = new ArrayList<>();
    ArrayList<Object> storyItems = new ArrayList<>();
    int initialChapter = 1;
    int maxVisibleChapters = 5;
    InterstitialAdManager adManager;

    /** Split ungrouped story JSON into rows of 3, returning a JSONArray of JSONArrays. */
    private JSONArray groupIntoRows(JSONArray story) {
        JSONArray grouped = new JSONArray();
        try {
            JSONArray row = new JSONArray();
            int colValue;
            // Counting from 1 makes i % 3 == 0 mark the third item of each row, which is when the
            // row is flushed; the last, short row is flushed when i reaches the length. For 7
            // items, rows close at i=3 and i=6, and at i=7 (7 % 3 = 1) the row [7] is flushed,
            // giving rows of 3, 3 and 1. A length that is a multiple of 3 adds no empty trailing
            // row, an empty input gives an empty array, and a JSON error returns the rows built so
            // far.
            for (int i = 1; i <= story.length(); i++) {
                JSONObject item = story.getJSONObject(i - 1);
                colValue = i % 3;
                row.put(item);
                if (colValue == 0) {
                    grouped.put(row);
                    row = new JSONArray();
                }
                if (i == story.length() && colValue != 0) {
                    grouped.put(row);
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return grouped;
    }

    /** Update the check-state of all nav items and sync adapters/scroll positions. */
    private void highlightChapter(int position) {
        // Checks only the item at position, redraws the whole strip and scrolls the story list to
        // that row; the strip is scrolled to the entry after the selected one, and only while
        // position is below the item count.
        for (int i = 0; i < navItems.size(); i++) {
            if (i == position) navItems.get(i).setCheck(true);
            else navItems.get(i).setCheck(false);
        }
        navAdapter.notifyDataSetChanged();
        storyRecycler.scrollToPosition(position);
        if (position < navItems.size()) {
            navRecycler.scrollToPosition(position + 1);
        }
    }

    /** Called when the user selects a chapter by position. */
    private void chapterSelected(int position) {
        highlightChapter(position);
    }

    /** Build the story and nav lists for the current MyApplication.bookId. */
    private void loadChapters() {
        JSONArray story = new JSONArray();
        // Each case sets the title and builds that book's items, then groups them into rows of
        // three; the ids are the ones HomeActivity stores.
        switch (MyApplication.getBookId()) {
            case 2010:
                titleText.setText(getString(R.string.eisop_story));
                story = groupIntoRows(StoryJsonBuilder.buildStories());
                Logger.logMessage("I am array: " + story.toString());
                break;
            case 2030:
                titleText.setText(getString(R.string.arabian_story));
                story = groupIntoRows(StoryJsonBuilder.buildArabianStories());
                break;
            case 2020:
                story = groupIntoRows(StoryJsonBuilder.buildRhymes(context));
                titleText.setText(getString(R.string.poem));
                break;
            case 2040:
                story = groupIntoRows(StoryJsonBuilder.buildCategories());
                titleText.setText(getString(R.string.draw_something));
                Logger.logMessage("I am Draw Array: " + story);
                break;
            default:
                // finish does not return from this method: the rest still runs, saving and listing
                // the empty array.
                finish();
                break;
        }

        // The grouped rows are stored before the lists are filled; PlayBackActivity later reads
        // them back and picks one row by MyApplication's section id.
        ChapterStorage.saveChapters(context, story);

        // Row i of the story becomes list item i, and nav item i is labelled with i as a string
        // (0, 1, 2, ...), with item 0 checked first.
        for (int i = 0; i < story.length(); i++) {
            try {
                storyItems.add(story.getJSONArray(i));
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            ChapterNavObject item = new ChapterNavObject();
            item.setName(i + "");
            if (i == 0) item.setCheck(true);
            else item.setCheck(false);
            navItems.add(item);
        }
        // Both adapters were created in initViews over these same lists, so a notify is enough to
        // show the new items.
        storyAdapter.notifyDataSetChanged();
        navAdapter.notifyDataSetChanged();
    }

    private void initViews() {

        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        forwardButton = findViewById(R.id.ivForward);
        forwardButton.setOnClickListener(this);

        backwardButton = findViewById(R.id.ivBackward);
        backwardButton.setOnClickListener(this);

        storyRecycler = findViewById(R.id.rvChapter);
        // Kept in a field because the scroll listener needs it to find the position of the snapped
        // page.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        storyRecycler.setLayoutManager(layoutManager);
        storyAdapter = new ChapterParentAdapter(context, storyItems);
        storyRecycler.setAdapter(storyAdapter);

        // PagerSnapHelper makes each fling stop on a single row, like a page.
        snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(storyRecycler);
        // Once scrolling settles, report the snapped page as the selected chapter.
        storyRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    View snapView = snapHelper.findSnapView(layoutManager);
                    if (snapView != null) {
                        int position = layoutManager.getPosition(snapView);
                        // Goes through the static registry, which onCreate points at this
                        // activity, so it ends in onError and highlightChapter.
                        ListenerRegistry.errorListener.onError(position);
                    }
                }
            }
        });


        navRecycler = findViewById(R.id.rvChapterNavigation);
        navRecycler.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        navAdapter = new ChapterNavAdapter(context, navItems);
        navRecycler.setAdapter(navAdapter);
    }

    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        // Same ad setup as the home screen, but the banner is asked for with ALIGN_PARENT_TOP.
        BannerAds.showBanner(this, findViewById(R.id.admobBannerContainer), RelativeLayout.ALIGN_PARENT_TOP, true);
        adManager = new InterstitialAdManager(this);
        adManager.loadAd();
    }

    /**
     * Returns the first checked nav item's index, or 0 when none is checked or the list is empty,
     * so forward and backward treat no selection as the first row.
     */
    private int findCheckedIndex() {
        int checkedIndex = 0;
        for (int i = 0; i < navItems.size(); i++) {
            if (navItems.get(i).isCheck()) {
                checkedIndex = i;
                break;
            }
        }
        return checkedIndex;
    }

    private void openPlayer() {
        // Book 2040 has its own drawing screen; any other id goes to the audio player. Both start
        // without extras; PlayBackActivity reads the book id, section id and current story from
        // MyApplication.
        if (MyApplication.getBookId() == 2040) {
            context.startActivity(new Intent(context, DrawingActivity.class));
        } else {
            context.startActivity(new Intent(context, PlayBackActivity.class));
        }
    }

    private void openPlayerFromNav() {
        openPlayer();
    }

    @Override
    public void onError(int position) {
        // Receives the row position from the swipe listener and the arrow buttons and makes it the
        // selected chapter.
        chapterSelected(position);
    }

    @Override
    public void onComplete() {
        // Opens the player screen that matches the current book.
        openPlayerFromNav();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_chapter);
        context = this;

        initViews();
        initAds();
        // loadChapters runs after initViews because it writes titleText and notifies the adapters
        // created there.
        loadChapters();

        // The scroll listener and arrow buttons call ListenerRegistry.errorListener directly, so
        // it must point here before any swipe or tap is handled.
        ListenerRegistry.setErrorListener(this);
        ListenerRegistry.setCompletionListener(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registry is static, so it lets go of this screen once the screen is gone.
        if (ListenerRegistry.errorListener == this) ListenerRegistry.setErrorListener(null);
        if (ListenerRegistry.completionListener == this) ListenerRegistry.setCompletionListener(null);
    }

    @Override
    protected void onResume() {
        super.onResume();
        AppHelper.hideSystemUi(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.ivBack:
                onBackPressed();
                break;

            case R.id.ivForward:
                // Example: with 5 rows and row 2 checked, forward asks for 3; at row 4 it would
                // ask for 5, which is not below 5, so nothing happens.
                int selectedIndex = findCheckedIndex() + 1;
                if (selectedIndex < navItems.size())
                    ListenerRegistry.errorListener.onError(selectedIndex);
                break;

            case R.id.ivBackward:
                // Backward does nothing at row 0; otherwise it selects the row before the checked
                // one.
                if (findCheckedIndex() > 0)
                    ListenerRegistry.errorListener.onError(findCheckedIndex() - 1);
                break;

        }
    }

}
