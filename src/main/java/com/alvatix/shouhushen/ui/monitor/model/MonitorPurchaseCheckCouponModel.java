/*
 * result is a primitive double, so a response without a value parses as 0.0 rather than null.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

// 优惠码校验，result为抵扣金额
public class MonitorPurchaseCheckCouponModel extends BaseModel {

    private double result;

    public double getResult() {
        return result;
    }
}
