/*
 * Read-only list of ResultBean entries, each with an id, a name and two int counts,
 * bindMachineAmount and machineAmount.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 可绑定的套餐
public class PersonalDeviceScanCodeMealModel extends BaseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String id;
        private String name;
        /**
         * Both counts are plain ints, 0 when unset, and nothing here relates them:
         * bindMachineAmount 3 with machineAmount 2 is stored as is, so callers comparing them must
         * do it themselves.
         */
        private int bindMachineAmount;
        private int machineAmount;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getBindMachineAmount() {
            return bindMachineAmount;
        }

        public int getMachineAmount() {
            return machineAmount;
        }
    }
}
