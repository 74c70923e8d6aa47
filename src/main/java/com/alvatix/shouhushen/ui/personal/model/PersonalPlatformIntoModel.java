/*
 * Read-only status holder: ResultBean carries a boolean flag plus status and type strings, each
 * independent of the others.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 入驻申请状态
public class PersonalPlatformIntoModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * False when unset; read through isFlag.
         */
        private boolean flag;
        /**
         * Strings, null when unset, so compare with equals.
         */
        private String status;
        private String type;

        public boolean isFlag() {
            return flag;
        }

        public String getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }
    }
}
