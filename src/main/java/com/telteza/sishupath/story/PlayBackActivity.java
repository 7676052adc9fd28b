/*
 * Plays story audio for the current book through the static AudioPlayer and shows its state: a
 * spinning cover, a seek bar, time labels in Bengali digits and a horizontal list of the book's
 * stories or parts. AudioPlayer calls back through onProgress, onPaused, onResumed and
 * onCompleted, which start or stop a Handler loop and start or clear the rotation; the loop
 * refreshes the bar and current time every 500 ms. The seek bar counts in 500 ms steps, both when
 * it is filled from the player position and when a drag is turned back into a seek. The story
 * playing is MyApplication's current story; next, previous and list taps move it by matching ids
 * within storyItems and play the new one.
 */
package com.telteza.sishupath.story;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.adapter.StoryNameAdapter;
import com.telteza.sishupath.story.ads.BannerAds;
import com.telteza.sishupath.story.ads.InterstitialAdManager;
import com.telteza.sishupath.story.data.ArabianStoryData;
import com.telteza.sishupath.story.util.AppHelper;
import com.telteza.sishupath.story.util.AudioPlayer;
import com.telteza.sishupath.story.util.ChapterStorage;
import com.telteza.sishupath.story.util.Logger;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

import org.json.JSONArray;

public class PlayBackActivity extends AppCompatActivity implements View.OnClickListener, SeekBar.OnSeekBarChangeListener, StoryNameAdapter.StoryClickListener, AudioPlayer.PlaybackListener {

    Context context;
    RotateAnimation coverRotation;
    CircleImageView coverImage;
    ToggleButton playToggle;
    SeekBar seekBar;
    TextView titleText, storyNameText, currentTimeText, durationText;
    ImageView backButton, nextButton, prevButton;
    RecyclerView storyRecycler;
    StoryNameAdapter storyAdapter;
    LinearLayoutManager layoutManager;
    /**
     * Runs progressUpdater on the main thread; onPause, onBackPressed, the back button and
     * onPaused remove it so the loop stops.
     */
    private Handler progressHandler;
    private Runnable progressUpdater;
    ArrayList<Object> storyItems = new ArrayList<>();
    int selectedIndex = 0;
    InterstitialAdManager adManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play_back);
        context = this;
        initViews();
        initAds();
        updateTitle();

        // Built before the isFinishing check below, because onPause still runs after finish() and
        // calls removeCallbacks on this handler.
        progressHandler = new Handler();
        progressUpdater = new Runnable() {
            @Override
            public void run() {
                // The runnable reposts itself every 500 ms, so once started it keeps updating
                // until removeCallbacks is called.
                seekBar.setProgress(currentProgressSteps());
                progressHandler.postDelayed(this, 500);
                currentTimeText.setText(toBengaliDigits(formatTime(AudioPlayer.getPosition())));
            }
        };

        // A book without a player was closed by updateTitle, so nothing is loaded or played.
        if (isFinishing()) return;

        loadStories();
        // Registered before playStory so the player's callbacks reach this screen from the first
        // clip on.
        AudioPlayer.setListener(this);

        // An Arabian story starts at its first part, which becomes the current story so that next
        // and previous step through the parts.
        if (MyApplication.getBookId() == 2030)
            MyApplication.setCurrentStory((StoryObject) storyItems.get(0));

        // For books other than 2030 this plays the story that was current when the screen opened;
        // playStory reads its audio and name, so it must not be null.
        playStory(MyApplication.getCurrentStory());
    }

    @Override
    protected void onResume() {
        super.onResume();
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppHelper.hideSystemUi(this);
    }

    @Override
    public void onBackPressed() {
        // Stops the audio and the refresh loop before leaving, so neither keeps running for a
        // closed screen.
        AudioPlayer.stop(context);
        progressHandler.removeCallbacks(progressUpdater);
        super.onBackPressed();
    }

    /** Maps selection index to the story at that position and triggers playback. */
    private void onStorySelected(int position) {
        selectStory(position);
    }

    /** Plays the story at the given position unless it is already the current one. */
    private void selectStory(int which) {
        // Stories are compared by id, not by reference. For book 2030 the id is the part index;
        // otherwise it comes from the stored JSON.
        StoryObject story = (StoryObject) storyItems.get(which);
        if (story.getId() != MyApplication.getCurrentStory().getId()) {
            MyApplication.setCurrentStory(story);
            playStory(story);
        }
    }

    /** Starts rotation animation and plays the audio for the given story. */
    private void playStory(StoryObject storyObject) {
        // The rotation starts when play is requested, and the name label follows it.
        startCoverRotation();
        AudioPlayer.play(context, storyObject.getAudio(), false);
        storyNameText.setText(storyObject.getName());
    }

    /** Load stories for the current book and populate the bottom RecyclerView. */
    private void loadStories() {
        if (MyApplication.getBookId() == 2030) {
            // The tapped story's id is its index in storyAudioIds, as buildArabianStories gives it.
            int storyIndex = MyApplication.getCurrentStory().getId();
            for (int i = 0; i < ArabianStoryData.storyAudioIds[storyIndex].length; i++) {
                StoryObject storyObject = new StoryObject();
                storyObject.setId(i);
                storyObject.setAudio(ArabianStoryData.storyAudioIds[storyIndex][i]);
                // Part labels use a 1-based number converted by AppHelper, so the part with id 0
                // is shown as part 1.
                storyObject.setName("পর্ব- " + AppHelper.toBengaliDigits(i + 1 + ""));
                storyItems.add(storyObject);
            }
            storyAdapter.notifyDataSetChanged();
        } else {
            // Other books read their stories from the rows ListActivity saved.
            loadStoriesFromJson();
        }
    }

    /** Start continuous cover rotation animation. */
    private void startCoverRotation() {
        // Pivots relative to the view itself, so with 0.5f on both axes the cover
        // spins about its centre. Each call builds a new animation that restarts from 0°.
        coverRotation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // One full turn every 5 seconds at constant speed, repeated until clearAnimation;
        // fillAfter keeps the last frame once the animation ends.
        coverRotation.setDuration(5000);
        coverRotation.setInterpolator(new LinearInterpolator());
        coverRotation.setRepeatCount(Animation.INFINITE);
        coverRotation.setFillAfter(true);
        coverImage.startAnimation(coverRotation);
    }

    /** Parse ChapterStorage JSON stories into storyItems RecyclerView data. */
    private void loadStoriesFromJson() {
        try {
            // The stored rows are parsed as a JSON array; sectionId picks one row, and each object
            // in it becomes a StoryObject. With nothing stored the list stays empty; a parse or
            // index error is printed and keeps whatever was added so far.
            if (ChapterStorage.loadChapters(context) != null) {
                JSONArray storiesJsonArray = new JSONArray(ChapterStorage.loadChapters(context));
                JSONArray section = storiesJsonArray.getJSONArray(MyApplication.getSectionId());
                for (int i = 0; i < section.length(); i++) {
                    StoryObject storyObject = (StoryObject) ChapterStorage.fromJson(section.getJSONObject(i).toString(), StoryObject.class);
                    storyItems.add(storyObject);
                }
                storyAdapter.notifyDataSetChanged();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


    private void initViews() {

        titleText = findViewById(R.id.tvTitle);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);

        storyNameText = findViewById(R.id.tvStoryName);

        nextButton = findViewById(R.id.ivNext);
        nextButton.setOnClickListener(this);

        prevButton = findViewById(R.id.ivPrev);
        prevButton.setOnClickListener(this);

        currentTimeText = findViewById(R.id.tvCurrentTime);
        durationText = findViewById(R.id.tvDuration);

        seekBar = findViewById(R.id.seekBar);
        seekBar.setOnSeekBarChangeListener(this);

        playToggle = findViewById(R.id.tbPlayer);
        playToggle.setOnClickListener(this);
        // Starts unchecked; onProgress and onCompleted set its state as playback changes.
        playToggle.setChecked(false);

        coverImage = findViewById(R.id.circleImageView);

        storyRecycler = findViewById(R.id.rvBottomStory);
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        storyRecycler.setLayoutManager(layoutManager);
        storyAdapter = new StoryNameAdapter(context, storyItems);
        // Taps in the list come back through onStoryClick to selectStory.
        storyAdapter.setStoryClickListener(this);
        storyRecycler.setAdapter(storyAdapter);

    }

    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        BannerAds.showBanner(this, findViewById(R.id.admobBannerContainer), RelativeLayout.ALIGN_PARENT_TOP, true);
        adManager = new InterstitialAdManager(this);
        adManager.loadAd();
    }


    private int currentProgressSteps() {
        // The cast applies to the position before the division, giving 500 ms steps that match the
        // bar's max set in onProgress; for example, 30000 ms gives step 60.
        return (int) AudioPlayer.getPosition() / 500;
    }

    /** Converts a string with ASCII digits to Bengali numerals. */
    private String toBengaliDigits(String input) {
        char[] ar = input.toCharArray();
        StringBuilder stringBuilder = new StringBuilder(ar.length);
        // Maps each ASCII digit to its Bengali digit and keeps ':'; any other character maps to
        // the empty string and is dropped.
        for (int i = 0; i < ar.length; i++) {
            String str = "";
            switch (ar[i]) {
                case '0':
                    str = "০";
                    break;
                case '1':
                    str = "১";
                    break;
                case '2':
                    str = "২";
                    break;
                case '3':
                    str = "৩";
                    break;
                case '4':
                    str = "৪";
                    break;
                case '5':
                    str = "৫";
                    break;
                case '6':
                    str = "৬";
                    break;
                case '7':
                    str = "৭";
                    break;
                case '8':
                    str = "৮";
                    break;
                case '9':
                    str = "৯";
                    break;
                case ':':
                    str = ":";
                    break;
            }
            stringBuilder.append(str);
        }
        System.out.println("stringBuilder===========    " + stringBuilder);
        return stringBuilder.toString();
    }

    /** Formats duration in milliseconds as "MM:SS". */
    private String formatTime(long milliseconds) {
        // Example: 75000 ms is 75 s, so seconds = 15 and minutes = 1; the one-digit minute gets a
        // leading zero, giving "01:15".
        long seconds = (milliseconds / 1000) % 60;
        long minutes = (milliseconds / 1000) / 60;
        String minute = Long.toString(minutes);
        String sec = Long.toString(seconds);
        if (minute.length() >= 2) minute = minute.substring(0, 2); else minute = "0" + minute;
        if (sec.length() >= 2) sec = sec.substring(0, 2); else sec = "0" + sec;
        return minute + ":" + sec;
    }

    private void playNextStory() {
        // currentStory is read once before the loop, so after the switch to item i + 1 the next
        // pass still compares against the old id and does not advance a second time. On the last
        // item nothing happens.
        StoryObject currentStory = MyApplication.getCurrentStory();
        for (int i = 0; i < storyItems.size(); i++) {

            StoryObject story = (StoryObject) storyItems.get(i);
            if (story.getId() == currentStory.getId()) {
                if (i < storyItems.size() - 1) {
                    MyApplication.setCurrentStory((StoryObject) storyItems.get(i + 1));
                    playStory((StoryObject) storyItems.get(i + 1));
                }
            }

        }
    }


    private void playPreviousStory() {
        // Mirror of playNextStory: it moves to item i - 1 and does nothing on the first item.
        StoryObject currentStory = MyApplication.getCurrentStory();
        for (int i = 0; i < storyItems.size(); i++) {

            StoryObject story = (StoryObject) storyItems.get(i);
            if (story.getId() == currentStory.getId()) {
                if (i > 0) {
                    MyApplication.setCurrentStory((StoryObject) storyItems.get(i - 1));
                    playStory((StoryObject) storyItems.get(i - 1));
                }
            }

        }
    }

    /** Set header title based on the active BookId. */
    private void updateTitle() {
        // Book 2030 keeps the title the layout already shows; an id with no case here closes the
        // screen.
        switch (MyApplication.getBookId()) {
            case 2010:
                titleText.setText(getString(R.string.eisop_story));
                break;
            case 2030:
                break;
            case 2020:
                titleText.setText(getString(R.string.poem));
                break;
            default:
                finish();
                break;
        }
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.ivNext:
                playNextStory();
                break;

            case R.id.ivPrev:
                playPreviousStory();
                break;

            case R.id.tbPlayer:
                // AudioPlayer owns the pause state; the toggle's checked state is set by the
                // onProgress and onCompleted callbacks.
                AudioPlayer.togglePause();
                break;

            case R.id.ivBack:
                // Same cleanup as onBackPressed, then the framework's back handling through super,
                // which bypasses this class's own override.
                AudioPlayer.stop(context);
                progressHandler.removeCallbacks(progressUpdater);
                super.onBackPressed();
                break;

        }

    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses a playing clip; a clip the user paused stays paused.
        if (AudioPlayer.isPlaying()) AudioPlayer.togglePause();
        // The refresh loop stops whether or not audio was playing.
        progressHandler.removeCallbacks(progressUpdater);
    }

    @Override
    public void onStoryClick(int position) {
        onStorySelected(position);
    }

    /** Seek to the selected position when the user drags the seek bar. */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Only drags by the user seek; setProgress from progressUpdater also fires this callback
        // with fromUser false, which is ignored so the player is not seeked to its own position.
        if (fromUser) {
            Logger.logMessage("I am seek Position: " + progress);
            // Turns steps back into ms: step 60 seeks to 30000 ms.
            AudioPlayer.seek(progress * 500);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onProgress(long currentPosition, long duration) {
        // Example: a 125000 ms clip gives a max of 250 steps and a duration label of 02:05 in
        // Bengali digits. The updater is posted with no delay so the bar moves at once, and the
        // toggle is shown unchecked.
        int maxSteps = (int) duration / 500;
        seekBar.setMax(maxSteps);
        progressHandler.postDelayed(progressUpdater, 0);
        durationText.setText(toBengaliDigits(formatTime(duration)));
        playToggle.setChecked(false);
    }

    @Override
    public void onPaused() {
        // Stops the bar updates and clears the spin; onResumed restarts both.
        progressHandler.removeCallbacks(progressUpdater);
        coverImage.clearAnimation();
    }

    @Override
    public void onResumed() {
        progressHandler.postDelayed(progressUpdater, 0);
        startCoverRotation();
    }

    @Override
    public void onCompleted() {

        // Flips the toggle and stops the spin; the next story is not started automatically.
        playToggle.setChecked(!playToggle.isChecked());
        coverImage.clearAnimation();

    }
}
