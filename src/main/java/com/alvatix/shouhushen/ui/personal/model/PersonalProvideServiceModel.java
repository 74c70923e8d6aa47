/*
 * Read-only shape for a service-order list: ResultBean holds records, each RecordsBean describing
 * one order with id, service number, contact name, phone and address, creation time, machine count
 * and type, device code text, status and type text, two descriptions, an activation status, an int
 * scanType and five boolean flags. Flags and scanType are primitives, so an unset value reads
 * false or 0 rather than null, and callers cannot tell unset from an explicit false or 0.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 服务单列表 服务商
public class PersonalProvideServiceModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String serviceSn;
            private String linkmanName;
            private String createTime;
            private String linkmanAddress;
            private String cellPhone;
            /**
             * machineAmount and deviceCodeText are separate; nothing here keeps the count in step
             * with the codes listed in the text.
             */
            private int machineAmount;
            private String machineTypeName;
            private String deviceCodeText;
            private String statusText;
            private String description;
            private String paymentDescription;
            /**
             * Held apart from izShowActivateStatus; the boolean does not gate this string here, so
             * both are returned regardless of each other.
             */
            private String activateStatus;
            private boolean izShowActivateStatus;
            /**
             * izScanButton and scanType are independent; scanType still reads 0 when unset even if
             * izScanButton is true.
             */
            private boolean izScanButton;
            private int scanType;
            /**
             * This and the next two flags each have their own is-getter and default to false.
             */
            private boolean izPayButton;
            private boolean izChangeReturnButton;
            private boolean izExpireReturnButton;
            /**
             * A text label only; no enum or mapping is applied here.
             */
            private String typeText;

            public String getId() {
                return id;
            }

            public String getServiceSn() {
                return serviceSn;
            }

            public String getLinkmanName() {
                return linkmanName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getLinkmanAddress() {
                return linkmanAddress;
            }

            public String getCellPhone() {
                return cellPhone;
            }

            public int getMachineAmount() {
                return machineAmount;
            }

            public String getMachineTypeName() {
                return machineTypeName;
            }

            public String getDeviceCodeText() {
                return deviceCodeText;
            }

            public String getStatusText() {
                return statusText;
            }

            public String getDescription() {
                return description;
            }

            public String getPaymentDescription() {
                return paymentDescription;
            }

            public String getActivateStatus() {
                return activateStatus;
            }

            public boolean isIzShowActivateStatus() {
                return izShowActivateStatus;
            }

            public boolean isIzScanButton() {
                return izScanButton;
            }

            public int getScanType() {
                return scanType;
            }

            public boolean isIzPayButton() {
                return izPayButton;
            }

            public boolean isIzChangeReturnButton() {
                return izChangeReturnButton;
            }

            public boolean isIzExpireReturnButton() {
                return izExpireReturnButton;
            }

            public String getTypeText() {
                return typeText;
            }
        }
    }
}
