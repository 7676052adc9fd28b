/*
 * Turns the static tables into JSONArrays of StoryObject entries. Each builder fills a StoryObject
 * with an id, a name, audio and image resources, as available. It serializes the object with
 * ChapterStorage.toJson and parses the text back into a JSONObject. Stories, Arabian stories and
 * categories come from parallel arrays by index. Rhymes and icons are found by reflection over
 * StoryIds field names and resolved to resource ids by name. Each builder catches any exception,
 * prints it and returns the entries added before the failure.
 */
package com.telteza.sishupath.story.data;

import android.content.Context;

import com.telteza.sishupath.story.Objects.StoryObject;
import com.telteza.sishupath.story.R;
import com.telteza.sishupath.story.StoryIds;
import com.telteza.sishupath.story.util.ChapterStorage;

import java.lang.reflect.Field;

import org.json.JSONArray;
import org.json.JSONObject;

public class StoryJsonBuilder {
    /**
     * Ids run 0 to 18, matching the index into both StoryData arrays.
     */
    public static JSONArray buildStories() {
        JSONArray stories = new JSONArray();

        try {
            for (int i = 0; i < StoryData.storyNames.length; i++) {
                StoryObject storyObject = new StoryObject();
                storyObject.setId(i);
                storyObject.setName(StoryData.storyNames[i]);
                storyObject.setAudio(StoryData.storyAudioResIds[i]);
                // Every fable gets the same list image.
                storyObject.setImg(R.drawable.img_ishop);

                // The JSONObject's keys are whatever ChapterStorage.toJson emits for StoryObject;
                // the builder does not name fields itself.
                String json = ChapterStorage.toJson(storyObject, StoryObject.class);

                stories.put(new JSONObject(json));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return stories;
    }

    public static JSONArray buildRhymes(Context context) {
        JSONArray rhymes = new JSONArray();

        try {
            // Only field names are used; each matching name is then looked up as a raw resource of
            // the same name.
            Field[] fields = StoryIds.StoryAudio.class.getFields();
            // Titles are assigned in the order the rhyme_ fields are found
            int index = 0;
            for (int i = 0; i < fields.length; i++) {
                if (fields[i].getName().startsWith("rhyme_")) {
                    StoryObject storyObject = new StoryObject();
                    // The id is the field's position among all StoryAudio fields, not among
                    // rhymes. For example, rhyme_ fields at positions 2 and 5 get ids 2 and 5 but
                    // titles 0 and 1.
                    storyObject.setId(i);
                    storyObject.setName(RhymeTitles.rhymeTitles[index++]);
                    // getIdentifier returns 0 when no raw resource has that name, so a field
                    // without a matching file yields audio 0.
                    storyObject.setAudio(context.getResources().getIdentifier(fields[i].getName(),
                            "raw", "com.telteza.sishupath.story"));
                    storyObject.setImg(R.drawable.img_poem);

                    String json = ChapterStorage.toJson(storyObject, StoryObject.class);

                    rhymes.put(new JSONObject(json));
                }
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return rhymes;
    }

    public static JSONArray buildIcons(Context context, int categoryId) {
        JSONArray icons = new JSONArray();

        try {
            // Drawable name prefix for the selected category
            String prefix;
            // For example, categoryId 3 gives "ic_uvo", which matches ic_uvochor_frog. Any id
            // outside 0 to 8 falls to "ic_", which matches every field beginning with ic_.
            switch(categoryId) {
                case 0:
                    prefix = "ic_animal";
                    break;
                case 1:
                    prefix = "ic_bird";
                    break;
                case 2:
                    prefix = "ic_fish";
                    break;
                case 3:
                    prefix = "ic_uvo";
                    break;
                case 4:
                    prefix = "ic_food";
                    break;
                case 5:
                    prefix = "ic_home";
                    break;
                case 6:
                    prefix = "ic_insect";
                    break;
                case 7:
                    prefix = "ic_sea";
                    break;
                case 8:
                    prefix = "ic_sports";
                    break;
                default:
                    prefix = "ic_";
            }
            Field[] fields = StoryIds.DrawableIds.class.getFields();
            for (int i = 0; i < fields.length; i++) {
                // This is a plain startsWith match, so any field name that merely begins with the
                // prefix is included.
                if (fields[i].getName().startsWith(prefix)) {
                    StoryObject storyObject = new StoryObject();
                    // Ids are positions among all DrawableIds fields, so a category's ids need not
                    // be consecutive.
                    storyObject.setId(i);
                    storyObject.setImg(context.getResources().getIdentifier(fields[i].getName(),
                            "drawable", "com.telteza.sishupath.story"));

                    String json = ChapterStorage.toJson(storyObject, StoryObject.class);

                    icons.put(new JSONObject(json));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return icons;
    }

    public static JSONArray buildArabianStories() {
        JSONArray stories = new JSONArray();

        try {
            for (int i = 0; i < ArabianStoryData.storyTitles.length; i++) {
                StoryObject storyObject = new StoryObject();
                storyObject.setId(i);
                storyObject.setName(ArabianStoryData.storyTitles[i]);
                // Only the first audio part of each story goes into the list entry.
                storyObject.setAudio(ArabianStoryData.storyAudioIds[i][0]);
                // All Arabian stories share one list image.
                storyObject.setImg(R.drawable.img_arabiann);

                String json = ChapterStorage.toJson(storyObject, StoryObject.class);

                stories.put(new JSONObject(json));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return stories;
    }

    public static JSONArray buildCategories() {
        JSONArray categories = new JSONArray();

        try {
            for (int i = 0; i < CategoryData.categoryNames.length; i++) {
                StoryObject storyObject = new StoryObject();
                storyObject.setId(i);
                storyObject.setName(CategoryData.categoryNames[i]);
                // Categories carry no audio; the image comes from the parallel categoryIcons
                // array.
                storyObject.setImg(CategoryData.categoryIcons[i]);

                String json = ChapterStorage.toJson(storyObject, StoryObject.class);

                categories.put(new JSONObject(json));
            }
        } catch(Exception e) {
            e.printStackTrace();
        }

        return categories;
    }
}
