/*
 * Holds one IMAppidVo under result, read through getResult and null until assigned.
 */
package com.alvatix.shouhushen.ui.personal.model;

import com.alvatix.shouhushen.base.BaseModel;

// IM appId
public class IMAppIdModel extends BaseModel {

    private IMAppidVo result;

    public IMAppidVo getResult() {
        return result;
    }
}
