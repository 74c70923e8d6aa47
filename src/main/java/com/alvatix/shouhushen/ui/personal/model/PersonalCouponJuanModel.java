/*
 * Read-only list of ResultBean entries, each holding only a double awardMoney; result itself may
 * be null or empty.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 优惠券列表
public class PersonalCouponJuanModel extends BaseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Reads 0.0 when unset.
         */
        private double awardMoney;

        public double getAwardMoney() {
            return awardMoney;
        }
    }
}
