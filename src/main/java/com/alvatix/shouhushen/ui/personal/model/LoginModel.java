/*
 * Wraps a login response: ResultBean carries a token string plus two nested objects, a
 * VsMachineAccountBean with account, password and an int accountType, and a UserInfoBean. Every
 * field is private with a getter only, so values can be filled only from within the class or by
 * reflection.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 登录
public class LoginModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * token, vsMachineAccount and userInfo each stay null until assigned, so a chain such as
     * getResult().getVsMachineAccount().getAccount() needs a null check at each level.
     */
    public static class ResultBean {

        private String token;
        private VsMachineAccountBean vsMachineAccount;
        private UserInfoBean userInfo;

        public String getToken() {
            return token;
        }

        public VsMachineAccountBean getVsMachineAccount() {
            return vsMachineAccount;
        }

        public UserInfoBean getUserInfo() {
            return userInfo;
        }

        public static class VsMachineAccountBean {

            private String account;
            private String password;
            /**
             * Primitive int, so an absent value reads as 0 rather than null.
             */
            private int accountType;

            public String getAccount() {
                return account;
            }

            public String getPassword() {
                return password;
            }

            public int getAccountType() {
                return accountType;
            }
        }
    }
}
