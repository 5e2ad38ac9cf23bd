/*
 * Plain data holder for one section record, used by ApiService both as the created record and as
 * list elements of the report query; Gson fills fields by their exact names, so the underscored
 * names mirror the JSON keys.
 */
package com.solradex.aik.bean;

public class ReportBean {

    private String account_id;
    private String section_id;
    /**
     * Primitive fields stay 0 when their key is absent from the JSON.
     */
    private int star_count;
    private int word_count;
    private long time;
    /**
     * Free-form text kept as received; no structure is imposed here.
     */
    private String others;
    private String _id;
    private int __v;

    public String getAccount_id() {
        return account_id;
    }

    public void setAccount_id(String account_id) {
        this.account_id = account_id;
    }

    public String getSection_id() {
        return section_id;
    }

    public void setSection_id(String section_id) {
        this.section_id = section_id;
    }

    public int getStar_count() {
        return star_count;
    }

    public void setStar_count(int star_count) {
        this.star_count = star_count;
    }

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public String getOthers() {
        return others;
    }

    public void setOthers(String others) {
        this.others = others;
    }

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int get__v() {
        return __v;
    }

    public void set__v(int __v) {
        this.__v = __v;
    }
}
