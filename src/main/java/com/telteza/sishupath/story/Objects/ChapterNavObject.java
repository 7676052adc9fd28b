package com.telteza.sishupath.story.Objects;

/**
 * One page number in ListActivity's strip: its zero-based index as text and whether it is the
 * selected page.
 */
public class ChapterNavObject {
    private String name;
    private boolean check;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
