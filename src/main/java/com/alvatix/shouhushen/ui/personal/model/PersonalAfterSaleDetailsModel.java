/*
 * Read-only shape for one after-sale record: ResultBean holds contact details, status, service
 * number, timestamps, business contact, machine type, fee status, combo name and two money
 * amounts, all with getters only. PersonalMyOrderDetailsModel reuses this ResultBean for its
 * giveBack field, so renaming or removing a field here also changes what that order detail can
 * hold.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 售后详情
public class PersonalAfterSaleDetailsModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String description;
        private String serviceSn;
        private String linkmanName;
        private String cellPhone;
        /**
         * statusName and status are two separate strings; nothing here ties one to the other or
         * derives either.
         */
        private String statusName;
        private String status;
        /**
         * Times are plain strings with no parsing, so their format is whatever value was stored.
         */
        private String applyTime;
        private String linkmanAddress;
        private String categoryName;
        private String businessName;
        private String businessPhone;
        private String mahcineTypeName;
        /**
         * A String, so comparisons must use equals rather than ==.
         */
        private String feeStatus;
        private String userComboName;
        /**
         * deductMoney and payMoney are primitive doubles: unset values read 0.0, not null, and a
         * decimal such as 0.1 is held only approximately, so round when displaying or summing.
         */
        private double deductMoney;
        private double payMoney;
        /**
         * Null until assigned; check before formatting.
         */
        private String giveBackTime;

        public String getDescription() {
            return description;
        }

        public String getServiceSn() {
            return serviceSn;
        }

        public String getLinkmanName() {
            return linkmanName;
        }

        public String getCellPhone() {
            return cellPhone;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getStatus() {
            return status;
        }

        public String getApplyTime() {
            return applyTime;
        }

        public String getLinkmanAddress() {
            return linkmanAddress;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public String getBusinessName() {
            return businessName;
        }

        public String getBusinessPhone() {
            return businessPhone;
        }

        public String getMahcineTypeName() {
            return mahcineTypeName;
        }

        public String getFeeStatus() {
            return feeStatus;
        }

        public String getUserComboName() {
            return userComboName;
        }

        public double getDeductMoney() {
            return deductMoney;
        }

        public double getPayMoney() {
            return payMoney;
        }

        public String getGiveBackTime() {
            return giveBackTime;
        }
    }
}
