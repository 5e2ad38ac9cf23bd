/*
 * Contact details of a consultant as the server sends them: a name, a WeChat id, a phone number
 * and a QR code image, each mapped by Gson from the JSON key of the same name.
 */
package com.solradex.aik.bean;

public class ConsultantBean {

    private String name;
    private String wechat;
    private String phone;
    /**
     * Image URL of the consultant's QR code.
     */
    private String qrcode;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
