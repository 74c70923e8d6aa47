/*
 * Read-only wrapper for a page of the user's vouchers: getResult leads to a records list, and each
 * RecordsBean carries the id, type, description, amount, usage text, expiry and status of one
 * voucher.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 代金券列表
public class PersonalVoucherModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null unless filled from outside, since this class never creates the list; an empty page
         * and a missing list are different cases for callers.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String typeName;
            private String fullDescribe;
            /**
             * Stored as a double, so amounts are subject to floating-point rounding and need
             * formatting before display.
             */
            private double money;
            private String useSkills;
            private String endTime;
            /**
             * Kept as text; callers that branch on status must compare against the exact string
             * values supplied with the data.
             */
            private String useStatus;

            public String getId() {
                return id;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getFullDescribe() {
                return fullDescribe;
            }

            public double getMoney() {
                return money;
            }

            public String getUseSkills() {
                return useSkills;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getUseStatus() {
                return useStatus;
            }
        }
    }
}
