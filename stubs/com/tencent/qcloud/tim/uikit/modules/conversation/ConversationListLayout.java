/*
 * Stand-in for TUIKit's ConversationListLayout (the kit is not served): a vertical list of
 * conversations, each row the title over the last message (and the unread count), pinned rows on
 * a grey background; a tap and a long press go to the listeners with the row's position and
 * ConversationInfo.
 */
package com.tencent.qcloud.tim.uikit.modules.conversation;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tencent.qcloud.tim.uikit.modules.conversation.base.ConversationInfo;

import java.util.ArrayList;
import java.util.List;

public class ConversationListLayout extends RecyclerView {
    private final List<ConversationInfo> mData = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;
    private int mTopTextSize = 16;
    private int mBottomTextSize = 13;

    public ConversationListLayout(Context context) {
        this(context, null);
    }

    public ConversationListLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutManager(new LinearLayoutManager(context));
        setAdapter(new ListAdapter());
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    public void setItemTopTextSize(int sp) {
        mTopTextSize = sp;
    }

    public void setItemBottomTextSize(int sp) {
        mBottomTextSize = sp;
    }

    void setDataSource(List<ConversationInfo> data) {
        mData.clear();
        mData.addAll(data);
        getAdapter().notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position, ConversationInfo conversationInfo);
    }

    public interface OnItemLongClickListener {
        void OnItemLongClick(View view, int position, ConversationInfo conversationInfo);
    }

    private class ListAdapter extends RecyclerView.Adapter<RowHolder> {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(parent.getContext());
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            ConversationInfo info = mData.get(position);
            holder.itemView.setBackgroundColor(info.isTop() ? 0xFFEEEEEE : 0xFFFFFFFF);
            holder.title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTopTextSize);
            // The unread count is only appended to the title text here (for example "Alice (3)").
            // TUIKit's own rows show it as a separate badge, beside an avatar and a time that this
            // stub doesn't draw.
            holder.title.setText(info.getUnRead() > 0 ? info.getTitle() + " (" + info.getUnRead() + ")" : info.getTitle());
            holder.lastMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, mBottomTextSize);
            holder.lastMessage.setText(info.getLastMessage());
            holder.itemView.setOnClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (mOnItemClickListener != null && at != NO_POSITION) {
                    mOnItemClickListener.onItemClick(v, at, mData.get(at));
                }
            });
            holder.itemView.setOnLongClickListener(v -> {
                int at = holder.getAdapterPosition();
                if (mOnItemLongClickListener != null && at != NO_POSITION) {
                    mOnItemLongClickListener.OnItemLongClick(v, at, mData.get(at));
                }
                return true;
            });
        }

        @Override
        public int getItemCount() {
            return mData.size();
        }
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView lastMessage;

        RowHolder(Context context) {
            super(new LinearLayout(context));
            LinearLayout row = (LinearLayout) itemView;
            row.setOrientation(LinearLayout.VERTICAL);
            int padding = Math.round(12 * context.getResources().getDisplayMetrics().density);
            row.setPadding(padding, padding, padding, padding);
            row.setLayoutParams(new RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            title = new TextView(context);
            title.setTextColor(0xFF333333);
            lastMessage = new TextView(context);
            lastMessage.setTextColor(0xFF999999);
            lastMessage.setSingleLine(true);
            row.addView(title);
            row.addView(lastMessage);
        }
    }
}
