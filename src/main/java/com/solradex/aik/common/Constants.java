/*
 * Shared key strings and integer codes used across the app, plus one mutable flag. Several entries
 * share a value, so they are interchangeable wherever they are compared or used as keys.
 */
package com.solradex.aik.common;

public class Constants {

    public static final String H5_COMMONDITY = "commondity_detail_url";

    public static final String PACKG_NAME = "com.solradex.aik";

    public static final String USER_ID = "_id";
    public static final String USER_NAME = "name";
    public static final String TOKEN = "token";
    public static final String USER_AVATAR = "avatar";
    public static final String USER_GENDER = "gender";
    public static final String USER_BISTHDAY = "birthday";

    public static final String VIDEO_GUIDE = "video_guide";

    //更新相关
    public static final String UPDATE_CANCLE = "dialog_cancancle";
    public static final String UPDATE_URL = "update_url";
    public static final String UPDATE_CONTENT = "update_content";

    public static final String PHONE = "phone";
    /**
     * The value is spelled pgone_code, and CUROSE_NAME holds the same string, so both names
     * address one entry.
     */
    public static final String PHONE_CODE = "pgone_code";

    public static final String COMMONDITY_ID = "commondity_id";
    public static final String COMMONDITY_TYPE = "commondity_type";
    public static final String COMMONDITY_DATA = "commondity_data";

    /**
     * TEXT, IMAGE, VOICE and VIDEO_01 take the distinct values 1 to 4; ORDER_TYPE also equals 1.
     */
    public final static int TEXT = 1;

    public final static int GO_LOGIN = 105;//返回登录页面

    /**
     * Equal to TYPE_CLOSE at 101, so code checking both cannot tell them apart, and a switch using
     * both as case labels will not compile.
     */
    public final static int INTENT_REQUEST = 101;

    public final static int IMAGE = 2;

    public final static int VOICE = 3;

    public final static int VIDEO_01 = 4;

    public static final int ORDER_TYPE = 1;


    public static final int REFRESH_COURSE = 123;

    public static final String CHOOSE_PICTURE_FROM_WORD = "choose_picture_from_word";
    public static final String CHOOSE_WORD_FROM_PICTURE = "choose_word_from_picture";
    public static final String LISTEN_WORD = "listen_word";
    public static final String LISTEN_WORD_TWO = "listen_word_2";
    public static final String MATCHING = "matching";
    public static final String FLIP_CARD = "flip_card";
    public static final String WORD_WRITING = "word_writing";
    public static final String WORD_PRONOUNCIATION = "word_pronounciation";
    public static final String WORD_FOLLOW = "word_follow";
    public static final String WORD_FOLLOW_TWO = "word_follow_2";
    /**
     * Exercise type strings; each value in this group is distinct.
     */
    public static final String SONG = "children_song_mp4";


    public static final String CUROSE_NAME = "pgone_code";
    public static final String LINK_DATA = "link_dta";
    /**
     * Same string as LESSON_ID below; the two names differ only in the case of the first letter.
     */
    public static final String lESSON_ID = "lesson_id";
    public static final int TYPE_CLOSE = 101;
    public static final int TYPE_CONTINUE = 102;
    public static final int TYPE_REFRESH_AVATER = 104;
    public static final int TYPE_PICKIMAGE_PHOTO = 107;
    public static final int TYPE_PICKIMAGE_CAMERA = 108;
    /**
     * The eight codes from TYPE_CLOSE to MOBAN_NEXT are all distinct from one another.
     */
    public static final int REFRESH_LIST = 111;
    public static final int MOBAN_AGAIN = 109;
    public static final int MOBAN_NEXT = 110;
    public static final String CLASS_HOUR_BEAN = "class_hour_bean";
    public static final String LESSON_ID = "lesson_id";
    public static final String LINK_ID = "link_id";
    public static final String PHOTOS_400 = "-thumb400";
    public static final String PHOTOS_200 = "-thumb200";
    public static final String WX_XCS_ID = "YOUR_WX_MINIPROGRAM_ID";
    public static final String WX_APPID = "YOUR_WX_APP_ID";
    /**
     * Not final: a process-wide static that any code can change, and it returns to true whenever
     * the process restarts.
     */
    public static boolean isShowSub=true;

}
