/*
 * Pairs an int callback code with an extra-data string. Both are set only in the constructor,
 * since neither field has a setter.
 */
package com.alvatix.shouhushen.ui.monitor.model;

//微信支付回调类
public class WxPayCallbackBean {

    private int payCallbackCode;

    private String extData;

    public WxPayCallbackBean(int payCallbackCode,String extData) {
        this.payCallbackCode = payCallbackCode;
        this.extData = extData;
    }

    public int getPayCallbackCode() {
        return payCallbackCode;
    }

    public String getExtData() {
        return extData;
    }
}
