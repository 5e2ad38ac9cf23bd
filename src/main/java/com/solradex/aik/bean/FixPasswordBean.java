/*
 * Holds only a phone number, read from the JSON key phone.
 */
package com.solradex.aik.bean;

public class FixPasswordBean {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
