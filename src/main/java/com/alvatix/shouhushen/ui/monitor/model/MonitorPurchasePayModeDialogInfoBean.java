/*
 * Holds the amounts and text for a payment dialog: a total, two separate coupon amounts and two
 * strings. The fields are independent, and no total is computed here, so callers must keep
 * costTotal consistent with the coupon amounts themselves.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

//套餐购买支付弹窗金额信息
public class MonitorPurchasePayModeDialogInfoBean extends BaseModel {
    //总价
    private double costTotal;

    //优惠劵码用掉金额
    private double couponJuanAmount;
    //赠送套餐内容 赠送什么优惠卷
    private String mealContent;

    /**
     * Kept as a String, so no numeric check or parsing happens here.
     */
    private String reNewMonth;
    //优惠卷抵扣金额
    private double couponAmount;

    public double getCouponJuanAmount() {
        return couponJuanAmount;
    }

    public void setCouponJuanAmount(double couponJuanAmount) {
        this.couponJuanAmount = couponJuanAmount;
    }

    public double getCostTotal() {
        return costTotal;
    }

    public void setCostTotal(double costTotal) {
        this.costTotal = costTotal;
    }

    /**
     * Separate from couponJuanAmount; setting one never changes the other.
     */
    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getMealContent() {
        return mealContent;
    }

    public void setMealContent(String mealContent) {
        this.mealContent = mealContent;
    }

    public String getReNewMonth() {
        return reNewMonth;
    }

    public void setReNewMonth(String reNewMonth) {
        this.reNewMonth = reNewMonth;
    }
}
