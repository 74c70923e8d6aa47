/*
 * Builds a WeChat webpage message from a title, description and url, and sends it to a chat
 * session through an API handle created anew on each call.
 */
package com.alvatix.shouhushen.util;

import android.app.Activity;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 分享网页链接到微信会话
 */
public class ShareUtils {

    private static final String WX_APP_ID = "YOUR_WX_APP_ID";

    public static void weChatShare(Activity activity, String title, String description, String url) {
        IWXAPI api = WXAPIFactory.createWXAPI(activity, WX_APP_ID);
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = title;
        msg.description = description;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction string tags this request so WeChat's reply can be matched to it; the
        // millisecond time makes it vary from call to call.
        req.transaction = "webpage" + System.currentTimeMillis();
        req.message = msg;
        // WXSceneSession sends the link to a single chat rather than to moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        api.sendReq(req);
    }
}
