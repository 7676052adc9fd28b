/*
 * Full-screen drawing screen for the current story. A horizontal thumbnail strip lists the story's
 * images, and choosing one loads it into previewImage and clears drawView. Toolbar buttons clear
 * the drawing, open ColorSelectionActivity for a color, choose brush or eraser sizes, or save or
 * share. Save and share both set action and then request storage permissions; saveDrawing runs
 * only once they are granted and captures rootLayout as a screenshot file. onCreate sets context
 * and builds the views and adapter before loadStories fills the shared list.
 */
package com.telteza.sishupath.story;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.MobileAds;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.DexterError;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.PermissionRequestErrorListener;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.telteza.sishupath.story.CustomUi.DrawView;
import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.ads.BannerAds;
import com.telteza.sishupath.story.ads.InterstitialAdManager;
import com.telteza.sishupath.story.adapter.StoryImageAdapter;
import com.telteza.sishupath.story.data.StoryJsonBuilder;
import com.telteza.sishupath.story.util.AppHelper;
import com.telteza.sishupath.story.util.ChapterStorage;
import com.telteza.sishupath.story.util.ImageSharer;
import com.telteza.sishupath.story.util.Logger;
import com.telteza.sishupath.story.util.ScreenshotUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class DrawingActivity extends AppCompatActivity implements View.OnClickListener, StoryImageAdapter.OnStorySelectedListener {

    Context context;
    ImageView backButton;
    ImageView newButton;
    ImageView colorPlateButton;
    ImageView pencilSizeButton;
    ImageView eraserButton;
    ImageView saveButton;
    ImageView shareButton;
    ImageView previewImage;

    DrawView drawView;
    RelativeLayout rootLayout;
    /**
     * The same list instance is given to thumbAdapter, so it has to be changed in place and
     * followed by notifyDataSetChanged. Entries are StoryObject instances stored as Object.
     */
    ArrayList<Object> storyObjects = new ArrayList<>();
    RecyclerView bottomList;
    LinearLayoutManager layoutManager;

    StoryImageAdapter thumbAdapter;
    ImageView playBadge;
    /**
     * Set in onClick before the permission request and read later in saveDrawing. It starts at 0,
     * which equals saveAction.
     */
    int action;
    int saveAction = 0;
    int shareAction = 1;
    int defaultPencilMode = 1;
    /**
     * Stroke widths read from integer resources in initViews and used by both size dialogs.
     */
    private float smallBrush, mediumBrush, largeBrush;
    InterstitialAdManager adLoader;

    /**
     * Any exception, such as a bad position or a failed cast, is caught and printed; the preview
     * and the drawing are then left unchanged. The image value is also used as Picasso's stable
     * cache key.
     */
    private void loadStoryImage(int selectedFrame) {
        try {
            StoryObject selectedStory = (StoryObject) storyObjects.get(selectedFrame);

            Picasso.get().load(selectedStory.getImg())
                    .stableKey(String.valueOf(selectedStory.getImg()))
                    .into(previewImage);

            // Clearing here keeps strokes made over the previous image from carrying over to the
            // newly chosen one.
            drawView.clearDrawing();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void selectStory(int selectedFrame) {
        loadStoryImage(selectedFrame);
    }

    private void initViews() {

        rootLayout = findViewById(R.id.parent);
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        playBadge = findViewById(R.id.ivPlayBadge);
        playBadge.setVisibility(View.GONE);
        newButton = findViewById(R.id.ivNew);
        newButton.setOnClickListener(this);
        colorPlateButton = findViewById(R.id.ivColorPlate);
        colorPlateButton.setOnClickListener(this);
        pencilSizeButton = findViewById(R.id.ivPencilSize);
        pencilSizeButton.setOnClickListener(this);
        eraserButton = findViewById(R.id.ivEraser);
        eraserButton.setOnClickListener(this);
        saveButton = findViewById(R.id.ivSaveToGallery);
        saveButton.setOnClickListener(this);
        shareButton = findViewById(R.id.ivShare);
        shareButton.setOnClickListener(this);
        drawView = findViewById(R.id.drawView);

        smallBrush = getResources().getInteger(R.integer.small_size);
        mediumBrush = getResources().getInteger(R.integer.medium_size);
        largeBrush = getResources().getInteger(R.integer.large_size);

        previewImage = findViewById(R.id.imageView);
        bottomList = findViewById(R.id.rvBottom);
        // context must already be set, because the layout manager and the adapter both receive it;
        // onCreate assigns it before calling initViews.
        layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        bottomList.setLayoutManager(layoutManager);
        thumbAdapter = new StoryImageAdapter(context, storyObjects);
        thumbAdapter.setStoryClickListener(this);
        bottomList.setAdapter(thumbAdapter);
    }

    /**
     * Builds the icon JSON for the current story's id and converts each entry into a StoryObject.
     * Only the first entry is shown in the preview. If any step throws, the error is printed and
     * notifyDataSetChanged is skipped for the items already added.
     */
    private void loadStories() {
        try {
            Logger.logMessage("I am selected item: " + MyApplication.getCurrentStory().getName());

            JSONArray data = StoryJsonBuilder.buildIcons(context, MyApplication.getCurrentStory().getId());

            for (int position = 0; position < data.length(); position++) {
                StoryObject object = (StoryObject) ChapterStorage.fromJson(data.getJSONObject(position).toString(), StoryObject.class);
                storyObjects.add(object);
                if (position == 0) {
                    // Show the first story image in the preview
                    Picasso.get().load(object.getImg()).stableKey(String.valueOf(object.getImg())).into(previewImage);
                }
            }

            thumbAdapter.notifyDataSetChanged();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Each size turns on erase mode but leaves the last brush size unchanged, so setBrushColor
     * later returns to the size chosen before erasing.
     */
    private void showEraserDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Eraser size:");
        dialog.setContentView(R.layout.brush_chooser);

        ImageButton smallBrushButton = dialog.findViewById(R.id.small_brush);
        smallBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.setErase(true);
                drawView.setBrushSize(smallBrush);
                dialog.dismiss();
            }
        });

        ImageButton mediumBrushButton = dialog.findViewById(R.id.medium_brush);
        mediumBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.setErase(true);
                drawView.setBrushSize(mediumBrush);
                dialog.dismiss();
            }
        });

        ImageButton largeBrushButton = dialog.findViewById(R.id.large_brush);
        largeBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.setErase(true);
                drawView.setBrushSize(largeBrush);
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Each size turns off erase mode and also records the size as the last brush size, which
     * setBrushColor restores after a color change.
     */
    private void showBrushDialog() {
        final Dialog dialog = new Dialog(this);
        dialog.setTitle("Brush size:");
        dialog.setContentView(R.layout.brush_chooser);

        ImageButton smallBrushButton = dialog.findViewById(R.id.small_brush);
        smallBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.setErase(false);
                drawView.setBrushSize(smallBrush);
                drawView.setLastBrushSize(smallBrush);
                dialog.dismiss();
            }
        });

        ImageButton mediumBrushButton = dialog.findViewById(R.id.medium_brush);
        mediumBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.setErase(false);
                drawView.setBrushSize(mediumBrush);
                drawView.setLastBrushSize(mediumBrush);
                dialog.dismiss();
            }
        });

        ImageButton largeBrushButton = dialog.findViewById(R.id.large_brush);
        largeBrushButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                drawView.setErase(false);
                drawView.setBrushSize(largeBrush);
                drawView.setLastBrushSize(largeBrush);
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * playBadge is shown while the screenshot is taken and hidden afterwards. A non-cancelable
     * progress dialog blocks input during the capture.
     */
    private void saveDrawing() {
        try {
            playBadge.setVisibility(View.VISIBLE);
            final ProgressDialog progressDialog = new ProgressDialog(context);
            progressDialog.setMessage("Please wait...");
            progressDialog.setCanceledOnTouchOutside(false);
            progressDialog.setCancelable(false);
            progressDialog.show();

            // onFinish runs about 100 ms later on the thread that started the timer, so the
            // capture happens after the badge and dialog changes instead of in the same call.
            new CountDownTimer(100, 100) {
                @Override
                public void onTick(long millisUntilFinished) {
                }

                @Override
                public void onFinish() {
                    // The share path saves the screenshot, then passes the one-file list to
                    // ImageSharer. The save path only saves.
                    if (action == shareAction) {

                        ArrayList<File> fileList = new ArrayList<>();
                        File file = ScreenshotUtil.saveScreenshot(context, rootLayout);
                        fileList.add(file);

                        new ImageSharer(context, fileList, 0);

                    } else {
                        ScreenshotUtil.saveScreenshot(context, rootLayout);
                    }

                    playBadge.setVisibility(View.GONE);
                    progressDialog.dismiss();
                }
            }.start();
        } catch (Exception e) {
            playBadge.setVisibility(View.GONE);
            e.printStackTrace();
        }
    }

    /**
     * The read and write storage permissions are requested together, and onSameThread delivers the
     * callbacks on the calling thread. The rationale callback continues the request without
     * showing any explanation.
     */
    private void requestStoragePermissions() {
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).withListener(new MultiplePermissionsListener() {
            @Override
            public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
            }

            @Override
            public void onPermissionsChecked(MultiplePermissionsReport report) {
                // check if all permissions are granted
                if (report.areAllPermissionsGranted()) {
                    saveDrawing();
                }

                // check for permanent denial of any permission
                if (report.isAnyPermissionPermanentlyDenied()) {
                    showPermissionSettingsDialog();
                }
            }
        }).withErrorListener(new PermissionRequestErrorListener() {
            @Override
            public void onError(DexterError error) {
                Toast.makeText(getApplicationContext(), "Error occurred! ", Toast.LENGTH_SHORT).show();
            }
        }).onSameThread().check();
    }


    private void showPermissionSettingsDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Need Permissions");
        builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
        builder.setPositiveButton("GOTO SETTINGS", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
                openAppSettings();
            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    // navigating user to app settings
    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, 101);
    }

    /**
     * Initializes the ads SDK, places a banner aligned to the parent top in its container, and
     * starts loading an interstitial.
     */
    private void initAds() {
        MobileAds.initialize(this, "ca-app-pub-0000000000000000~0000000000");
        BannerAds.showBanner(this, findViewById(R.id.admobBannerContainer), RelativeLayout.ALIGN_PARENT_TOP, true);
        adLoader = new InterstitialAdManager(this);
        adLoader.loadAd();
    }

    @Override
    public void onStorySelected(int position) {
        selectStory(position);
    }

    /**
     * Turns erase mode off and restores the last brush size, which undoes any eraser size. Alpha
     * is set to 100 before the color string is passed to drawView unchanged.
     */
    public void setBrushColor(String color) {
        drawView.setErase(false);
        drawView.setPaintAlpha(100);
        drawView.setBrushSize(drawView.getLastBrushSize());
        drawView.setColor(color);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // data is used without a null check. ColorSelectionActivity always attaches an intent with
        // the "color" extra when it returns RESULT_OK.
        if (requestCode == 7200 && resultCode == RESULT_OK) {
            // apply the color picked in ColorSelectionActivity
            String newColor = data.getStringExtra("color");
            setBrushColor(newColor);
        }

        // The result code is not checked, so saveDrawing runs on any return from settings, whether
        // or not the permissions were granted.
        if (requestCode == 101) {
            saveDrawing();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivBack:
                onBackPressed();
                break;
            case R.id.ivNew:
                drawView.clearDrawing();
                break;
            case R.id.ivColorPlate:
                startActivityForResult(new Intent(context, ColorSelectionActivity.class), 7200);
                break;
            case R.id.ivEraser:
                showEraserDialog();
                break;
            case R.id.ivPencilSize:
                showBrushDialog();
                break;
            case R.id.ivSaveToGallery:
                // action is set before the request because the permission callback, and
                // saveDrawing after it, read it later.
                action = saveAction;
                requestStoragePermissions();
                break;
            case R.id.ivShare:
                action = shareAction;
                requestStoragePermissions();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to come before setContentView, which is why the content is
        // inflated after the window flags are set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        context = this;
        setContentView(R.layout.activity_drawing);
        initViews();
        initAds();
        loadStories();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keep-screen-on and hidden system UI are reapplied on each resume, including the return
        // from the color picker or settings, not only once in onCreate.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        AppHelper.hideSystemUi(this);
    }
}
