/*
 * Mutable holder for one payment option: a name, an int image value, a selected flag, an amount
 * kept as text and a couponSelectIv flag. Unlike the response models beside it, every field has a
 * setter and it does not extend BaseModel, so callers build and update instances directly.
 */
package com.alvatix.shouhushen.ui.personal.model;

// 支付方式
public class PayMode {

    private String name;
    /**
     * Plain int with no range check; 0 until setImg is called.
     */
    private int img;
    /**
     * Selection is per instance; nothing here clears select on other PayMode objects, so keeping a
     * single option selected is up to the caller.
     */
    private boolean select;
    /**
     * A String, not a number, so any arithmetic on it needs parsing first.
     */
    private String paymentAmount;
    private boolean couponSelectIv;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public void setImg(int img) {
        this.img = img;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public boolean isCouponSelectIv() {
        return couponSelectIv;
    }

    public void setCouponSelectIv(boolean couponSelectIv) {
        this.couponSelectIv = couponSelectIv;
    }
}
