/*
 * One feedback entry: its id, the message text, the contact the user left and an image. Each field
 * is named after its JSON key, so Gson fills it with no annotations.
 */
package com.solradex.aik.bean;

public class FeedBackBean {

    private String _id;
    private String content;
    private String contact;
    private String image;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
