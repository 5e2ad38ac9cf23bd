/*
 * Key names for SharedPreferences entries, with their own short notes.
 */
package com.solradex.aik.common;

public class SharedPrefsTag {


   // 默认SharedPreferences
    public final static String LOGIN_BEAN = "userBean";
    /**
     * Value is userName, unlike Constants.USER_NAME, which is name.
     */
    public static final String USER_NAME = "userName";
    public static final String PASS_WORD = "password";// 用户密码
    public final static String LOGIN_STATUS = "login_status";   //登录状态
    public final static String SELECT_PROJECT_VO = "selectProjectVO";

    /**
     * The constant is named JSESSIONID but its key string is cookie.
     */
    public static final String JSESSIONID = "cookie";

    public static final String PROJECT_LIST_VO = "projectListVO";
	public final static String HOME_SUB = "homeSub";	// 主动订阅状态
	//上传文件路径
	public final static String UPLOAD_FILE_URL = "upload_file";
}
