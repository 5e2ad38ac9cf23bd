/*
 * Reads and writes the app's default SharedPreferences through the Application context, including
 * the login flag and the logged-in user stored as JSON. Writes use apply, so later reads in this
 * process see them at once while the disk write happens in the background.
 */
package com.solradex.aik.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.solradex.aik.Application;
import com.solradex.aik.bean.LoginBean;
import com.solradex.aik.common.SharedPrefsTag;

/**
 * 默认SharedPreferences 读写.
 */
@SuppressWarnings("deprecation")
public class SpUtils {

    private static SharedPreferences getSp() {
        return PreferenceManager.getDefaultSharedPreferences(Application.getContext());
    }

    public static void putValue(String key, String value) {
        getSp().edit().putString(key, value).apply();
    }

    public static void putValue(String key, boolean value) {
        getSp().edit().putBoolean(key, value).apply();
    }

    public static boolean getLoginStatus() {
        return getSp().getBoolean(SharedPrefsTag.LOGIN_STATUS, false);
    }

    /**
     * The stored user, or null when nobody is logged in.
     */
    public static LoginBean getUserBena() {
        // A missing or empty entry returns null before Gson is asked to parse anything.
        String json = getSp().getString(SharedPrefsTag.LOGIN_BEAN, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        return GsonUtil.getInstance().fromJson(json, LoginBean.class);
    }

    /**
     * Both keys change in one editor, so readers never see the user removed while the status stays
     * true.
     */
    public static void clearUserInfo() {
        getSp().edit()
                .remove(SharedPrefsTag.LOGIN_BEAN)
                .putBoolean(SharedPrefsTag.LOGIN_STATUS, false)
                .apply();
    }
}
