/*
 * Builds a WeChat Pay request from a server-created order and hands it to the WeChat SDK, which
 * opens the WeChat app to complete payment.
 */
package com.alvatix.shouhushen.util;

import android.content.Context;

import com.alvatix.shouhushen.ui.monitor.model.CommonCreateOrderModel;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WxPayUtils {
    public static void wxPay(Context context, CommonCreateOrderModel.ResultBean resultBean, String extData){
        IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID");
        PayReq payReq = new PayReq();
        payReq.appId = "YOUR_WX_APP_ID"; // 微信开放平台审核通过的应用APPID
        payReq.partnerId = "YOUR_WX_MCH_ID";// 微信支付分配的商户号
        // Prepay id, nonce, timestamp and signature are copied unchanged from the order result.
        payReq.prepayId = resultBean.getPrepayid();// 微信返回的支付交易会话ID
        payReq.nonceStr = resultBean.getNoncestr();// 随机字符串
        payReq.timeStamp = resultBean.getWeChatTimestamp();// 时间戳
        payReq.packageValue = "Sign=WXPay";// 固定值Sign=WXPay
        payReq.sign = resultBean.getSign(); // 签名
        payReq.extData = extData;//  回调标识
        // sendReq only dispatches the request; the payment result comes back later through the SDK
        // callback, which carries extData back.
        api.sendReq(payReq);
    }
}
