/*
 * Read-only shape for a purchase record list: ResultBean holds records, each RecordsBean with a
 * name, order number, and start, end and creation times. Every value is a string with a getter
 * only, so ordering or comparing times needs parsing outside this class.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 套餐购买记录
public class PersonalFlowBuyDetailsMode extends BaseModel {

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

            private String name;
            private String orderNumber;
            /**
             * Start and end are independent strings; nothing here checks that endTime comes after
             * startTime.
             */
            private String startTime;
            private String endTime;
            private String createTime;

            public String getName() {
                return name;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
