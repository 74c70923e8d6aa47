/*
 * Read-only holder: ResultBean carries an int useFlow with its flowUnit string and two int award
 * values, awardData and awardDay.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 可使用流量
public class PersonalSharePromotionMyUseFlowModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * A bare number whose unit lives only in flowUnit, so show both together; primitive, 0
         * when unset.
         */
        private int useFlow;
        private String flowUnit;
        private int awardData;
        private int awardDay;

        public int getUseFlow() {
            return useFlow;
        }

        public String getFlowUnit() {
            return flowUnit;
        }

        public int getAwardData() {
            return awardData;
        }

        public int getAwardDay() {
            return awardDay;
        }
    }
}
