/*
 * Read-only wrapper for the details of one voucher: the inherited base response fields plus a
 * nested ResultBean reached through getResult, whose getters hand back each stored value
 * unchanged.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 代金券详情
public class PersonalVoucherDetailsModel extends BaseModel {

    /**
     * No constructor or setter here assigns this, so it is null until filled from outside the
     * class; callers of getResult should allow for null.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * A double, so amounts follow binary floating-point rounding; format it for display
         * instead of relying on exact decimal values.
         */
        private double money;
        private String fullDescribe;
        private String startTime;
        private String endTime;
        private String kimsVolumeCode;
        /**
         * Status is plain text rather than a number or enum, so comparisons must match the exact
         * string the data carries.
         */
        private String useStatus;
        private String buyRecord;
        private String merchantName;
        private String locationName;
        private String useRules;
        private String consumeName;
        private String mobile;
        private String remark;
        private String buyTime;
        /**
         * Primitive boolean, so a value that is never set reads as false, while the String fields
         * read as null.
         */
        private boolean confirmButton;

        public double getMoney() {
            return money;
        }

        public String getFullDescribe() {
            return fullDescribe;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getKimsVolumeCode() {
            return kimsVolumeCode;
        }

        public String getUseStatus() {
            return useStatus;
        }

        public String getBuyRecord() {
            return buyRecord;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getLocationName() {
            return locationName;
        }

        public String getUseRules() {
            return useRules;
        }

        public String getConsumeName() {
            return consumeName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getRemark() {
            return remark;
        }

        public String getBuyTime() {
            return buyTime;
        }

        public boolean isConfirmButton() {
            return confirmButton;
        }
    }
}
