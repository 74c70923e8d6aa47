/*
 * Read-only wrapper for the provider-side voucher list: getResult leads to records, and each
 * RecordsBean holds one voucher's id, description, amount, consumer name and purchase time.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 代金券列表 服务商
public class PersonalVoucherServiceListModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * PersonalVoucherServiceListViewModel passes this straight to addAll, which throws on a
         * null list, so a successful response must carry it.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String fullDescribe;
            /**
             * A double, so the amount shows floating-point rounding unless formatted.
             */
            private double money;
            private String consumeName;
            private String buyTime;

            public String getId() {
                return id;
            }

            public String getFullDescribe() {
                return fullDescribe;
            }

            public double getMoney() {
                return money;
            }

            public String getConsumeName() {
                return consumeName;
            }

            public String getBuyTime() {
                return buyTime;
            }
        }
    }
}
