/*
 * Response model for one featured item's detail. It holds the item's text fields and owner, an
 * optional merchant block, and a block of interaction counts and flags. Everything except that
 * last block is read-only after parsing. The interaction block has setters, so its values can be
 * changed in place without parsing a new response. An object field stays null when the parser does
 * not set it.
 */
package com.alvatix.shouhushen.ui.featured.model;

import com.alvatix.shouhushen.base.BaseModel;

// 精选详情
public class FeaturedDetailsModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    /**
     * The field names are what the JSON parser matches against, so renaming a field stops that
     * value from being filled.
     */
    public static class ResultBean {

        private String title;
        private String contentText;
        private String categoryId;
        private String userId;
        private String mobile;
        /**
         * goodsFlag is kept as an int, and this class does not interpret its values.
         */
        private int goodsFlag;
        /**
         * Merchant details; null when the response carries none for this item.
         */
        private ApplicationForVoBean applicationForVo;
        private VsChoicenessEnshrineDetailVoBean vsChoicenessEnshrineDetailVo;

        public String getTitle() {
            return title;
        }

        public String getContentText() {
            return contentText;
        }

        public String getCategoryId() {
            return categoryId;
        }

        public String getUserId() {
            return userId;
        }

        public String getMobile() {
            return mobile;
        }

        public int getGoodsFlag() {
            return goodsFlag;
        }

        public ApplicationForVoBean getApplicationForVo() {
            return applicationForVo;
        }

        public VsChoicenessEnshrineDetailVoBean getVsChoicenessEnshrineDetailVo() {
            return vsChoicenessEnshrineDetailVo;
        }

        /**
         * The photos and business time are kept as the server's strings; nothing here parses or
         * checks them.
         */
        public static class ApplicationForVoBean {

            private String companyName;
            private String companyAddress;
            private String merchantsPhoto;
            private String shopPhoto;
            private String businessTime;

            public String getCompanyName() {
                return companyName;
            }

            public String getCompanyAddress() {
                return companyAddress;
            }

            public String getMerchantsPhoto() {
                return merchantsPhoto;
            }

            public String getShopPhoto() {
                return shopPhoto;
            }

            public String getBusinessTime() {
                return businessTime;
            }
        }

        /**
         * Each count has its own matching flag, and no setter changes both. A caller that flips a
         * flag must set the count separately, for example setGiveLikeFlag(true) and then
         * setGiveLike(10 + 1).
         */
        public static class VsChoicenessEnshrineDetailVoBean {

            private int giveLike;
            private boolean giveLikeFlag;
            private int collect;
            private boolean collectFlag;
            /**
             * focus has no setter, unlike the other counts, so its value can only come from
             * parsing.
             */
            private int focus;
            private boolean focusFlag;
            private boolean preorderFlag;
            private boolean appointmentFlag;

            public int getGiveLike() {
                return giveLike;
            }

            public void setGiveLike(int giveLike) {
                this.giveLike = giveLike;
            }

            public boolean isGiveLikeFlag() {
                return giveLikeFlag;
            }

            public void setGiveLikeFlag(boolean giveLikeFlag) {
                this.giveLikeFlag = giveLikeFlag;
            }

            public int getCollect() {
                return collect;
            }

            public void setCollect(int collect) {
                this.collect = collect;
            }

            public boolean isCollectFlag() {
                return collectFlag;
            }

            public void setCollectFlag(boolean collectFlag) {
                this.collectFlag = collectFlag;
            }

            public int getFocus() {
                return focus;
            }

            public boolean isFocusFlag() {
                return focusFlag;
            }

            public void setFocusFlag(boolean focusFlag) {
                this.focusFlag = focusFlag;
            }

            public boolean isPreorderFlag() {
                return preorderFlag;
            }

            public void setPreorderFlag(boolean preorderFlag) {
                this.preorderFlag = preorderFlag;
            }

            public boolean isAppointmentFlag() {
                return appointmentFlag;
            }

            public void setAppointmentFlag(boolean appointmentFlag) {
                this.appointmentFlag = appointmentFlag;
            }
        }
    }
}
