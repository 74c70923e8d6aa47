/*
 * Backs the share-promotion record screen with three server calls: a paged list of promotion
 * records, the user's available flow, and the package list the user picks quantities from.
 * getPromotionUserComboList fills mMealList, and the UI sets a number on each entry through the
 * list returned by getmMealList. useFlow then keeps only entries with a positive number and posts
 * them as JSON. The record list uses the inherited page counter: page 1 replaces mList and later
 * pages append to it.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionMyUseFlowModel;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionRecordMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalSharePromotionUseDialogModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalSharePromotionRecordViewModel extends BaseViewModel {

    /**
     * Packages from the combo query. getmMealList hands out this same list, so numbers set on its
     * entries are what useFlow reads.
     */
    private List<PersonalSharePromotionUseDialogModel.ResultBean.RecordsBean>  mMealList             = new ArrayList<>();
    // 上传套餐列表
    private List<PersonalSharePromotionUseDialogModel.ResultBean.RecordsBean> mUploadMealList      = new ArrayList<>();
    // 列表数据
    private List<PersonalSharePromotionRecordMode.ResultBean.RecordsBean>  mList           = new ArrayList<>();
    /**
     * Last promotion-list response that came back with the data code; only its records are copied
     * into mList.
     */
    private PersonalSharePromotionRecordMode                                    mBean;
    /**
     * Available-flow result from getCanUseFlow; null until that call returns the data code.
     */
    private PersonalSharePromotionMyUseFlowModel.ResultBean myUseFlowModel;


    /**
     * Loads one page of records with no loading indicator. A success response with a non-data code
     * still calls successListener but leaves mList unchanged. A failed response calls
     * failureListener and toasts the server message, while a request error (second callback) only
     * calls failureListener.
     */
    public void getPromotionList(Context mContext, BaseSuccessListener successListener, BaseFailureListener failureListener) {
        setShowLoading(false);
        Map map = new HashMap();
        // page is inherited state; this method only reads it and never advances it.
        map.put("pageNo",  page);
        map.put("pageSize",  AppConstant.PAGE_SIZE_I);
        loadNetData(mContext, WebRepository.getWebService().getPromotionList(factoryParameter(mContext, map)), baseModel ->
        {
            if(baseModel.isSuccess()){
                if (baseModel.getCode()==CODE_SUCCESS_DATA) {
                    mBean = (PersonalSharePromotionRecordMode) baseModel;
                    // 第一次加载时清空数据列表
                    if (page == 1) {
                        mList.clear();
                    }
                    // Records are appended in server order, so the list stays ordered only if
                    // pages are requested in sequence.
                    mList.addAll(mBean.getResult().getRecords());
                }
                if (successListener != null) {
                    successListener.success();
                }
            } else {
                if (failureListener != null) {
                    failureListener.failure();
                }
                ToastUtils.showLong(baseModel.getMessage());
            }
        }, () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    /**
     * 查询可用流量信息
     */
    public void getCanUseFlow(Context mContext, BaseSuccessListener successListener) {
        // Sends an empty map, so only what factoryParameter adds reaches the server.
        HashMap<String, Object> map = new HashMap();
        loadNetData(mContext, WebRepository.getWebService().getCanUseFlow(factoryParameter(mContext, map)), baseModel -> {
            // Only the data code counts as success here and isSuccess is not checked; any other
            // code toasts the message without calling a listener.
            if (baseModel.getCode() == CODE_SUCCESS_DATA) {
                PersonalSharePromotionMyUseFlowModel personalSharePromotionMyUseFlowModel = (PersonalSharePromotionMyUseFlowModel) baseModel;
                myUseFlowModel = personalSharePromotionMyUseFlowModel.getResult();
                if (successListener != null) {
                    successListener.success();
                }
            } else {
                ToastUtils.showLong(baseModel.getMessage());
            }
        });
    }

    /**
     * Example: three packages with numbers 0, 2 and 1 give an upload list of the last two. If
     * every number is 0, a toast is shown and no request is made.
     */
    public void useFlow(Context mContext, BaseSuccessListener successListener) {
        // Rebuilt on each call so that entries from an earlier attempt are not sent again.
        mUploadMealList.clear();
        for (PersonalSharePromotionUseDialogModel.ResultBean.RecordsBean model:
             mMealList) {
            if(model.getNumber() > 0){
                mUploadMealList.add(model);
            }
        }
        if (mUploadMealList.size() < 1) {
            ToastUtils.showLong("请选择套餐添加流量");
            return ;
        }
        Map map = new HashMap();
        // Gson serializes the filtered entries into a single JSON string sent under the model key.
        map.put("model",  new Gson().toJson(mUploadMealList).toString());
        loadNetData(mContext, WebRepository.getWebService().useFlow(factoryParameter(mContext, map)), baseModel ->
        {
            if(baseModel.getCode() == CODE_SUCCESS_DATA){
                ToastUtils.showLong("已添加流量到套餐");
                if (successListener != null) {
                    successListener.success();
                }
            }else{
                ToastUtils.showLong(baseModel.getMessage());
            }
        });
    }

    /**
     * C端套餐组合查询
     *
     * @param mContext
     */
    public void getPromotionUserComboList(Context mContext, BaseSuccessListener successListener) {
        // mMealList is replaced only when the result is non-null. A null result keeps the previous
        // list and still reports success.
        HashMap<String, Object> map = new HashMap();
        loadNetData(mContext, WebRepository.getWebService().getPromotionUserComboList(factoryParameter(mContext, map)), baseModel -> {
            if (baseModel.isSuccess()) {
                if (baseModel.getCode()==CODE_SUCCESS_DATA) {
                    PersonalSharePromotionUseDialogModel model = (PersonalSharePromotionUseDialogModel) baseModel;
                    if (model.getResult()!= null) {
                        mMealList.clear();
                        mMealList.addAll(model.getResult().getRecords());
                    }
                }
                if (successListener != null) {
                    successListener.success();
                }
            } else {
                ToastUtils.showLong(baseModel.getMessage());
            }
        });
    }

    /**
     * Returns the field itself rather than a copy, so later page appends show up in whatever holds
     * it.
     */
    public List<PersonalSharePromotionRecordMode.ResultBean.RecordsBean> getmList() {
        return mList;
    }

    public List<PersonalSharePromotionUseDialogModel.ResultBean.RecordsBean> getmMealList() {
        return mMealList;
    }

    public PersonalSharePromotionMyUseFlowModel.ResultBean getMyUseFlowModel() {
        return myUseFlowModel;
    }
}
