/*
 * List of ResultBean entries, each a name and device code plus a checked flag. Unlike name and
 * deviceCode, checked has a setter, so the same loaded instances can carry selection state
 * afterwards.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 可归还设备
public class PersonalProvideServiceSelectDeviceModel extends BaseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String deviceCode;
        /**
         * False until setChecked(true); each entry tracks its own state and nothing here limits
         * how many are checked.
         */
        private boolean checked;

        public String getName() {
            return name;
        }

        public String getDeviceCode() {
            return deviceCode;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }
}
