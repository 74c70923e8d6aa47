/*
 * Shows service records as RecyclerView cards from the list in PersonalProvideServiceViewModel,
 * with the action buttons chosen by the view model's shared mStatus value. onCreateViewHolder
 * inflates a service card. onBindViewHolder fills text from the record at that position, hides
 * every action button, then turns on only those that the current status and the record's flags
 * allow. All five action buttons report clicks to one listener registered through
 * setOnItemEventListener, passing the clicked view and its row position.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceViewModel;

public class PersonalProvideServiceAdapter extends BaseAdapter<PersonalProvideServiceAdapter.ViewHolder, PersonalProvideServiceViewModel> {
    /**
     * Single listener for all five action buttons. It receives the clicked view, so it can tell
     * them apart. The field is read at click time, so it must be set before any button is tapped.
     */
    private ItemEventListener onItemEventListener;

    public PersonalProvideServiceAdapter(PersonalProvideServiceViewModel mViewModel) {
        super(mViewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the card itself. The
        // parent supplies the layout params.
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.personal_recycle_item_provide_service, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PersonalProvideServiceModel.ResultBean.RecordsBean model = mViewModel.getmList().get(position);
        holder.numbersTv.setText("服务单号  " + model.getServiceSn());
        holder.applicantTv.setText("申请联系人：" + model.getLinkmanName());
        holder.applyTimeTv.setText("申请时间：" + model.getCreateTime());
        holder.deviceAddressTv.setText(model.getLinkmanAddress());
        holder.contactsTelephoneTv.setText(model.getCellPhone());
        // The machine count is shown only when positive. For example, type name X with 3 machines
        // gives X(3台), while zero or less shows 待扫描 instead.
        if (model.getMachineAmount() > 0)
            holder.deviceNumTv.setText(model.getMachineTypeName() + "(" + model.getMachineAmount() + "台)");
        else holder.deviceNumTv.setText("待扫描");
        holder.serialNumberTv.setText(model.getDeviceCodeText());
        // The serial value and its title share one check, so both hide when the device code text
        // is null or empty.
        holder.serialNumberTv.setVisibility(TextUtils.isEmpty(model.getDeviceCodeText()) ? View.GONE : View.VISIBLE);
        holder.serialNumberTitleTv.setVisibility(TextUtils.isEmpty(model.getDeviceCodeText()) ? View.GONE : View.VISIBLE);

        holder.typeTv.setText(model.getStatusText());
        holder.problemDescriptionTv.setText(model.getDescription());
        holder.damageInfoTv.setText(model.getPaymentDescription());
        holder.damageInfoTv.setVisibility(TextUtils.isEmpty(model.getPaymentDescription()) ? View.GONE : View.VISIBLE);
        holder.activateInfoTv.setText(model.getActivateStatus());
        // Visibility of the activation text follows the record's flag, not whether the text is
        // empty.
        holder.activateInfoTv.setVisibility(model.isIzShowActivateStatus()?View.VISIBLE:View.GONE);
        // The status colour defaults to gray, and status 0 overrides it to yellow below. Setting
        // it on every bind stops a recycled holder from keeping yellow from an earlier row.
        holder.typeTv.setTextColor(holder.itemView.getContext().getResources().
                getColor(R.color.common_text_gray_color));
        // The description and its title start hidden and reappear only for non-empty text. This
        // resets whatever a recycled holder showed before.
        holder.problemDescriptionTitleTv.setVisibility(View.GONE);
        holder.problemDescriptionTv.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(model.getDescription())) {
            holder.problemDescriptionTitleTv.setVisibility(View.VISIBLE);
            holder.problemDescriptionTv.setVisibility(View.VISIBLE);
        }
        // All five action buttons are hidden first, so each status branch only turns some on. A
        // status outside 0 to 3 leaves them all hidden.
        holder.scanCodeSendTv.setVisibility(View.GONE);
        holder.selectDeviceTv.setVisibility(View.GONE);
        holder.confirmCollectTv.setVisibility(View.GONE);
        holder.damageAmountTv.setVisibility(View.GONE);
        holder.scanCollectTv.setVisibility(View.GONE);
        // mStatus comes from the view model for every row, so all rows share one status. A change
        // to it only shows after the rows are bound again.
        if (mViewModel.mStatus == 0) {
            holder.scanCodeSendTv.setVisibility(model.isIzScanButton() ? View.VISIBLE : View.GONE);
            holder.typeTv.setTextColor(holder.itemView.getContext().getResources().
                    getColor(R.color.common_yellow_color));
        } else if (mViewModel.mStatus == 1) {
            holder.damageAmountTv.setVisibility(model.isIzPayButton() ? View.VISIBLE : View.GONE);
            // Within status 1 the scan type picks the button: 1 shows scanCollectTv and 2 shows
            // scanCodeSendTv. Any other type shows neither, even when the scan flag is set.
            holder.scanCollectTv.setVisibility((model.isIzScanButton() && model.getScanType() == 1) ? View.VISIBLE : View.GONE);
            holder.scanCodeSendTv.setVisibility((model.isIzScanButton() && model.getScanType() == 2) ? View.VISIBLE : View.GONE);
        } else if (mViewModel.mStatus == 2) {
            // Status 2 offers the change-return, expire-return and pay buttons, each governed by
            // its own record flag.
            holder.selectDeviceTv.setVisibility(model.isIzChangeReturnButton() ? View.VISIBLE : View.GONE);
            holder.confirmCollectTv.setVisibility(model.isIzExpireReturnButton() ? View.VISIBLE : View.GONE);
            holder.damageAmountTv.setVisibility(model.isIzPayButton() ? View.VISIBLE : View.GONE);
        } else if (mViewModel.mStatus == 3) {
            // For completed records, the type text replaces the status text with a fixed label. 1
            // and 2 each get their own label, and any other value gets the return label.
            if (model.getTypeText().equals("1")) {
                holder.typeTv.setText("完成服务" );

            } else if (model.getTypeText().equals("2")) {
                holder.typeTv.setText("完成维修");
            } else {
                holder.typeTv.setText("完成归还");
            }
        }
        // Each button carries its position as a tag, and the click lambdas read it back as an
        // Integer at click time. The position reported is therefore the one from this holder's
        // latest bind.
        holder.scanCodeSendTv.setTag(position);
        holder.scanCodeSendTv.setOnClickListener(v -> onItemEventListener.onItemEvent(v, (Integer) v.getTag()));
        holder.damageAmountTv.setTag(position);
        holder.damageAmountTv.setOnClickListener(v -> onItemEventListener.onItemEvent(v, (Integer) v.getTag()));
        holder.confirmCollectTv.setTag(position);
        holder.confirmCollectTv.setOnClickListener(v -> onItemEventListener.onItemEvent(v, (Integer) v.getTag()));
        holder.selectDeviceTv.setTag(position);
        holder.selectDeviceTv.setOnClickListener(v -> onItemEventListener.onItemEvent(v, (Integer) v.getTag()));
        holder.scanCollectTv.setTag(position);
        holder.scanCollectTv.setOnClickListener(v -> onItemEventListener.onItemEvent(v, (Integer) v.getTag()));

    }

    public void setOnItemEventListener(ItemEventListener onItemEventListener) {
        this.onItemEventListener = onItemEventListener;
    }

    @Override
    public int getItemCount() {
        // Sized from the same list that onBindViewHolder indexes into.
        return mViewModel.getmList().size();
    }

    /**
     * Holder whose annotated fields ButterKnife.bind fills in the constructor. The fields are
     * package-visible because the binding class writes them directly.
     */
    class ViewHolder extends BaseAdapter.ViewHolder {


        @BindView(R.id.numbers_tv)
        TextView numbersTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.numbers_view)
        View numbersView;
        @BindView(R.id.applicant_tv)
        TextView applicantTv;
        @BindView(R.id.apply_time_tv)
        TextView applyTimeTv;
        @BindView(R.id.contacts_telephone_title_tv)
        TextView contactsTelephoneTitleTv;
        @BindView(R.id.contacts_telephone_tv)
        TextView contactsTelephoneTv;
        @BindView(R.id.device_num_title_tv)
        TextView deviceNumTitleTv;
        @BindView(R.id.device_num_tv)
        TextView deviceNumTv;
        @BindView(R.id.problem_description_tv)
        TextView problemDescriptionTv;
        @BindView(R.id.serial_number_tv)
        TextView serialNumberTv;
        @BindView(R.id.serial_number_title_tv)
        TextView serialNumberTitleTv;
        @BindView(R.id.problem_description_title_tv)
        TextView problemDescriptionTitleTv;
        @BindView(R.id.device_address_tv)
        TextView deviceAddressTv;
        @BindView(R.id.scan_code_send_tv)
        TextView scanCodeSendTv;

        @BindView(R.id.activate_info_tv)
        TextView activateInfoTv;
        @BindView(R.id.damage_amount_tv)
        TextView damageAmountTv;
        @BindView(R.id.confirm_collect_tv)
        TextView confirmCollectTv;

        @BindView(R.id.select_device_tv)
        TextView selectDeviceTv;

        @BindView(R.id.scan_collect_tv)
        TextView scanCollectTv;
        @BindView(R.id.damage_info_tv)
        TextView damageInfoTv;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
