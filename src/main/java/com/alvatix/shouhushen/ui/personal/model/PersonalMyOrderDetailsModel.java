/*
 * Read-only shape for one order's details: ResultBean gathers buyer fields, receiver and install
 * fields, order number and status text, combo name and machine count, four double amounts, two
 * boolean flags, and the order's combo id, start time and device code text. giveBack reuses
 * PersonalAfterSaleDetailsModel.ResultBean, so that after-sale shape nests inside this one.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 订单详情
public class PersonalMyOrderDetailsModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String mobile;
        private String nickname;
        private String address;
        private String statusText;
        private String orderSn;
        /**
         * Primitive int; 0 when unset.
         */
        private int machineAmount;
        private String comboName;
        private String createTime;
        private String receiverName;
        private String receiverPhone;
        /**
         * Install date kept as text; no parsing here.
         */
        private String installDate;
        private String receiverDetailAddress;
        /**
         * comboMoney, cashPledge, couponAmount and payAmount are stored independently and nothing
         * here derives payAmount from the others: comboMoney 100, cashPledge 50 and couponAmount
         * 20 do not force payAmount to 130.
         */
        private double comboMoney;
        private double cashPledge;
        private String title;
        private double couponAmount;
        private double payAmount;
        /**
         * Both flags are primitive booleans, false when unset, read through isIzPayButton and
         * isIzCancelButton.
         */
        private boolean izPayButton;
        private boolean izCancelButton;
        // 订单的套餐：id、启用时间、设备序列号、归还记录（无则为 null）
        private String userComboId;
        private String startTime;
        private String deviceCodeText;
        /**
         * Typed with the after-sale detail ResultBean, so any field change in that class alters
         * what this field can hold.
         */
        private PersonalAfterSaleDetailsModel.ResultBean giveBack;

        public String getMobile() {
            return mobile;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAddress() {
            return address;
        }

        public String getStatusText() {
            return statusText;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public int getMachineAmount() {
            return machineAmount;
        }

        public String getComboName() {
            return comboName;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getReceiverName() {
            return receiverName;
        }

        public String getReceiverPhone() {
            return receiverPhone;
        }

        public String getInstallDate() {
            return installDate;
        }

        public String getReceiverDetailAddress() {
            return receiverDetailAddress;
        }

        public double getComboMoney() {
            return comboMoney;
        }

        public double getCashPledge() {
            return cashPledge;
        }

        public String getTitle() {
            return title;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public boolean isIzPayButton() {
            return izPayButton;
        }

        public boolean isIzCancelButton() {
            return izCancelButton;
        }

        public String getUserComboId() {
            return userComboId;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getDeviceCodeText() {
            return deviceCodeText;
        }

        public PersonalAfterSaleDetailsModel.ResultBean getGiveBack() {
            return giveBack;
        }
    }
}
