/*
 * Drives DrawingActivity in Robolectric from the tap on a drawing category in ListActivity that
 * starts it. openBoard reaches the board through the home menu and the list, then waits for
 * Picasso to deliver the preview picture. Strokes are fed in as synthetic touch events and read
 * back by rendering the DrawView into a bitmap and sampling pixels, so colour, thickness and alpha
 * are checked as drawn results. Saving and sharing pass through Dexter's permission screen, shared
 * storage and the media scanner broadcast, all faked by Robolectric shadows. The colour picker is
 * built from the intent the board starts, and its result is handed back by hand.
 */
package com.telteza.sishupath.story;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.google.android.material.button.MaterialButton;
import com.karumi.dexter.DexterActivity;
import com.squareup.picasso.PicassoProvider;
import com.telteza.sishupath.story.CustomUi.DrawView;
import com.telteza.sishupath.story.data.StoryJsonBuilder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;

/** The drawing board, opened by a tap on a drawing category. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w820dp-h480dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DrawingActivityTest {

    /**
     * The pixel colour a fresh board's pen leaves at the middle of a stroke, as
     * fingerDrawsAndNewClears and cancelledColourPickLeavesThePen assert.
     */
    static final int PEN = 0xFF660000;

    /**
     * The device installs Picasso's provider, and its shared storage holds the public Pictures
     * directory; Robolectric leaves both to the test.
     */
    @Before
    public void setUpDevice() {
        Robolectric.setupContentProvider(PicassoProvider.class);
        // Gives Robolectric's shadow external storage a concrete path before any save runs, taken
        // from the public-directory lookup itself; ScreenshotUtil and saved() then both resolve
        // StoryDrawings under it.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory(null).toPath());
    }

    /** Opens the drawing list from the home menu and taps the category on that page. */
    static DrawingActivity openBoard(int page, int item) {
        // openItem returns the intent that the list's tap starts. setup() runs create, start and
        // resume, so the board's views are laid out before the caller touches them.
        DrawingActivity board = Robolectric.buildActivity(DrawingActivity.class, ListActivityTest.openItem(R.id.viewDrawing, page, item)).setup().get();
        // Picasso fills the preview asynchronously, and shownColour casts the drawable to
        // BitmapDrawable. The test must therefore wait here before any caller reads the picture.
        waitForPicture(board.previewImage);
        return board;
    }

    static void waitForPicture(ImageView view) {
        // Polls until a decoded bitmap is set. waitUntil gives up after its rounds without
        // failing, so a picture that never arrives shows up as a later assertion error.
        ListActivityTest.waitUntil(() -> view.getDrawable() instanceof BitmapDrawable);
    }

    /** The colour at the centre of a picture. */
    static int centre(Bitmap bitmap) {
        // Integer halves pick the middle pixel; for a 7 by 5 bitmap that is (3, 2).
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    static int shownColour(DrawingActivity board) {
        // Pictures are compared by their centre pixel, not by drawable identity. A shown picture
        // and a resource with equal centres count as the same picture.
        return centre(((BitmapDrawable) board.previewImage.getDrawable()).getBitmap());
    }

    static int resourceColour(int drawable) {
        // Decodes the resource directly to get the reference pixel that the board's preview should
        // match.
        return centre(BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable));
    }

    /** A finger drawn from (100, y) to (300, y). */
    static void stroke(DrawView view, int y) {
        // All three events share one down time and have event times 10 ms apart, so DrawView sees
        // one gesture. The gesture crosses x = 200, the column that thickness() and the pixel
        // checks read.
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 20, MotionEvent.ACTION_UP, 300, y, 0));
    }

    static Bitmap drawing(DrawView view) {
        // Renders the view's current content, strokes included, into a fresh ARGB bitmap of the
        // view's size. The tests expect pixels with no stroke to read 0.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** How many pixels thick the stroke at row y is, measured down the column x = 200. */
    static int thickness(DrawView view, int y) {
        Bitmap bitmap = drawing(view);
        int rows = 0;
        // Scans 81 rows, y - 40 to y + 40, and counts those more than half opaque (alpha above
        // 128). A 20-pixel stroke centred on 100 covers about rows 90 to 109 and counts 20.
        // Anything thicker than 81 rows would be capped at 81.
        for (int row = y - 40; row <= y + 40; row++) if (Color.alpha(bitmap.getPixel(200, row)) > 128) rows++;
        return rows;
    }

    static void pick(Dialog dialog, int button) {
        // Callers pass ShadowDialog.getLatestDialog(), so pick must run right after the button
        // that opens the dialog.
        dialog.findViewById(button).performClick();
    }

    @Test
    public void categoryPicturesFillTheStripAndATapShowsOne() {
        DrawingActivity board = openBoard(0, 0);

        // The expected picture ids for category 0 are read straight from StoryJsonBuilder's icon
        // JSON, not from a fixed list.
        int[] animals = images(StoryJsonBuilder.buildIcons(board, 0));
        assertEquals(7, board.thumbAdapter.getItemCount());
        // The adapter has seven items and there are seven attached child views, so every thumbnail
        // is laid out at once and getChildAt(3) below is the fourth picture.
        assertEquals(7, board.bottomList.getChildCount());
        assertEquals(resourceColour(animals[0]), shownColour(board));

        // The stroke is drawn before switching pictures so the test can check below that choosing
        // another picture wipes the drawing.
        stroke(board.drawView, 100);
        board.bottomList.getChildAt(3).performClick();
        waitUntilShown(board, animals[3]);
        assertEquals(resourceColour(animals[3]), shownColour(board));
        // A pixel of 0 at the stroke's middle shows that the drawing layer was cleared when the
        // picture changed.
        assertEquals(0, drawing(board.drawView).getPixel(200, 100));

        // Page 2, item 2 is the ninth category at three per page (2 × 3 + 2 = 8, zero-based), and
        // that category has 11 pictures.
        assertEquals(11, openBoard(2, 2).thumbAdapter.getItemCount());
    }

    static void waitUntilShown(DrawingActivity board, int drawable) {
        // Waits until the tapped picture replaces the earlier one, again comparing centre colours.
        ListActivityTest.waitUntil(() -> shownColour(board) == resourceColour(drawable));
    }

    static int[] images(org.json.JSONArray icons) {
        int[] ids = new int[icons.length()];
        // Takes each icon's "img" resource id in order; optInt gives 0 when the key is missing.
        for (int i = 0; i < ids.length; i++) ids[i] = icons.optJSONObject(i).optInt("img");
        return ids;
    }

    @Test
    public void fingerDrawsAndNewClears() {
        DrawingActivity board = openBoard(0, 0);

        stroke(board.drawView, 100);
        // The stroke's middle pixel must be exactly the starting pen colour, and its band about 20
        // pixels thick, give or take 2.
        assertEquals(PEN, drawing(board.drawView).getPixel(200, 100));
        assertEquals(20, thickness(board.drawView, 100), 2);

        // New clears the canvas, so the same pixel afterwards reads fully transparent 0.
        board.newButton.performClick();
        assertEquals(0, drawing(board.drawView).getPixel(200, 100));
    }

    @Test
    public void penDialogSetsAndRemembersTheSizeAndEraserErasesWithoutChangingIt() {
        DrawingActivity board = openBoard(0, 0);

        board.pencilSizeButton.performClick();
        Dialog pen = ShadowDialog.getLatestDialog();
        // Picking a size also closes the dialog, as the next assertion checks.
        pick(pen, R.id.large_brush);
        assertFalse(pen.isShowing());
        stroke(board.drawView, 100);
        assertEquals(30, thickness(board.drawView, 100), 2);
        // getLastBrushSize reports the picked pen size of 30; the eraser steps below must leave
        // that value alone.
        assertEquals(30f, board.drawView.getLastBrushSize(), 0f);

        board.eraserButton.performClick();
        // The eraser dialog offers the same size buttons; the small one is chosen to erase across
        // the 30-pixel band.
        pick(ShadowDialog.getLatestDialog(), R.id.small_brush);
        stroke(board.drawView, 100);
        // The small eraser removes about 10 of the 30 rows, which leaves about 20 counted, and 30
        // - 20 = 10.
        assertEquals(10, 30 - thickness(board.drawView, 100), 2);
        assertEquals(30f, board.drawView.getLastBrushSize(), 0f);
    }

    /** Opens the colour picker from the board and returns its screen. */
    static ColorSelectionActivity openPicker(DrawingActivity board) {
        board.colorPlateButton.performClick();
        // The board starts the picker for a result with request code 7200. Robolectric does not
        // launch it, so openPicker builds the picker from that intent.
        org.robolectric.shadows.ShadowActivity.IntentForResult request = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(7200, request.requestCode);
        return Robolectric.buildActivity(ColorSelectionActivity.class, request.intent).setup().get();
    }

    static void returnResult(DrawingActivity board, Activity picker) {
        // Feeds the picker's result code and intent back to the board's onActivityResult.
        // Robolectric pairs the result with the earlier request through this intent.
        shadowOf(board).receiveResult(new Intent(board, ColorSelectionActivity.class), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    @Test
    public void pickedColourDrawsAtFullAlphaWithTheRememberedPen() {
        DrawingActivity board = openBoard(0, 0);
        // Sets the pen small and the eraser large, then halves the alpha. After the pick, the test
        // checks that the pen keeps its own size and is drawn at full alpha.
        board.pencilSizeButton.performClick();
        pick(ShadowDialog.getLatestDialog(), R.id.small_brush);
        board.eraserButton.performClick();
        pick(ShadowDialog.getLatestDialog(), R.id.large_brush);
        board.drawView.setPaintAlpha(50);

        ColorSelectionActivity picker = openPicker(board);
        MaterialButton blue = picker.findViewById(R.id.btnColorC);
        // Button C's tint must be the colour that its click returns, and its label must not be
        // empty.
        assertEquals(Color.parseColor("#1E88E5"), blue.getSupportBackgroundTintList().getDefaultColor());
        assertFalse(blue.getText().toString().isEmpty());
        blue.performClick();
        assertTrue(picker.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
        assertEquals("#1E88E5", shadowOf(picker).getResultIntent().getStringExtra("color"));
        // Only now does the board receive the picked colour; before this the picker's result
        // exists only on the picker's shadow.
        returnResult(board, picker);

        stroke(board.drawView, 100);
        // The exact colour, with alpha included, shows that picking a colour drops the 50 percent
        // alpha set above.
        assertEquals(Color.parseColor("#1E88E5"), drawing(board.drawView).getPixel(200, 100));
        // A thickness of 10 matches the small pen chosen first, not the large eraser chosen after
        // it.
        assertEquals(10, thickness(board.drawView, 100), 2);
    }

    @Test
    public void patternNameDrawsWithThatPicture() {
        DrawingActivity board = openBoard(0, 0);
        // A drawable name instead of a hex colour makes the pen paint with that picture. The pixel
        // sampled at (216, 120) is compared with the picture's centre colour.
        board.setBrushColor("ic_fish_a");

        stroke(board.drawView, 120);
        assertEquals(resourceColour(R.drawable.ic_fish_a), drawing(board.drawView).getPixel(216, 120));
    }

    @Test
    public void cancelledColourPickLeavesThePen() {
        DrawingActivity board = openBoard(0, 0);

        ColorSelectionActivity picker = openPicker(board);
        // Both ways out, the cancel button and the back press, must set RESULT_CANCELED, and each
        // result is delivered to the board in turn.
        picker.cancelButton.performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(board, picker);
        picker = openPicker(board);
        picker.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(picker).getResultCode());
        returnResult(board, picker);

        stroke(board.drawView, 100);
        // After both cancelled picks, the pen still draws the starting colour.
        assertEquals(PEN, drawing(board.drawView).getPixel(200, 100));
    }

    @Test
    public void colourButtonsTakeMaterialButtonStyling() {
        // The picker is built without an intent, straight from Robolectric, since only its button
        // widget is under test.
        MaterialButton button = Robolectric.buildActivity(ColorSelectionActivity.class).setup().get().findViewById(R.id.btnColorA);

        button.setStrokeWidth(4);
        button.setCornerRadius(8);
        button.setSupportBackgroundTintList(android.content.res.ColorStateList.valueOf(Color.GREEN));
        button.setSupportBackgroundTintMode(android.graphics.PorterDuff.Mode.SRC_ATOP);
        button.setBackgroundColor(Color.RED);

        assertEquals(4, button.getStrokeWidth());
        assertEquals(8, button.getCornerRadius());
        assertEquals(Color.GREEN, button.getSupportBackgroundTintList().getDefaultColor());
        assertEquals(android.graphics.PorterDuff.Mode.SRC_ATOP, button.getSupportBackgroundTintMode());
        button.setBackground(new android.graphics.drawable.ColorDrawable(Color.BLUE));
        // Replacing the background with a plain ColorDrawable still leaves the support tint list
        // green.
        assertEquals(Color.GREEN, button.getSupportBackgroundTintList().getDefaultColor());
    }

    /**
     * Refuses the storage permissions for good on the screen that Dexter starts, as a user who
     * ticked "don't ask again" would, and returns the dialog that follows.
     */
    static AlertDialog refuseStorageForGood() {
        // Dexter starts its screen from the application context, so the intent is read from the
        // application's shadow, not the board's.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(DexterActivity.class.getName(), started.getComponent().getClassName());
        DexterActivity dexter = Robolectric.buildActivity(DexterActivity.class, started).setup().get();
        // Idling lets DexterActivity issue its permission request, which
        // getLastRequestedPermission then reports.
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.PermissionsRequest asked = shadowOf(dexter).getLastRequestedPermission();
        int[] refused = new int[asked.requestedPermissions.length];
        // Every requested permission is answered as denied, whatever number were asked for.
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        dexter.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, refused);
        // A second idle lets Dexter's listener run and show the dialog that is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowAlertDialog.getLatestDialog();
    }

    static void grantStorage() {
        // Both storage permissions are granted up front, so save and share go straight on to
        // writing the file.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static File[] saved() {
        File[] files = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "StoryDrawings").listFiles();
        // listFiles gives null when the folder does not exist yet; that becomes an empty array so
        // callers can just check the length.
        return files == null ? new File[0] : files;
    }

    @Test
    public void saveWritesTheDrawingToTheGallery() throws Exception {
        grantStorage();
        DrawingActivity board = openBoard(0, 0);
        stroke(board.drawView, 100);

        board.saveButton.performClick();
        // Idling runs the posted permission callback that begins the save.
        shadowOf(Looper.getMainLooper()).idle();
        // The badge and the dialog are shown while the save is pending. After 150 ms of looper
        // time both are gone and the file exists.
        assertEquals(View.VISIBLE, board.playBadge.getVisibility());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        PlayBackActivityTest.idle(Duration.ofMillis(150));

        assertEquals(View.GONE, board.playBadge.getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        File[] files = saved();
        assertEquals(1, files.length);
        try (DataInputStream png = new DataInputStream(new FileInputStream(files[0]))) {
            // 0x89504E47 is the first four bytes of the PNG signature. Skipping 12 more bytes (the
            // rest of the signature, then the IHDR chunk's length and type) reaches the image
            // width.
            assertEquals(0x89504E47, png.readInt());
            png.skipBytes(12);
            // The width equals rootLayout's width, so the capture covers the root layout.
            assertEquals(board.rootLayout.getWidth(), png.readInt());
        }
        // The first broadcast sent must be ScreenshotUtil's media-scanner request for that same
        // file URI.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(files[0]), scan.getData());
    }

    @Test
    public void shareHandsTheSavedFileToTheChooser() {
        grantStorage();
        DrawingActivity board = openBoard(0, 0);

        board.shareButton.performClick();
        // Share saves first and then starts the chooser, so the test idles the same 150 ms as for
        // a save.
        PlayBackActivityTest.idle(Duration.ofMillis(150));

        Intent chooser = shadowOf(board).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND_MULTIPLE, send.getAction());
        ArrayList<Uri> uris = send.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        assertEquals(1, uris.size());
        // The stream is a content URI whose authority is the app's package, so it is served by a
        // provider rather than exposed as a file path.
        assertEquals("content", uris.get(0).getScheme());
        assertEquals("com.telteza.sishupath.story", uris.get(0).getAuthority());
        // The URI's path ends with the saved file's name, which ties the shared item to the file
        // just written.
        assertTrue(uris.get(0).getPath().endsWith(saved()[0].getName()));
    }

    @Test
    public void refusedForGoodOffersSettingsAndSavesOnReturn() {
        DrawingActivity board = openBoard(0, 0);
        // No permissions are granted in this test, so the click leads to Dexter's screen.
        board.saveButton.performClick();

        AlertDialog dialog = refuseStorageForGood();
        assertEquals("Need Permissions", shadowOf(dialog).getTitle().toString());
        // The positive button opens the app's details page in the system settings.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        org.robolectric.shadows.ShadowActivity.IntentForResult settings = shadowOf(board).getNextStartedActivityForResult();
        assertEquals(101, settings.requestCode);
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.getAction());
        assertEquals(Uri.fromParts("package", "com.telteza.sishupath.story", null), settings.intent.getData());

        // Even a cancelled return from settings retries the save, so the badge shows and then
        // hides after 150 ms.
        shadowOf(board).receiveResult(settings.intent, Activity.RESULT_CANCELED, null);
        assertEquals(View.VISIBLE, board.playBadge.getVisibility());
        PlayBackActivityTest.idle(Duration.ofMillis(150));
        assertEquals(View.GONE, board.playBadge.getVisibility());
    }

    @Test
    public void cancelClosesThePermissionsDialog() {
        DrawingActivity board = openBoard(0, 0);
        board.saveButton.performClick();

        AlertDialog dialog = refuseStorageForGood();
        // The negative button only dismisses the dialog.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // Each getNextStartedActivityForResult call takes the next queued start. The first carries
        // code 42, and the one after it is DexterActivity's screen.
        assertEquals(42, shadowOf(board).getNextStartedActivityForResult().requestCode);
        assertEquals(DexterActivity.class.getName(), shadowOf(board).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }

    @Test
    public void alphaMapsBetweenPercentAndByte() {
        DrawingActivity board = openBoard(0, 0);

        // The alpha is given in percent: 50 percent of 255 is 127.5, and the stroke reads 128.
        // getPaintAlpha returns the percent, not the byte.
        board.drawView.setPaintAlpha(50);
        assertEquals(50, board.drawView.getPaintAlpha());
        stroke(board.drawView, 100);
        assertEquals(128, Color.alpha(drawing(board.drawView).getPixel(200, 100)));
        board.drawView.setPaintAlpha(100);
        assertEquals(100, board.drawView.getPaintAlpha());
    }

    @Test
    @Config(qualifiers = "w820dp-h480dp-xhdpi")
    public void penSizeIsInDensityPixels() {
        DrawingActivity board = openBoard(0, 0);

        board.pencilSizeButton.performClick();
        pick(ShadowDialog.getLatestDialog(), R.id.small_brush);
        stroke(board.drawView, 100);
        assertEquals(20, thickness(board.drawView, 100), 2);
    }

    @Test
    public void unknownCategoryFallsBackToEveryIcon() {
        // Counts, by reflection, the public fields of StoryIds.DrawableIds whose names start with
        // "ic_".
        long icons = Arrays.stream(StoryIds.DrawableIds.class.getFields()).filter(f -> f.getName().startsWith("ic_")).count();

        // Category 9 lies past the nine categories 0 to 8, and buildIcons then returns every icon.
        assertEquals(icons, StoryJsonBuilder.buildIcons(RuntimeEnvironment.getApplication(), 9).length());
        // Guards against the equality passing only because both counts are zero.
        assertNotEquals(0, icons);
    }
}
