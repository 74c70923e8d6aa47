/*
 * Mutable form holder with four strings, nickname, real name, mobile and idCard, each set and read
 * as given. It does not extend BaseModel, and its setters do no trimming, format check or null
 * check, so validation has to happen before the values are passed on.
 */
package com.alvatix.shouhushen.ui.personal.model;

// 合伙人认证表单
public class PersonalPlatformIntoPromotionApplyModel {

    private String nickname;
    private String realName;
    private String mobile;
    /**
     * Plain String, so any characters, including leading zeros, survive unchanged.
     */
    private String idCard;

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getIdCard() {
        return idCard;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }
}
