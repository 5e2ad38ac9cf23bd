/*
 * One link of a lesson: its own id, the lesson_id of the lesson it belongs to, a name, an icon, an
 * audio clip, and whether the user has finished it. Serializable, so links can be carried in a
 * Bundle.
 */
package com.solradex.aik.bean;

import java.io.Serializable;

public class ClassLinkListBean implements Serializable {

    private String _id;
    private String lesson_id;
    private String name;
    private String icon;
    private String audio;
    /**
     * A primitive, so when the JSON has no finished key it stays false.
     */
    private boolean finished;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getLesson_id() {
        return lesson_id;
    }

    public void setLesson_id(String lesson_id) {
        this.lesson_id = lesson_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setFinished(boolean finished) {
        this.finished = finished;
    }
}
