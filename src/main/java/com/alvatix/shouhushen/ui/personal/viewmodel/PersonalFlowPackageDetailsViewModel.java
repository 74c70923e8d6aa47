/*
 * Loads the combo details of one order, keyed by orderId, together with its machines. On success
 * the result bean is kept for getDetailsBean. Its machine list then replaces mList, since this
 * request has no paging. A failure shows the server message and leaves both values as they were.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageDetailsModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 类 名 称: PersonalFlowPackageDetailsViewModel
 */
public class PersonalFlowPackageDetailsViewModel extends BaseViewModel {

    private List<PersonalFlowPackageDetailsModel.ResultBean.MachinesBean> mList = new ArrayList<>();

    /**
     * Stays null until the first successful response, so callers of getDetailsBean must allow for
     * null.
     */
    private PersonalFlowPackageDetailsModel.ResultBean mBean = null ;

    public void getMachineComboDetail(Context mContext, String mOrderId, BaseSuccessListener listener){
        Map<String, Object> maps = new HashMap<>();
        maps.put("orderId", mOrderId);

        loadNetData(mContext, WebRepository.getWebService().getMachineComboDetail(factoryParameter(mContext, maps)),(onSuccess)->{
            if (onSuccess.isSuccess()) {
                PersonalFlowPackageDetailsModel model = (PersonalFlowPackageDetailsModel) onSuccess;
                mBean = model.getResult();
                // Cleared on every load, so reloading the same order does not repeat machines.
                mList.clear();
                mList.addAll(mBean.getMachines());
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(onSuccess.getMessage());
            }
        });
    }

    public PersonalFlowPackageDetailsModel.ResultBean getDetailsBean() {
        return mBean;
    }

    public List<PersonalFlowPackageDetailsModel.ResultBean.MachinesBean> getmList() {
        return mList;
    }
}
