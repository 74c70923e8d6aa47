/*
 * Read-only shape for one package's details: ResultBean carries a name, a combo name, start and
 * end times, an int dataType, a double amountCombo, an int machineAmount and a list of
 * MachinesBean, each giving a machine name and its platformNumber. Getters return fields directly,
 * including the machines list.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 套餐详情
public class PersonalFlowPackageDetailsModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String startTime;
        private String endTime;
        /**
         * machines and machineAmount are separate fields; nothing here keeps machineAmount equal
         * to machines.size(), and machines may be null.
         */
        private List<MachinesBean> machines;
        private String comboName;
        /**
         * Plain int with no range defined here; 0 when unset.
         */
        private int dataType;
        /**
         * Double amount, 0.0 when unset and subject to binary rounding.
         */
        private double amountCombo;
        private int machineAmount;

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<MachinesBean> getMachines() {
            return machines;
        }

        public String getComboName() {
            return comboName;
        }

        public int getDataType() {
            return dataType;
        }

        public double getAmountCombo() {
            return amountCombo;
        }

        public int getMachineAmount() {
            return machineAmount;
        }

        public static class MachinesBean {

            private String machineName;
            /**
             * A String, so leading zeros are kept exactly as stored.
             */
            private String platformNumber;

            public String getMachineName() {
                return machineName;
            }

            public String getPlatformNumber() {
                return platformNumber;
            }
        }
    }
}
