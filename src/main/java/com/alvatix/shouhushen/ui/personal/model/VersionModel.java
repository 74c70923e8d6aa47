/*
 * Read-only wrapper for app version data: getResult gives a ResultBean with the version string,
 * description, download locations, forced-update flag, service phone number and a secret, all as
 * plain strings.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 版本信息
public class VersionModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private String version;
        private String description;
        private String downloadUrl;
        /**
         * A String, not a boolean, so callers must compare against the exact text supplied rather
         * than test truthiness; null when absent.
         */
        private String isForced;
        private String downloadWebsite;
        private String serviceTel;
        /**
         * Returned as-is; this class does no decoding or checking of it.
         */
        private String secret;

        public String getVersion() {
            return version;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public String getIsForced() {
            return isForced;
        }

        public String getDownloadWebsite() {
            return downloadWebsite;
        }

        public String getServiceTel() {
            return serviceTel;
        }

        public String getSecret() {
            return secret;
        }
    }
}
