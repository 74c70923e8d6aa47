/*
 * Response model for a page of featured list entries: result wraps records. Each record carries
 * link fields, a cover picture with its width and height, a view count and an optional merchant
 * summary.
 */
package com.alvatix.shouhushen.ui.featured.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 精选列表
public class FeaturedHomeModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        /**
         * Null when the response has no records key, and an empty list for a page with no entries.
         */
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String id;
            private String title;
            private String showType;
            private String jumpLink;
            private String jumpUrl;
            private String rtsp;
            private String coverPic;
            private String houseType;
            /**
             * pageView is the only field with a setter, so an entry's view count can be changed in
             * place, for example from 41 to 42, without reloading the page.
             */
            private int pageView;
            /**
             * The width and height are doubles, so a non-integer size from the server is kept.
             * Dividing them, for example 1000 / 750, gives an aspect ratio with no integer
             * truncation.
             */
            private double coverWidth;
            private double coverHeight;
            private ApplicationForVoBean applicationForVo;

            public String getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getShowType() {
                return showType;
            }

            public String getJumpLink() {
                return jumpLink;
            }

            public String getJumpUrl() {
                return jumpUrl;
            }

            public String getRtsp() {
                return rtsp;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public String getHouseType() {
                return houseType;
            }

            public int getPageView() {
                return pageView;
            }

            public void setPageView(int pageView) {
                this.pageView = pageView;
            }

            public double getCoverWidth() {
                return coverWidth;
            }

            public double getCoverHeight() {
                return coverHeight;
            }

            public ApplicationForVoBean getApplicationForVo() {
                return applicationForVo;
            }

            /**
             * Smaller than the detail model's merchant block: it holds only the name and the
             * photo.
             */
            public static class ApplicationForVoBean {

                private String companyName;
                private String merchantsPhoto;

                public String getCompanyName() {
                    return companyName;
                }

                public String getMerchantsPhoto() {
                    return merchantsPhoto;
                }
            }
        }
    }
}
