/*
 * Upload response model whose result holds the server file URL together with two client-side
 * fields: a success flag and the image's position among the chosen images. Results compare by that
 * position, so sorting a list of them puts the results back in the order the images were chosen.
 */
package com.alvatix.shouhushen.common;

import com.alvatix.shouhushen.base.BaseModel;

/**
 * system/upload 的返回：上传后的文件地址
 */
public class UploadFileModel extends BaseModel {

    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean implements Comparable<ResultBean> {
        private String fileUrl;
        // 本地字段：上传是否成功、在所选图片中的顺序
        private boolean success;
        /**
         * Position of the image in the selection; it is set only by the caller and never comes
         * from the response.
         */
        private int sort;

        public String getFileUrl() {
            return fileUrl;
        }

        public void setFileUrl(String fileUrl) {
            this.fileUrl = fileUrl;
        }

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        @Override
        public int compareTo(ResultBean o) {
            // Integer.compare cannot overflow, unlike subtraction; for example, sort 2 against
            // sort 5 gives a negative value, and equal positions give 0.
            return Integer.compare(sort, o.sort);
        }
    }
}
