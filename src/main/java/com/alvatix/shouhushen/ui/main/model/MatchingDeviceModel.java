/*
 * Immutable event holding one int type, which is fixed at construction.
 */
package com.alvatix.shouhushen.ui.main.model;

// 重新匹配设备事件，type 1 重新扫码添加设备
public class MatchingDeviceModel {

    private int type;

    public MatchingDeviceModel(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
