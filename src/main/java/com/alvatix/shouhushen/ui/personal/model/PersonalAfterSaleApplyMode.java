/*
 * Mutable form holder for a repair request with five text fields: fault description, address,
 * time, contacts and telephone. Setters store values exactly as given, with no trimming or
 * validation, and nothing here checks that required fields are filled before use.
 */
package com.alvatix.shouhushen.ui.personal.model;

// 申请维修表单
public class PersonalAfterSaleApplyMode {

    /**
     * Null until setFaultDescribe is called; an empty string and null are kept as distinct values.
     */
    private String faultDescribe;
    private String address;
    private String time;
    private String contacts;
    /**
     * Stored as given; no length or format check on the number.
     */
    private String telephone;

    public String getFaultDescribe() {
        return faultDescribe;
    }

    public void setFaultDescribe(String faultDescribe) {
        this.faultDescribe = faultDescribe;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setTime(String time) {
        this.time = time;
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
}
