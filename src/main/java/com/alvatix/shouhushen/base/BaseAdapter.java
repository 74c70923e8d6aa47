/*
 * Base for RecyclerView adapters that keep a view model and optional item listeners. Each
 * ViewHolder binds its views with ButterKnife and forwards clicks and long clicks, together with
 * the holder's layout position, to the listeners.
 */
package com.alvatix.shouhushen.base;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseAdapter<VH extends BaseAdapter.ViewHolder, VM extends BaseViewModel> extends RecyclerView.Adapter<VH> {


    protected ItemEventListener onClickListener; // 点击事件监听器
    protected ItemEventListener onLongClickListener; // 长按事件监听器
    protected ItemEventListener onChildClickListener; // 子项的事件监听器
    /**
     * Passed in through the constructor, for subclasses to read item data or start actions.
     */
    protected VM mViewModel;
    
    public BaseAdapter(VM mViewModel) {
        this.mViewModel = mViewModel;
    }

    public void setOnClickListener(ItemEventListener listener) {
        this.onClickListener = listener;
    }

    public void setOnLongClickListener(ItemEventListener listener) {
        this.onLongClickListener = listener;
    }

    public void setOnChildClickListener(ItemEventListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface ItemEventListener {
        void onItemEvent(View view, Integer position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            // The listeners are read only here, when the holder is created, so they must be set
            // before holders are built; setting them later does not affect existing holders.
            ButterKnife.bind(this, itemView);
            if (onClickListener != null) {
                itemView.setOnClickListener(view -> onClickListener.onItemEvent(view, getLayoutPosition()));
            }
            if (onLongClickListener != null) {
                itemView.setOnLongClickListener(view -> {
                    onLongClickListener.onItemEvent(view, getLayoutPosition());
                    // Returning true consumes the long press, so no ordinary click follows it.
                    return true;
                });
            }
        }
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the item id, so ids follow positions rather than the data.
        return position;
    }
}
