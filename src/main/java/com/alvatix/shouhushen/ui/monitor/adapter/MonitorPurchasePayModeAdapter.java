/*
 * Shows the pay modes in a RecyclerView, one row each, with name, icon, a selected or unselected
 * mark and a divider under every row but the last. The adapter does not change selection itself. A
 * row click sends the row index and the whole list to the registered OnPreViewClickListener. That
 * listener updates the PayMode flags and calls notifyDataSetChanged, which rebinds the marks. The
 * list is held by reference and given through setPayModeList.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.model.PayMode;

import java.util.ArrayList;
import java.util.List;

/**
 * 购买套餐-支付方式选择
 */
public class MonitorPurchasePayModeAdapter extends RecyclerView.Adapter<MonitorPurchasePayModeAdapter.ViewHolder> {
    /**
     * Every row shares the adapter's single click listener, which reads the row index from the
     * item view's tag.
     */
    class ViewHolder extends RecyclerView.ViewHolder {//绑定事件

        @BindView(R.id.nameTv)
        TextView nameTv;//支付方式
        @BindView(R.id.pay_iv)
        ImageView payIv;
        @BindView(R.id.select_iv)
        ImageView selectIv;//是否选中
        @BindView(R.id.line_view)
        View lineView;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(mOnItemClickListener);
        }
    }

    public interface OnPreViewClickListener {
        void onPreViewClick(int currentSelectPayMode, List<PayMode> list);
    }

    private Context mContext;
    private OnPreViewClickListener mOnPreViewClickListener;
    private List<PayMode> mList = new ArrayList<>();

    public MonitorPurchasePayModeAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.monitor_recycler_item_purchase_pay_mode, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
        PayMode payMode = mList.get(position);

        // The click listener casts this tag back to an int, so it must be set on every bind; a
        // recycled row then reports its current position, not the one it had before.
        holder.itemView.setTag(position);
        holder.nameTv.setText(payMode.getName());
        // The icon loads asynchronously into payIv; the placeholder shows until the load finishes.
        Glide.with(holder.itemView.getContext())
                .load(payMode.getImg())
                .apply(new RequestOptions()
                .placeholder(R.mipmap.ic_payment_method_zhifubao)).into(holder.payIv);
        if (payMode.isSelect()) {
            holder.selectIv.setImageResource(R.mipmap.ic_payment_method_choice);
        } else {
            holder.selectIv.setImageResource(R.mipmap.ic_payment_method_not_selected);
        }
        // Hides the divider under the last row only; with a one-item list, position 0 equals size
        // minus 1, so that single row shows no divider.
        if (position == mList.size() - 1) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the RecyclerView shows no rows instead of crashing.
        return mList == null ? 0 : mList.size();
    }

    public void setPayModeList(List<PayMode> list) {
        // Keeps the caller's list itself, so later flag changes made through it show on the next
        // bind; nothing is refreshed here.
        this.mList = list;
    }

    public void setmOnPreViewClickListener(OnPreViewClickListener listener) {
        // With no listener set, row clicks do nothing.
        this.mOnPreViewClickListener = listener;
    }


    //点击选中支付方式
    View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag holds the position set in onBindViewHolder.
            int currentSelectPayMode = (int) v.getTag();
            if (mOnPreViewClickListener != null) {
                mOnPreViewClickListener.onPreViewClick(currentSelectPayMode, mList);
            }
        }
    };
}
