/*
 * Read-only wrapper around a single linkmanAddress string inside ResultBean; result and the
 * address may each be null, so callers need two checks.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 服务地址
public class PersonalDeviceServerAddressModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String linkmanAddress;

        public String getLinkmanAddress() {
            return linkmanAddress;
        }
    }
}
