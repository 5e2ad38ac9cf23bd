/*
 * Single callback delivering the confirmed dialog text together with an integer id.
 */
package com.solradex.aik.Interface;

/**
 * 修改头像对话框确定回调
 */
public interface OnDialogListener {
    void ensure(String text,int id);
}
