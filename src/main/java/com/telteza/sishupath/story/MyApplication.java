/*
 * Holds navigation state for the whole process in static fields: the chosen book id, which
 * HomeActivity sets and ListActivity and PlayBackActivity switch on; a section id that
 * PlayBackActivity uses to pick one stored row; and the current story, which PlayBackActivity
 * reads and replaces as playback moves. This class keeps the values only in memory.
 */
package com.telteza.sishupath.story;

import android.app.Application;

import com.telteza.sishupath.story.Objects.StoryObject;

public class MyApplication extends Application {

    /**
     * Public as well as reachable through the accessors, so callers may read or write them
     * directly; currentStory is null until someone sets it.
     */
    public static StoryObject currentStory;
    public static int bookId, sectionId;

    public static int getSectionId() {
        return sectionId;
    }

    public static void setSectionId(int sectionId) {
        MyApplication.sectionId = sectionId;
    }

    public static void setCurrentStory(StoryObject currentStory) {
        MyApplication.currentStory = currentStory;
    }

    public static int getBookId() {
        return bookId;
    }

    public static void setBookId(int bookId) {
        MyApplication.bookId = bookId;
    }

    public static StoryObject getCurrentStory() {
        return currentStory;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
