/*
 * Single callback receiving the edited information as a JSON string.
 */
package com.solradex.aik.Interface;

/**
 * @description: 信息编辑保存回调
 */

public interface SaveUserInfoLinstener {
    void saveUserInfo(String contentJson);
}
