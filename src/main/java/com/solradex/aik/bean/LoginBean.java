/*
 * The logged-in user's profile and session token as returned at login. Gson fills it from the
 * response, and the same JSON form is what gets saved and read back. Renaming a field therefore
 * changes both the server mapping and how saved data is read.
 */
package com.solradex.aik.bean;

/**
 * Stored as JSON under "userBean"; token is sent as the "token" header by ApiRetrofit.
 */
public class LoginBean {

    private String _id;
    private String phone;
    private String name;
    private String avatar;
    /**
     * 1 = 男, 2 = 女.
     */
    private int gender;
    /**
     * Kept as the string the server sends; no date parsing happens here.
     */
    private String birthday;
    /**
     * A null or empty token makes ApiRetrofit send requests without the header.
     */
    private String token;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
