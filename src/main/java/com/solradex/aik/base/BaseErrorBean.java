package com.solradex.aik.base;

/**
 * Error response without data, so that a data field of another type cannot break the parse.
 */
public class BaseErrorBean {

    private String msg;
    private int code;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
