/*
 * Lists image URLs in a RecyclerView, loads each one into its cell with Glide, and reports a tap
 * as a position plus the whole URL list. Each bound item view carries its position as a tag, and
 * one shared click listener reads that tag back. Replacing the list does not notify the adapter,
 * so callers refresh it themselves.
 */
package com.alvatix.shouhushen.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;

import java.util.ArrayList;
import java.util.List;

public class CommonPreViewImageAdapter extends RecyclerView.Adapter<CommonPreViewImageAdapter.ViewHolder> {

    private Context mContext;
    private OnPreViewClickListener mOnPreViewClickListener;
    private List<String> mList = new ArrayList<>();

    /**
     * Stores the given reference; a null list is allowed, and getItemCount reports zero for it.
     */
    public void setmList(List<String> mList) {
        this.mList = mList;
    }

    public CommonPreViewImageAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public CommonPreViewImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_item_preview_image, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonPreViewImageAdapter.ViewHolder holder, int position) {
        // Stores the position for mOnItemClickListener, which has no other way to learn which cell
        // was tapped.
        holder.itemView.setTag(position);
        RequestOptions options = new RequestOptions()
                .placeholder(R.mipmap.ic_picture_camera_default)
                .placeholder(R.mipmap.ic_picture_camera_default);
        Glide.with(mContext).load(mList.get(position)).apply(options).into(holder.mImgIv);

    }

    @Override
    public int getItemCount() {
        // A null list, possible through setmList, counts as empty instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder shares one listener instance; the row comes from the tag set in
            // onBindViewHolder.
            itemView.setOnClickListener(mOnItemClickListener);

        }
    }

    View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the Integer boxed from the last bound position of this view.
            int position = (int) v.getTag();

            if (mOnPreViewClickListener != null) {
                // Passes the adapter's own list reference, not a snapshot.
                mOnPreViewClickListener.onPreViewClick(position, mList);
            }

        }
    };

    public void setmOnPreViewClickListener(OnPreViewClickListener mOnPreViewClickListener) {
        this.mOnPreViewClickListener = mOnPreViewClickListener;
    }

    /**
     * 图片预览点击事件
     */
    public interface OnPreViewClickListener {
        void onPreViewClick(int position, List<String> urlList);
    }
}
