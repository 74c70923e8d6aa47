/*
 * Response model for a dictionary list: each entry pairs an id with a display text and a value,
 * and the list sits in result beside the inherited status fields.
 */
package com.alvatix.shouhushen.common;

import com.alvatix.shouhushen.base.BaseModel;

import java.util.List;

// 字典列表 dict/getDictList
public class CommonCategoryModel extends BaseModel {

    private List<ResultBean> result;

    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * All three fields are kept as strings, so a numeric value arrives as text.
     */
    public static class ResultBean {

        private String id;
        private String text;
        private String value;

        public String getId() {
            return id;
        }

        public String getText() {
            return text;
        }

        public String getValue() {
            return value;
        }
    }
}
