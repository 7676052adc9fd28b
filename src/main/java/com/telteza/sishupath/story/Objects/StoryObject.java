package com.telteza.sishupath.story.Objects;

/**
 * One list item: a story, rhyme, story part, drawing category or picture. Gson round-trips it
 * through ChapterStorage, so the field names are the JSON keys.
 */
public class StoryObject {
    private int id;
    private String name;
    private int audio;
    private int img;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getAudio() {
        return audio;
    }

    public void setAudio(int audio) {
        this.audio = audio;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }
}
