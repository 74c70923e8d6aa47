/*
 * The result is a bare String rather than a nested bean; null until assigned, read through
 * getResult.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// 推广码
public class PersonalSharePromotionMode extends BaseModel {

    private String result;

    public String getResult() {
        return result;
    }
}
