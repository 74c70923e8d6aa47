/*
 * Backs a return request form: getDictList loads the return categories into mReturnTypeList, the
 * screen sets mSelectPosition to a chosen index, and applyReturn validates the fields and posts
 * the request. Validation stops at the first failure with a toast and sends nothing; a successful
 * reply shows a confirmation toast and calls the optional listener.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.util.RegularUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 归还申请
 */
public class PersonalApplyReturnViewModel extends BaseViewModel {

    /**
     * -1 until the user picks a category; applyReturn sends nothing while it is -1.
     */
    public int mSelectPosition = -1;

    private List<CommonCategoryModel.ResultBean> mReturnTypeList = new ArrayList<>();

    // 申请归还
    public void applyReturn(Context context, String userComboId, String description, String linkmanName, String cellPhone, String linkmanAddress, BaseSuccessListener baseSuccessListener) {
        // Checks follow form order: category, description, contact, phone present, phone valid,
        // address.
        if (mSelectPosition == -1) {
            ToastUtils.showLong("请选择归还类别");
            return;
        }

        if (TextUtils.isEmpty(description)) {
            ToastUtils.showLong("请输入归还描述");
            return;
        }

        if (TextUtils.isEmpty(linkmanName)) {
            ToastUtils.showLong("请输入联系人");
            return;
        }

        if (TextUtils.isEmpty(cellPhone)) {
            ToastUtils.showLong("请输入联系电话");
            return;
        }

        if (!RegularUtils.checkIsPhoneNumber(cellPhone)) {
            ToastUtils.showLong("请输入正确的手机号");
            return;
        }

        if (TextUtils.isEmpty(linkmanAddress)) {
            ToastUtils.showLong("请输入联系地址");
            return;
        }


        Map<String, Object> map = new HashMap<>();
        map.put("linkmanAddress", linkmanAddress);
        // The selected index is turned into the category id, so getDictList must have filled the
        // list before a choice is made.
        map.put("categoryId", mReturnTypeList.get(mSelectPosition).getId());
        map.put("linkmanName", linkmanName);
        map.put("description", description);
        map.put("userComboId", userComboId);
        map.put("cellPhone", cellPhone);
        loadNetData(context, WebRepository.getWebService().addBackRecord(factoryParameter(context, map)), (model) -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                ToastUtils.showLong("申请归还成功，等待客服与您联系");
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });

    }


    public void getDictList(Context context, BaseSuccessListener baseSuccessListener) {

        /**
         * 归还字典 back_category
         */
        Map<String, Object> map = new HashMap<>();
        map.put("dictCode", "back_category");
        loadNetData(context,WebRepository.getWebService().getDictList(factoryParameter(context, map)), (model) -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                CommonCategoryModel returnTypeModel = (CommonCategoryModel) model;
                // Appends without clearing, so a second call adds the categories again after the
                // first set.
                mReturnTypeList.addAll(returnTypeModel.getResult());
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }


    /**
     * Returns the live list that mSelectPosition indexes into, not a copy.
     */
    public List<CommonCategoryModel.ResultBean> getReturnTypeList() {
        return mReturnTypeList;
    }
}
