/*
 * Response model whose result holds only a trade state string; result itself is null when the
 * response omits it.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

// 支付结果
public class PayOrderModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String tradeState;

        public String getTradeState() {
            return tradeState;
        }
    }
}
