/*
 * Shows priced options as single-choice cards and reports taps back to its owner. The owner
 * supplies the options with setData, the highlighted index with setCurrentSelect and a tap handler
 * with setOnItemClickListener, and onBindViewHolder reads all three on every bind. A tap only
 * calls the listener. The highlight moves only after setCurrentSelect and a refresh.
 */
package com.alvatix.shouhushen.ui.personal.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ColorUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.CommonCategoryModel;

import java.util.ArrayList;
import java.util.List;

public class DamageAmountDialogAdapter extends RecyclerView.Adapter<DamageAmountDialogAdapter.ViewHolder> {

    private Context mContext;

    /**
     * Index of the highlighted item; the initial -1 matches no position, so nothing is highlighted
     * until setCurrentSelect is called.
     */
    private int currentSelect = -1;

    private DamageAmountDialogAdapter.OnItemClickListener onItemClickListener;

    private List<CommonCategoryModel.ResultBean> mList = new ArrayList<>();

    public DamageAmountDialogAdapter(Context context) {
        this.mContext = context;
    }

    @NonNull
    @Override
    public DamageAmountDialogAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row its layout params from the
        // RecyclerView and leaves attaching to RecyclerView itself.
        View inflate = LayoutInflater.from(mContext)
                .inflate(R.layout.personal_recycler_item_damage_amount, parent, false);
        return new DamageAmountDialogAdapter.ViewHolder(inflate);
    }

    @SuppressLint("ResourceType")
    @Override
    public void onBindViewHolder(@NonNull DamageAmountDialogAdapter.ViewHolder holder, int position) {
        CommonCategoryModel.ResultBean bean = mList.get(position);
        // The price is the item's value after the yuan sign, e.g. a value of 99 shows as ¥99.
        holder.nameTv.setText("¥" + bean.getValue());
        holder.describeTv.setText(bean.getText());
        // Both branches set the background and both text colors, so a recycled holder never keeps
        // the look of the row it showed before.
        if (currentSelect == position) {
            holder.contentItem.setBackgroundResource(R.mipmap.ic_purchase_package_selected);
            holder.nameTv.setTextColor(ColorUtils.getColor(R.color.common_yellow_color));
            holder.describeTv.setTextColor(ColorUtils.getColor(R.color.common_yellow_color));
        } else {
            holder.contentItem.setBackgroundResource(R.mipmap.ic_purchase_package_select);
            holder.nameTv.setTextColor(ColorUtils.getColor(R.color.common_text_gray_color));
            holder.describeTv.setTextColor(ColorUtils.getColor(R.color.common_text_gray_color));
        }
        // The position is stored on the row at bind time and read back on click, so the listener
        // gets the index this row was last bound to.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.onClick((Integer) v.getTag());
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero items.
        return mList == null ? 0 : mList.size();
    }

    /**
     * Only swaps the list reference; RecyclerView is not notified here, so the caller must trigger
     * a refresh to show the new data.
     */
    public void setData(List<CommonCategoryModel.ResultBean> mList) {
        this.mList = mList;
    }

    /**
     * Like setData this does not redraw; the change appears when the affected rows are bound
     * again.
     */
    public void setCurrentSelect(int currentSelect) {
        this.currentSelect = currentSelect;
    }

    public void setOnItemClickListener(DamageAmountDialogAdapter.OnItemClickListener l) {
        this.onItemClickListener = l;
    }

    public interface OnItemClickListener {
        void onClick(int position);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.describe_tv)
        TextView describeTv;
        @BindView(R.id.content_item)
        LinearLayout contentItem;

        /**
         * ButterKnife.bind fills the three annotated fields from itemView through the matching
         * binding class.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
