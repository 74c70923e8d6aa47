/*
 * Wraps a list of package records, one ResultBean each, under a single result field on a BaseModel
 * subclass. Each nested field is a private value with a plain getter and setter and no checks.
 * Primitive fields therefore read 0 or false, and object fields read null, until they are set.
 * Money and usage amounts are doubles while counts and day totals are ints, so arithmetic across
 * them mixes types.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

public class PersonalFlowPackageModel extends BaseModel {

    /**
     * Stays null until setResult is called; getResult returns this same list reference, so an edit
     * made through it is seen by every holder of the model.
     */
    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * One package entry; it is static, so it can be built without an outer
     * PersonalFlowPackageModel instance.
     */
    public static class ResultBean {
        private String id;
        /**
         * Declared as Object rather than String, so its runtime type is whatever was set, and
         * callers must check it before casting.
         */
        private Object userId;
        private String name;
        private int machineAmount;
        /**
         * machineAmount and bindMachineAmount are independent ints; nothing here keeps the bound
         * count at or below the total.
         */
        private int bindMachineAmount;
        /**
         * usedCombo and amountCombo are doubles, so a ratio such as 2.5 / 10.0 gives 0.25 rather
         * than the 0 that int division would give.
         */
        private double usedCombo;
        private double amountCombo;
        private String comboName;
        private String currentUserComboFlowId;
        /**
         * endTime and placeOrderTime are kept as raw strings, with no parsing or format check
         * here.
         */
        private String endTime;
        /**
         * comboStatus and dataType are bare ints with no constants defined in this class, so their
         * meaning comes from the code that sets and reads them.
         */
        private int comboStatus;
        /**
         * Boolean flags such as this one default to false, so an entry whose flags were never set
         * reads every flag as false.
         */
        private boolean hasNewCombo;
        private boolean hasGiveBack;
        /**
         * remainingDay has no lower bound here, so a negative value passes through unchanged.
         */
        private int remainingDay;
        private boolean hasActivation;
        private boolean hasRenewal;
        private boolean showActivation;
        /**
         * Stored as a double, so a value like 0.1 is held only approximately in binary floating
         * point.
         */
        private double comboMoney;
        private String orderSn;
        private String placeOrderTime;
        private int dataType;

        public String getOrderSn() {
            return orderSn;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }

        public int getDataType() {
            return dataType;
        }

        public void setDataType(int dataType) {
            this.dataType = dataType;
        }

        public double getComboMoney() {
            return comboMoney;
        }

        public void setComboMoney(double comboMoney) {
            this.comboMoney = comboMoney;
        }

        public boolean isShowActivation() {
            return showActivation;
        }

        public void setShowActivation(boolean showActivation) {
            this.showActivation = showActivation;
        }

        public boolean isHasRenewal() {
            return hasRenewal;
        }

        public void setHasRenewal(boolean hasRenewal) {
            this.hasRenewal = hasRenewal;
        }

        public boolean isHasActivation() {
            return hasActivation;
        }

        public void setHasActivation(boolean hasActivation) {
            this.hasActivation = hasActivation;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public Object getUserId() {
            return userId;
        }

        public void setUserId(Object userId) {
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

        public double getUsedCombo() {
            return usedCombo;
        }

        public void setUsedCombo(double usedCombo) {
            this.usedCombo = usedCombo;
        }

        public double getAmountCombo() {
            return amountCombo;
        }

        public void setAmountCombo(double amountCombo) {
            this.amountCombo = amountCombo;
        }

        public String getComboName() {
            return comboName;
        }

        public void setComboName(String comboName) {
            this.comboName = comboName;
        }

        public String getCurrentUserComboFlowId() {
            return currentUserComboFlowId;
        }

        public void setCurrentUserComboFlowId(String currentUserComboFlowId) {
            this.currentUserComboFlowId = currentUserComboFlowId;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public int getComboStatus() {
            return comboStatus;
        }

        public void setComboStatus(int comboStatus) {
            this.comboStatus = comboStatus;
        }

        public boolean isHasNewCombo() {
            return hasNewCombo;
        }

        public void setHasNewCombo(boolean hasNewCombo) {
            this.hasNewCombo = hasNewCombo;
        }

        public boolean isHasGiveBack() {
            return hasGiveBack;
        }

        public void setHasGiveBack(boolean hasGiveBack) {
            this.hasGiveBack = hasGiveBack;
        }

        public int getRemainingDay() {
            return remainingDay;
        }

        public void setRemainingDay(int remainingDay) {
            this.remainingDay = remainingDay;
        }
    }
}
