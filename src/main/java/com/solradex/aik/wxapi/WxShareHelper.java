/*
 * Sends a bitmap to WeChat as an image message with a JPEG thumbnail through the open SDK.
 * shareBitmapToWX creates an IWXAPI for the app id and stops with a toast when WeChat is missing.
 * Otherwise it scales the bitmap to 150 px wide, compresses it with toJpeg toward
 * THUMB_LENGTH_LIMIT, picks the scene from type and logs whether sendReq accepted the request.
 */
package com.solradex.aik.wxapi;

import android.content.Context;
import android.graphics.Bitmap;

import com.solradex.aik.common.Constants;
import com.solradex.aik.utils.LogUtils;
import com.solradex.aik.utils.ToastUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.ByteArrayOutputStream;

/**
 * Shares a bitmap to WeChat: type 0 to a chat, type 1 to Moments.
 */
public class WxShareHelper {

    private static final int THUMB_SIZE = 150;
    private static WxShareHelper instance;

    private WxShareHelper() {
    }

    public static synchronized WxShareHelper getInstnce() {
        if (instance == null) {
            instance = new WxShareHelper();
        }
        return instance;
    }

    public void shareBitmapToWX(Context context, int type, Bitmap bitmap) {
        IWXAPI api = WXAPIFactory.createWXAPI(context, Constants.WX_APPID);
        // sendReq's result cannot be trusted without WeChat, so check for the app first.
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("没有安装微信客户端");
            return;
        }
        // The thumbnail keeps the aspect ratio, so a 600x900 bitmap becomes 150x225 px; the
        // Math.max calls keep a zero width from dividing by zero and the height from reaching 0.
        WXMediaMessage msg = new WXMediaMessage(new WXImageObject(bitmap));
        // The thumbnail must stay under WeChat's 32 KB limit.
        Bitmap thumb = Bitmap.createScaledBitmap(bitmap, THUMB_SIZE,
                Math.max(1, THUMB_SIZE * bitmap.getHeight() / Math.max(1, bitmap.getWidth())), true);
        msg.thumbData = toJpeg(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = "img" + System.currentTimeMillis();
        req.message = msg;
        // Any type other than 1 goes to a chat.
        req.scene = type == 1 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        boolean sent = api.sendReq(req);
        LogUtils.d("WxShareHelper sendReq: " + sent);
    }

    private byte[] toJpeg(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 90;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // Quality steps 90, 70, 50, 30, 10; the last try is at 10 whatever its size.
        while (out.size() > WXMediaMessage.THUMB_LENGTH_LIMIT && quality > 10) {
            out.reset();
            quality -= 20;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        return out.toByteArray();
    }
}
