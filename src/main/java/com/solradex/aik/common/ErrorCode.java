/*
 * Integer error codes; each of the three values is distinct.
 */
package com.solradex.aik.common;

public class ErrorCode {
    public final static int NET_WORK = 9999;    //网络请求失败
    public final static int LOGIN_DATE = 9001;
    public final static int NET_WORK_FAILE = 404;

}
