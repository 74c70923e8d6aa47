/*
 * Read-only shape for an after-sale list: result holds a ResultBean whose records list has one
 * RecordsBean per entry, each with an id, description, combo name, machine type, status, service
 * number, fee status, deducted amount and machine count. Nothing here pages, sorts or filters, and
 * getRecords returns the stored list itself, so changes made through it show up in the model.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 售后列表
public class PersonalAfterSaleModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null until assigned; callers must treat a null list and an empty list as separate cases.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String description;
            private String userComboName;
            private String mahcineTypeName;
            private String statusName;
            private String serviceSn;
            private String feeStatus;
            /**
             * Defaults to 0.0 when unset; as a double it carries binary rounding on decimal
             * amounts.
             */
            private double deductMoney;
            /**
             * Primitive int count, 0 when unset.
             */
            private int machineAmount;

            public String getId() {
                return id;
            }

            public String getDescription() {
                return description;
            }

            public String getUserComboName() {
                return userComboName;
            }

            public String getMahcineTypeName() {
                return mahcineTypeName;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getServiceSn() {
                return serviceSn;
            }

            public String getFeeStatus() {
                return feeStatus;
            }

            public double getDeductMoney() {
                return deductMoney;
            }

            public int getMachineAmount() {
                return machineAmount;
            }
        }
    }
}
