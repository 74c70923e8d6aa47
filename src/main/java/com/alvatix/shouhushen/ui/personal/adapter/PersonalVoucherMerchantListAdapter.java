/*
 * Shows the merchants a voucher can be used at as a list. Each row takes its name and address from
 * the view model's record list and marks the row whose user id matches the view model's
 * merchantId. The adapter keeps no rows of its own: the item count and each bound row come from
 * the same mViewModel.getmList(), so the list must not change without the adapter being told.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherMerchantListModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalVoucherMerchantListViewModel;

/**
 * 代金券列表  --》商家列表
 */

public class PersonalVoucherMerchantListAdapter extends BaseAdapter<PersonalVoucherMerchantListAdapter.ViewHolder, PersonalVoucherMerchantListViewModel> {

    /**
     * The view model given here is read later as mViewModel, both for the row records and for the
     * selected merchant id.
     */
    public PersonalVoucherMerchantListAdapter(PersonalVoucherMerchantListViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.personal_recycle_item_voucher_merchant_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The position must be below getmList().size(), which getItemCount reports from the same
        // list.
        PersonalVoucherMerchantListModel.ResultBean.RecordsBean bean = mViewModel.getmList().get(position);
        // Only the first row gets a 15dp top gap; every row gets 15dp sides and a 10dp bottom.
        // Both branches set padding because holders are reused, and a former first row would
        // otherwise keep its 15dp top.
        if (position == 0) {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        } else {
            holder.itemView.setPadding(ConvertUtils.dp2px(15), ConvertUtils.dp2px(0), ConvertUtils.dp2px(15), ConvertUtils.dp2px(10));
        }
        holder.nameTv.setText(bean.getCompanyName());
        holder.addressTv.setText("地址：" + bean.getCompanyAddress());
        // merchantId must not be null here, or equals throws. Setting an icon on both branches
        // keeps a reused row from showing a stale tick.
        if (mViewModel.merchantId.equals(bean.getUserId())) {
            holder.selectIv.setImageResource(R.mipmap.ic_item_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.ic_item_select);
        }

    }


    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }


    /**
     * The three view fields are filled by ButterKnife.bind in the constructor, so they are ready
     * before the first bind.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.address_tv)
        TextView addressTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
