/*
 * Renders flow package cards for the current tab. Each card shows names, end time, remaining days,
 * bound device counts, order data and a remaining-flow bar, plus action labels whose visibility
 * depends on the tab held in the view model's mStatus and on flags of the package. Taps on those
 * labels, the edit image and the package name are all forwarded to one ItemEventListener with the
 * row position, so setOnClickEventListener must be called before the user can tap a bound row.
 * Rows are read by position from the view model's list, which getItemCount also reads.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalFlowPackageModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalFlowPackageViewModel;
import com.alvatix.shouhushen.util.ShsCalculationUtils;

/**
 * 个人管理：流量包
 */

public class PersonalFlowPackageAdapter extends BaseAdapter<PersonalFlowPackageAdapter.ViewHolder, PersonalFlowPackageViewModel> {

    public PersonalFlowPackageAdapter(PersonalFlowPackageViewModel viewModel) {
        super(viewModel);
    }

    /**
     * Receiver of every action tap; the click lambdas call it without a null check.
     */
    private ItemEventListener OnClickEventListener;

    @Override
    public PersonalFlowPackageAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.personal_recycle_item_flow_package, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PersonalFlowPackageAdapter.ViewHolder viewHolder, int i) {
        PersonalFlowPackageModel.ResultBean bean = mViewModel.getmList().get(i);
        // Sides stay 15dp and bottom 10dp on every card; only the first gets a 10dp top, so the
        // gap between cards comes from the bottom padding alone.
        if (i == 0) {
            viewHolder.itemView.setPadding(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(10f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(10f));
        } else {
            viewHolder.itemView.setPadding(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(0f), ConvertUtils.dp2px(15f), ConvertUtils.dp2px(10f));
        }

        viewHolder.mealNameTitleTv.setText(bean.getName());
        viewHolder.mealTv.setText(bean.getComboName());
        viewHolder.timeTv.setText(bean.getEndTime());
        viewHolder.surplusTv.setText("剩余" + bean.getRemainingDay() + "天");
        viewHolder.useDetailsTitleTv.setText("设备" + bean.getBindMachineAmount() + "/" + bean.getMachineAmount());
        viewHolder.orderSnTv.setText(bean.getOrderSn());
        viewHolder.orderTimeTv.setText(bean.getPlaceOrderTime());
        if (bean.getDataType() == 1) {//有流量
            // Remaining flow is amount minus used, computed by ShsCalculationUtils.sub on the
            // values' string forms; a negative result is shown as 0.
            double d = ShsCalculationUtils.sub(bean.getAmountCombo() + "", bean.getUsedCombo() + "");
            viewHolder.useDetailsTv.setText("流量：" + ShsCalculationUtils.keep2decimal(d > 0 ? d : 0.D) + "/" + ShsCalculationUtils.keep2decimal(bean.getAmountCombo()) + "GB");
            // The bar works in thousandths of a GB truncated to int: amount 2.5 and used 0.75 give
            // max 2500 and progress 2500 - 750 = 1750; if used exceeds amount the progress is
            // negative and ProgressBar clamps it to 0.
            viewHolder.flowProgress.setMax(((int) (bean.getAmountCombo() * 1000)));
            viewHolder.flowProgress.setProgress(((int) (bean.getAmountCombo() * 1000)) - ((int) (bean.getUsedCombo() * 1000)));
        } else {//无限流量
            // Any dataType other than 1 shows a full bar of 100 out of 100.
            viewHolder.useDetailsTv.setText("无限流量");
            viewHolder.flowProgress.setMax(100);
            viewHolder.flowProgress.setProgress(100 - 0);
        }
        // All seven optional labels start hidden so a recycled card keeps none of a previous row's
        // state; the branches below only turn on what applies.
        viewHolder.statusTv.setVisibility(View.GONE);
        viewHolder.returnTv.setVisibility(View.GONE);
        viewHolder.renewTv.setVisibility(View.GONE);
        viewHolder.changeTv.setVisibility(View.GONE);
        viewHolder.renewedTv.setVisibility(View.GONE);
        viewHolder.bindingTv.setVisibility(View.GONE);
        viewHolder.activateTv.setVisibility(View.GONE);
        // The tab is matched by comparing mStatus with entries 0, 1 and 2 of mTabTitleValue; if it
        // matches none, surplusTv keeps whatever visibility the recycled holder had.
        if (mViewModel.mStatus.equals(mViewModel.mTabTitleValue[0])) {
            // remainingDay 3 shows the warning, 4 does not.
            if (bean.getRemainingDay() < 4) {//剩余天数不超过3天时显示状态
                viewHolder.statusTv.setText("即将到期");
                viewHolder.statusTv.setVisibility(View.VISIBLE);
            }
            viewHolder.surplusTv.setVisibility(View.VISIBLE);
            viewHolder.renewedTv.setText("已购买新套餐，请前往<待生效>列表查看");
            viewHolder.renewedTv.setVisibility(bean.isHasRenewal()?View.VISIBLE:View.GONE);
            viewHolder.returnTv.setVisibility(bean.isHasGiveBack()?View.VISIBLE:View.GONE);
        } else if (mViewModel.mStatus.equals(mViewModel.mTabTitleValue[1])) {
            viewHolder.surplusTv.setVisibility(View.GONE);
            viewHolder.activateTv.setVisibility(bean.isShowActivation()?View.VISIBLE:View.GONE);
        }else if (mViewModel.mStatus.equals(mViewModel.mTabTitleValue[2])) {//2:已到期
            viewHolder.statusTv.setVisibility(View.VISIBLE);
            viewHolder.statusTv.setText("已到期");
            viewHolder.returnTv.setVisibility(bean.isHasGiveBack()?View.VISIBLE:View.GONE);
            viewHolder.surplusTv.setVisibility(View.GONE);
        }
        // These three run after the tab branches and replace the GONE set above, so change, renew
        // and binding depend only on the package flags in every tab.
        viewHolder.changeTv.setVisibility(bean.isHasNewCombo()?View.VISIBLE:View.GONE);
        viewHolder.renewTv.setVisibility(bean.isHasNewCombo()?View.VISIBLE:View.GONE);
        viewHolder.bindingTv.setVisibility(bean.isHasActivation()?View.VISIBLE:View.GONE);

        //退货
        viewHolder.returnTv.setTag(i);
        // Each tap passes the tapped view and the position i captured at this bind; the same index
        // is also stored as the view's tag.
        viewHolder.returnTv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
        //更换
        viewHolder.changeTv.setTag(i);
        viewHolder.changeTv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
        //续费
        viewHolder.renewTv.setTag(i);
        viewHolder.renewTv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
        //编辑
        viewHolder.editIv.setTag(i);
        viewHolder.editIv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
        //套餐名称
        viewHolder.mealNameTitleTv.setTag(i);
        viewHolder.mealNameTitleTv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
        //激活
        viewHolder.activateTv.setTag(i);
        viewHolder.activateTv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
        //绑定
        viewHolder.bindingTv.setTag(i);
        viewHolder.bindingTv.setOnClickListener(v->OnClickEventListener.onItemEvent(v, i));
    }

    /**
     * Must be called before taps reach a bound row; a later call replaces the receiver for all
     * rows, since the lambdas read the field at tap time.
     */
    public void setOnClickEventListener(ItemEventListener onClickEventListener) {
        OnClickEventListener = onClickEventListener;
    }

    @Override
    public int getItemCount() {
        return mViewModel.getmList().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder {

        @BindView(R.id.meal_name_title_tv)
        TextView mealNameTitleTv;
        @BindView(R.id.meal_tv)
        TextView mealTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.surplus_tv)
        TextView surplusTv;
        @BindView(R.id.flow_progress)
        ProgressBar flowProgress;
        @BindView(R.id.use_details_title_tv)
        TextView useDetailsTitleTv;
        @BindView(R.id.use_details_tv)
        TextView useDetailsTv;
        @BindView(R.id.change_tv)
        TextView changeTv;
        @BindView(R.id.renew_tv)
        TextView renewTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.activate_tv)
        TextView activateTv;
        @BindView(R.id.return_tv)
        TextView returnTv;
        @BindView(R.id.renewed_tv)
        TextView renewedTv;
        @BindView(R.id.binding_tv)
        TextView bindingTv;
        @BindView(R.id.order_time_tv)
        TextView orderTimeTv;
        @BindView(R.id.orderSn_tv)
        TextView orderSnTv;
        @BindView(R.id.edit_iv)
        ImageView editIv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
