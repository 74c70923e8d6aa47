/*
 * Backs the service-side voucher detail screen. getVouchersDetails loads a voucher by the id it is
 * given into mBean, and confirmVoucher posts an audit decision with a remark. Both methods judge
 * success by isSuccess, not by the data code.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherDetailsModel;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class PersonalVoucherServiceDetailsViewModel extends BaseViewModel {
    public              String                      id                  ;
    // 图片上传列表
    public              List<String>               imgList    = new ArrayList<>();
    public              List<LocalMedia>            mImageList   = new ArrayList<>();
    private PersonalVoucherDetailsModel.ResultBean mBean;

    public PersonalVoucherServiceDetailsViewModel() {
        mBean = null;
    }

    /**
     * Uses the id parameter, not the id field, so the field does not have to be set first.
     */
    public void getVouchersDetails(Context mContext, String id, final BaseSuccessListener successListener) {
        Map map = new HashMap();
        map.put("id", id);
        loadNetData(mContext, WebRepository.getWebService().getVouchersDetails(factoryParameter(mContext, map)), model ->
        {
            // On failure mBean keeps its previous value and only a toast is shown.
            if(model.isSuccess()){
                PersonalVoucherDetailsModel personalVoucherDetailsModel = (PersonalVoucherDetailsModel) model;
                mBean = personalVoucherDetailsModel.getResult();
                if (successListener != null) {
                    successListener.success();
                }
            }else{
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * The id, audit status and remark strings are passed through unchanged.
     */
    public void confirmVoucher(Context mContext, String id,String auditStatus,String remark, final BaseSuccessListener successListener) {
        Map map = new HashMap();
        map.put("id", id);
        map.put("auditStatus", auditStatus);
        map.put("remark", remark);
        loadNetData(mContext, WebRepository.getWebService().confirmVoucher(factoryParameter(mContext, map)), model ->
        {
            // Dismissed before the result is checked, so the dialog closes on both outcomes.
            getDelegate().dismissLoading();
            if(model.isSuccess()){
                if (successListener != null) {
                    successListener.success();
                }
            }else{
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * Null until a details request succeeds.
     */
    public PersonalVoucherDetailsModel.ResultBean getDetailsBean(){
        return mBean;
    }
}
