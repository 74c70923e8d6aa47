/*
 * Holds the text fields of a merchant application as plain strings on a BaseModel subclass. Each
 * field is set and read on its own with no validation, so any of them may be null or empty when
 * read.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

public class PersonalPlatformIntoMerchantApplyModel extends BaseModel {

    private String companyAddress;
    private String companyName;
    private String companyNickname;
    private String contact;
    /**
     * The accessors keep the field's spelling, getContactMoble and setContactMoble, so any mapping
     * by property name has to use contactMoble.
     */
    private String contactMoble;
    /**
     * merchantsPhoto is a String, so an image travels as whatever text reference the caller
     * supplies, not as binary data.
     */
    private String merchantsPhoto;
    /**
     * merchantsType and type are separate strings, and nothing ties one to the other.
     */
    private String merchantsType;
    private String type;

    public String getCompanyAddress() {
        return companyAddress;
    }

    public void setCompanyAddress(String companyAddress) {
        this.companyAddress = companyAddress;
    }

    public String getCompanyName() {
        return companyName;
    }

    public void setCompanyName(String companyName) {
        this.companyName = companyName;
    }

    public String getCompanyNickname() {
        return companyNickname;
    }

    public void setCompanyNickname(String companyNickname) {
        this.companyNickname = companyNickname;
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
    }

    public String getContactMoble() {
        return contactMoble;
    }

    public void setContactMoble(String contactMoble) {
        this.contactMoble = contactMoble;
    }

    public String getMerchantsPhoto() {
        return merchantsPhoto;
    }

    public void setMerchantsPhoto(String merchantsPhoto) {
        this.merchantsPhoto = merchantsPhoto;
    }

    public String getMerchantsType() {
        return merchantsType;
    }

    public void setMerchantsType(String merchantsType) {
        this.merchantsType = merchantsType;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
