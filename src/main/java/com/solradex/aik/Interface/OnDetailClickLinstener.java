/*
 * Callback for like and delete actions on an item identified by id and type.
 */
package com.solradex.aik.Interface;

//动态详情点赞回调
public interface OnDetailClickLinstener {
    void setLikeLinstener(int position, String id, String type);

    void setDeleteDynamicLinstener(String id, String type);
}
