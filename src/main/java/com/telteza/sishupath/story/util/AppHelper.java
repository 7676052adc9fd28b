/*
 * Static helpers for screens that share no state: converting ASCII digits to Bengali digits,
 * putting an activity window into immersive full-screen mode, and opening a page in an app or,
 * failing that, on the web.
 */
package com.telteza.sishupath.story.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

public class AppHelper {
    /**
     * Each character goes through getDigit, and a null result drops it, so "12a3" becomes "১২৩"
     * and a string with no ASCII digits becomes an empty string.
     */
    public static String toBengaliDigits(String text) {

        char[] chars = text.toCharArray();
        StringBuilder stringBuilder = new StringBuilder(chars.length);
        for ( int i = 0; i < chars.length; i++ ) {
            String bengaliDigits = getDigit( chars[i] );
            if ( bengaliDigits != null ) {
                stringBuilder.append( bengaliDigits );
            }
        }
        System.out.println( "stringBuilder===========    " + stringBuilder );
        return stringBuilder.toString();
    }

    private static String getDigit(char c) {
        switch (c) {
            case '0':
                return "০";
            case '1':
                return "১";
            case '2':
                return "২";
            case '3':
                return "৩";
            case '4':
                return "৪";
            case '5':
                return "৫";
            case '6':
                return "৬";
            case '7':
                return "৭";
            case '8':
                return "৮";
            case '9':
                return "৯";
        }
        return null;
    }

    public static void hideSystemUi(Activity activity){
        // The sticky immersive flag keeps both bars hidden until the user swipes from an edge, and
        // the layout flags keep content sized as if the bars were gone, so it does not shift when
        // they reappear.
        activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                | View.SYSTEM_UI_FLAG_FULLSCREEN);
    }

    public static void openFacebookPage(Context context){
        Intent intent;
        try {
            // The app URI is tried first; with no handler, startActivity throws
            // ActivityNotFoundException and the catch opens the https address instead, whose own
            // failure is not caught.
            intent = new Intent( Intent.ACTION_VIEW, Uri.parse("fb://page/000000000000000"));
            context.startActivity(intent);
        } catch(ActivityNotFoundException e) {
            intent = new Intent( Intent.ACTION_VIEW, Uri.parse("https://www.facebook.com/examplepage"));
            context.startActivity(intent);
        }
    }
}
