/*
 * Holds one service record as a single ResultBean under result. The record has contact and address
 * strings, several int statuses and counters, display texts, and a list of machines that each
 * carry only a platform number. Every class is a mutable holder whose getters return fields as
 * stored, so unset primitives read 0 or false and unset objects read null. Status is kept both as
 * ints and as ready-made texts, and this class never derives one from the other.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

public class PersonalProvideServiceDetailsModel extends BaseModel {

    /**
     * A single object rather than a list as in the other result models; it is null until setResult
     * runs.
     */
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {
        private String id;
        private String contacts;
        private String telephone;
        private String address;
        /**
         * useAddress sits beside address as a separate string, and neither is filled from the
         * other.
         */
        private String useAddress;
        private String between;
        private String comboContent;
        /**
         * The record's platformNumber is separate from the one on each MachinesBean; no code here
         * keeps them in step.
         */
        private String platformNumber;
        /**
         * status and detailStatus are independent ints, and detailStatusText is not computed from
         * detailStatus, so setting one does not update the other.
         */
        private int status;
        private int detailStatus;
        /**
         * recordNumber is a plain int counter with no bounds kept here.
         */
        private int recordNumber;
        /**
         * machineCount is stored separately and is not derived from machines.size(), so the two
         * can differ, for example machineCount 3 with a list of 2.
         */
        private int machineCount;
        private List<MachinesBean> machines;
        private String description;
        private String categoryText;
        /**
         * createTime and startTime are raw strings with no parsing, so the caller must convert
         * them before ordering by time.
         */
        private String createTime;
        private String detailStatusText;
        /**
         * Defaults to false, so a record that never had this flag set reads false through
         * isIzReturnButton.
         */
        private boolean izReturnButton;
        private String startTime;
        private String backStatusText;

        public int getDetailStatus() {
            return detailStatus;
        }

        public void setDetailStatus(int detailStatus) {
            this.detailStatus = detailStatus;
        }

        public String getUseAddress() {
            return useAddress;
        }

        public void setUseAddress(String useAddress) {
            this.useAddress = useAddress;
        }

        public String getDetailStatusText() {
            return detailStatusText;
        }

        public void setDetailStatusText(String detailStatusText) {
            this.detailStatusText = detailStatusText;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getBackStatusText() {
            return backStatusText;
        }

        public void setBackStatusText(String backStatusText) {
            this.backStatusText = backStatusText;
        }

        public boolean isIzReturnButton() {
            return izReturnButton;
        }

        public void setIzReturnButton(boolean izReturnButton) {
            this.izReturnButton = izReturnButton;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCategoryText() {
            return categoryText;
        }

        public void setCategoryText(String categoryText) {
            this.categoryText = categoryText;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getBetween() {
            return between;
        }

        public void setBetween(String between) {
            this.between = between;
        }

        public String getPlatformNumber() {
            return platformNumber;
        }

        public void setPlatformNumber(String platformNumber) {
            this.platformNumber = platformNumber;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getRecordNumber() {
            return recordNumber;
        }

        public void setRecordNumber(int recordNumber) {
            this.recordNumber = recordNumber;
        }

        public int getMachineCount() {
            return machineCount;
        }

        public void setMachineCount(int machineCount) {
            this.machineCount = machineCount;
        }

        public String getComboContent() {
            return comboContent;
        }

        public void setComboContent(String comboContent) {
            this.comboContent = comboContent;
        }

        public String getContacts() {
            return contacts;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public List<MachinesBean> getMachines() {
            return machines;
        }

        public void setMachines(List<MachinesBean> machines) {
            this.machines = machines;
        }

        /**
         * A per-machine entry carrying only a platform number string; it is static, so it is built
         * without an outer ResultBean.
         */
        public static class MachinesBean {

            private String platformNumber;

            public String getPlatformNumber() {
                return platformNumber;
            }

            public void setPlatformNumber(String platformNumber) {
                this.platformNumber = platformNumber;
            }
        }
    }
}
