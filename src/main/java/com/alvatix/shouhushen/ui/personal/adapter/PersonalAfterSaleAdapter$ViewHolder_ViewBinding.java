/*
 * Binds the eight text views of one after-sale list row to PersonalAfterSaleAdapter's ViewHolder
 * and releases them in unbind. The views are searched only within the row passed as source, so
 * every recycled row keeps its own set of references. unbind clears the holder reference first and
 * then each field, and a repeated call throws.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class PersonalAfterSaleAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PersonalAfterSaleAdapter.ViewHolder target;

    @UiThread
    public PersonalAfterSaleAdapter$ViewHolder_ViewBinding(PersonalAfterSaleAdapter.ViewHolder target, View source) {
        this.target = target;
        // Throws if the row layout lacks this id or holds a different view type, so a renamed id
        // in the item layout fails as soon as the first row is created.
        target.numbersTv = Utils.findRequiredViewAsType(source, R.id.numbers_tv, "field 'numbersTv'", TextView.class);
        target.orderStatusNameTv = Utils.findRequiredViewAsType(source, R.id.order_status_name_tv, "field 'orderStatusNameTv'", TextView.class);
        target.deviceNameTitleTv = Utils.findRequiredViewAsType(source, R.id.device_name_title_tv, "field 'deviceNameTitleTv'", TextView.class);
        target.serialNumberTitleTv = Utils.findRequiredViewAsType(source, R.id.serial_number_title_tv, "field 'serialNumberTitleTv'", TextView.class);
        target.serialNumberTv = Utils.findRequiredViewAsType(source, R.id.serial_number_tv, "field 'serialNumberTv'", TextView.class);
        target.serviceStatusTv = Utils.findRequiredViewAsType(source, R.id.service_status_tv, "field 'serviceStatusTv'", TextView.class);
        target.paymentAmountTv = Utils.findRequiredViewAsType(source, R.id.payment_amount_tv, "field 'paymentAmountTv'", TextView.class);
        target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PersonalAfterSaleAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields makes the null check above reject any later
        // unbind.
        this.target = null;

        target.numbersTv = null;
        target.orderStatusNameTv = null;
        target.deviceNameTitleTv = null;
        target.serialNumberTitleTv = null;
        target.serialNumberTv = null;
        target.serviceStatusTv = null;
        target.paymentAmountTv = null;
        target.payTv = null;
    }
}
