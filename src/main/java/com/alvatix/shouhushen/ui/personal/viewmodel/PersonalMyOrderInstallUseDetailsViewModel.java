/*
 * Fetches a single order's details by id and orderStatus and keeps the result for getDetailsBean.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderDetailsModel;

import java.util.HashMap;
import java.util.Map;

/**
 * 订单详情
 */
public class PersonalMyOrderInstallUseDetailsViewModel extends BaseViewModel {

    private PersonalMyOrderDetailsModel.ResultBean mBean = null;

    /**
     * 获取订单详情
     */
    public void getOrderDetails(Context context, String id, int orderStatus, BaseSuccessListener listener) {
        Map<String, Object> map = new HashMap<>();
        // This request keys the order by id and adds orderStatus, while
        // PersonalMyOrderDetailsViewModel sends orderId to the same getOrderDetails endpoint.
        map.put("id", id);
        map.put("orderStatus", orderStatus);
        loadNetData(context, WebRepository.getWebService().getOrderDetails(factoryParameter(context, map)), (BaseModel model) -> {
            if (model.isSuccess()) {
                // Replaced only on success, so after a failed reload getDetailsBean still returns
                // the earlier result, or null if nothing has loaded yet.
                mBean = ((PersonalMyOrderDetailsModel) model).getResult();
                if (listener != null) {
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    public PersonalMyOrderDetailsModel.ResultBean getDetailsBean() {
        return mBean;
    }


}
