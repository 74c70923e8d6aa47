/*
 * Read-only shape for an order list: ResultBean holds records, each RecordsBean summarising one
 * order with id, order number, several text labels, four double amounts and two boolean flags. Its
 * amount and flag fields mirror PersonalMyOrderDetailsModel.ResultBean but live in a separate
 * class, so a change to one is not reflected in the other.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 我的订单
public class PersonalMyOrderModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * getRecords returns this same list instance; null until assigned.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String orderSn;
            /**
             * A separate string; nothing here builds it from comboName and machineTypeName.
             */
            private String comboNameAndTypeText;
            private String title;
            private String machineTypeName;
            private String comboName;
            private String statusText;
            /**
             * Amounts are primitive doubles, 0.0 when unset, with no rule linking them: comboMoney
             * 99.9 and couponAmount 10 leave payAmount at whatever was stored, not 89.9.
             */
            private double payAmount;
            private double couponAmount;
            private double comboMoney;
            private double cashPledge;
            /**
             * Primitive booleans, false when unset.
             */
            private boolean izPayButton;
            private boolean izCancelButton;

            public String getId() {
                return id;
            }

            public String getOrderSn() {
                return orderSn;
            }

            public String getComboNameAndTypeText() {
                return comboNameAndTypeText;
            }

            public String getTitle() {
                return title;
            }

            public String getMachineTypeName() {
                return machineTypeName;
            }

            public String getComboName() {
                return comboName;
            }

            public String getStatusText() {
                return statusText;
            }

            public double getPayAmount() {
                return payAmount;
            }

            public double getCouponAmount() {
                return couponAmount;
            }

            public double getComboMoney() {
                return comboMoney;
            }

            public double getCashPledge() {
                return cashPledge;
            }

            public boolean isIzPayButton() {
                return izPayButton;
            }

            public boolean isIzCancelButton() {
                return izCancelButton;
            }
        }
    }
}
