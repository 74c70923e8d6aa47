/*
 * Describes device groups, two levels below one result field on a BaseModel subclass. Each group
 * is a ResultBean holding counts, a flag and a list of machine entries. Data runs from the outer
 * list to each group and then to its machine list. Any level whose setter was never called is
 * null, so iterating needs a null check at each step. Every class is a mutable holder with
 * unchecked getters and setters.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

public class PersonalMyDeviceListModel extends BaseModel {

    /**
     * Returned as the same reference, so a caller that edits the list changes the model's
     * contents.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * A device group; nothing here makes the size of machineTypeVoList match machineAmount or
     * bindMachineAmount.
     */
    public static class ResultBean {
        private String id;
        /**
         * Typed String here, unlike the Object userId in PersonalFlowPackageModel, so code moving
         * ids between the two models must handle the type difference.
         */
        private String userId;
        private String name;
        private int machineAmount;
        private int bindMachineAmount;
        private boolean hasGiveBack;
        private List<MachineTypeVoListBean> machineTypeVoList;

        public boolean isHasGiveBack() {
            return hasGiveBack;
        }

        public void setHasGiveBack(boolean hasGiveBack) {
            this.hasGiveBack = hasGiveBack;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserId() {
            return userId;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getMachineAmount() {
            return machineAmount;
        }

        public void setMachineAmount(int machineAmount) {
            this.machineAmount = machineAmount;
        }

        public int getBindMachineAmount() {
            return bindMachineAmount;
        }

        public void setBindMachineAmount(int bindMachineAmount) {
            this.bindMachineAmount = bindMachineAmount;
        }

        public List<MachineTypeVoListBean> getMachineTypeVoList() {
            return machineTypeVoList;
        }

        public void setMachineTypeVoList(List<MachineTypeVoListBean> machineTypeVoList) {
            this.machineTypeVoList = machineTypeVoList;
        }

        /**
         * One machine in a group; it is static, so an instance needs no outer ResultBean and can
         * be created on its own.
         */
        public static class MachineTypeVoListBean {
            private String name;
            private String pic;
            private String manufacturerDeviceId;
            private String machineId;
            private String machineName;
            /**
             * maintenanceFlag and flowFlag default to false when unset.
             */
            private boolean maintenanceFlag;
            private boolean flowFlag;
            /**
             * noPlayType is a String rather than an int code, so comparisons against it should use
             * equals, not ==.
             */
            private String noPlayType;
            /**
             * Held and returned exactly as set, with no encoding or masking in this class.
             */
            private String devicePassword;
            /**
             * userComboId links a machine to a package record by string id; this class does not
             * check that the id exists.
             */
            private String userComboId;
            /**
             * comboStatus is a per-machine int, independent of any group-level value, with no
             * range enforced.
             */
            private int comboStatus;

            public String getNoPlayType() {
                return noPlayType;
            }

            public void setNoPlayType(String noPlayType) {
                this.noPlayType = noPlayType;
            }

            public boolean isFlowFlag() {
                return flowFlag;
            }

            public void setFlowFlag(boolean flowFlag) {
                this.flowFlag = flowFlag;
            }

            public boolean isMaintenanceFlag() {
                return maintenanceFlag;
            }

            public void setMaintenanceFlag(boolean maintenanceFlag) {
                this.maintenanceFlag = maintenanceFlag;
            }

            public String getMachineName() {
                return machineName;
            }

            public void setMachineName(String machineName) {
                this.machineName = machineName;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getPic() {
                return pic;
            }

            public void setPic(String pic) {
                this.pic = pic;
            }

            public String getManufacturerDeviceId() {
                return manufacturerDeviceId;
            }

            public void setManufacturerDeviceId(String manufacturerDeviceId) {
                this.manufacturerDeviceId = manufacturerDeviceId;
            }

            public String getMachineId() {
                return machineId;
            }

            public void setMachineId(String machineId) {
                this.machineId = machineId;
            }

            public String getDevicePassword() {
                return devicePassword;
            }

            public void setDevicePassword(String devicePassword) {
                this.devicePassword = devicePassword;
            }

            public String getUserComboId() {
                return userComboId;
            }

            public void setUserComboId(String userComboId) {
                this.userComboId = userComboId;
            }

            public int getComboStatus() {
                return comboStatus;
            }

            public void setComboStatus(int comboStatus) {
                this.comboStatus = comboStatus;
            }
        }
    }
}
