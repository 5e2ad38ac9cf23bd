/*
 * One lesson in a class-hour list, with its course, images and study progress, filled by Gson from
 * the JSON keys of the same names. It is Serializable, so an item can be put into a Bundle whole.
 */
package com.solradex.aik.bean;

import java.io.Serializable;

public class ClassHourListBean implements Serializable {

    /**
     * _id keeps the underscore of its JSON key, so Gson maps it without any annotation.
     */
    private String _id;
    private String name;
    private String course_name;
    private String course_id;
    private String cover_image;
    private String subject_icon;
    /**
     * "0" 未学, "1" 学习中, "2" 已完成; read as a number and with contains("2").
     */
    private String study_status;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCourse_name() {
        return course_name;
    }

    public void setCourse_name(String course_name) {
        this.course_name = course_name;
    }

    public String getCourse_id() {
        return course_id;
    }

    public void setCourse_id(String course_id) {
        this.course_id = course_id;
    }

    public String getCover_image() {
        return cover_image;
    }

    public void setCover_image(String cover_image) {
        this.cover_image = cover_image;
    }

    public String getSubject_icon() {
        return subject_icon;
    }

    public void setSubject_icon(String subject_icon) {
        this.subject_icon = subject_icon;
    }

    public String getStudy_status() {
        return study_status;
    }

    /**
     * The status is stored as text, so it is set as "1", not 1, to match the codes listed on the
     * field.
     */
    public void setStudy_status(String study_status) {
        this.study_status = study_status;
    }
}
