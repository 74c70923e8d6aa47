/*
 * Read-only list of ResultBean entries, each joining three nested beans with a preorder time:
 * VsChoicenessVoBean gives a title and cover picture, VsApplicationForVoBean a company name, and
 * UserVoBean a nickname and mobile. Each nested object may be null on its own, so reading
 * getUserVo().getMobile() needs a check on getUserVo() first.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 预购/预约列表
public class PersonalUserAppointmentModel extends BaseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    public static class ResultBean {

        private VsChoicenessVoBean vsChoicenessVo;
        private VsApplicationForVoBean vsApplicationForVo;
        private UserVoBean userVo;
        /**
         * Kept as a string; no parsing or time zone handling here.
         */
        private String preorderTime;

        public VsChoicenessVoBean getVsChoicenessVo() {
            return vsChoicenessVo;
        }

        public VsApplicationForVoBean getVsApplicationForVo() {
            return vsApplicationForVo;
        }

        public UserVoBean getUserVo() {
            return userVo;
        }

        public String getPreorderTime() {
            return preorderTime;
        }

        public static class VsChoicenessVoBean {

            private String title;
            /**
             * Plain string; nothing here checks its form.
             */
            private String coverPic;

            public String getTitle() {
                return title;
            }

            public String getCoverPic() {
                return coverPic;
            }
        }

        public static class VsApplicationForVoBean {

            private String companyName;

            public String getCompanyName() {
                return companyName;
            }
        }

        public static class UserVoBean {

            /**
             * Both fields null when unset; mobile is stored as text, not a number.
             */
            private String nickname;
            private String mobile;

            public String getNickname() {
                return nickname;
            }

            public String getMobile() {
                return mobile;
            }
        }
    }
}
