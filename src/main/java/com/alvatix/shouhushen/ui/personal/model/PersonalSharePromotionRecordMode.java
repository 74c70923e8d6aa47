/*
 * Read-only shape for a promotion record list: ResultBean holds records, each RecordsBean with a
 * creation time, an int type, a phone string, a double awardMoney, an int awardData and a flowUnit
 * string.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 推广记录
public class PersonalSharePromotionRecordMode extends BaseModel {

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

            private String createTime;
            /**
             * Raw int with no mapping here; 0 when unset.
             */
            private int type;
            private String toPhone;
            /**
             * awardMoney and awardData are both kept on every record; nothing here makes one zero
             * when the other is set.
             */
            private double awardMoney;
            private int awardData;
            /**
             * Unit for awardData, kept as text beside it.
             */
            private String flowUnit;

            public String getCreateTime() {
                return createTime;
            }

            public int getType() {
                return type;
            }

            public String getToPhone() {
                return toPhone;
            }

            public double getAwardMoney() {
                return awardMoney;
            }

            public int getAwardData() {
                return awardData;
            }

            public String getFlowUnit() {
                return flowUnit;
            }
        }
    }
}
