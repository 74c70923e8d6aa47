/*
 * Response model for creating an order: result holds the order identifiers, the payment fields
 * returned with them and a trade state, all as strings. costTotal has a setter but no getter, so
 * it is filled locally after parsing.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

// 创建订单/发起支付
public class CommonCreateOrderModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String orderSn;
        private String orderId;
        /**
         * prepayid, noncestr, weChatTimestamp and sign are kept exactly as received; the timestamp
         * stays a string, so no number conversion can change it.
         */
        private String prepayid;
        private String noncestr;
        private String weChatTimestamp;
        private String sign;
        /**
         * tradeState is a plain string and is not checked against any fixed set of values here.
         */
        private String tradeState;
        private String costTotal;

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getWeChatTimestamp() {
            return weChatTimestamp;
        }

        public String getSign() {
            return sign;
        }

        public String getTradeState() {
            return tradeState;
        }

        public void setCostTotal(String costTotal) {
            this.costTotal = costTotal;
        }
    }
}
