/*
 * Read-only shape for a device usage history: ResultBean holds a list of RecordsBean, each with a
 * service number, contact name and phone, start and give-back times, and contact address. All
 * values are strings with getters only, so no date parsing or validation happens here.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 设备使用记录
public class PersonalDeviceManageDetailsModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * getRecords hands back this same list instance, not a copy; null until assigned.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String serviceSn;
            private String linkmanName;
            private String cellPhone;
            private String startTime;
            /**
             * Null until assigned; nothing here requires giveBackTime to be set when startTime is,
             * so check it before display.
             */
            private String giveBackTime;
            private String linkmanAddress;

            public String getServiceSn() {
                return serviceSn;
            }

            public String getLinkmanName() {
                return linkmanName;
            }

            public String getCellPhone() {
                return cellPhone;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getGiveBackTime() {
                return giveBackTime;
            }

            public String getLinkmanAddress() {
                return linkmanAddress;
            }
        }
    }
}
