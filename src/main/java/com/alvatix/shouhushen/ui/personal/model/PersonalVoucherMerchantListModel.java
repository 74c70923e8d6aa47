/*
 * Read-only wrapper for the merchants where a voucher can be used: getResult gives a ResultBean
 * whose records list holds one RecordsBean per merchant, with its id, name and address.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 代金券可用商户
public class PersonalVoucherMerchantListModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Nothing here creates this list, so it can be null when the data had no records; iterate
         * only after a null check.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String userId;
            private String companyName;
            private String companyAddress;

            public String getUserId() {
                return userId;
            }

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }
        }
    }
}
