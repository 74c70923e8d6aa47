/*
 * Response model for banner records. Despite ViewModel in its name, it is a plain parsed response
 * that extends BaseModel, not an Android ViewModel. Each record holds a cover picture and a nested
 * featured entry with an id, show type, jump link, title and rtsp field.
 */
package com.alvatix.shouhushen.ui.monitor.model;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 广告轮播
public class MonitorHomeBannerViewModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {

        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        public static class RecordsBean {

            private String coverPic;
            /**
             * Null when a banner record has no linked entry, so callers must check it before
             * reading its fields.
             */
            private VsChoicenessVoBean vsChoicenessVo;

            public String getCoverPic() {
                return coverPic;
            }

            public VsChoicenessVoBean getVsChoicenessVo() {
                return vsChoicenessVo;
            }

            public static class VsChoicenessVoBean {

                private String id;
                /**
                 * showType is kept as a string and not interpreted here; the featured list model
                 * has a field of the same name.
                 */
                private String showType;
                private String jumpLink;
                private String title;
                private String rtsp;

                public String getId() {
                    return id;
                }

                public String getShowType() {
                    return showType;
                }

                public String getJumpLink() {
                    return jumpLink;
                }

                public String getTitle() {
                    return title;
                }

                public String getRtsp() {
                    return rtsp;
                }
            }
        }
    }
}
