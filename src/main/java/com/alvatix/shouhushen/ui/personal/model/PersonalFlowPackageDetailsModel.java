package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 套餐详情
public class PersonalFlowPackageDetailsModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String name;
        private String startTime;
        private String endTime;
        private List<MachinesBean> machines;

        public String getName() {
            return name;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public List<MachinesBean> getMachines() {
            return machines;
        }

        public static class MachinesBean {

            private String machineName;
            private String platformNumber;

            public String getMachineName() {
                return machineName;
            }

            public String getPlatformNumber() {
                return platformNumber;
            }
        }
    }
}
