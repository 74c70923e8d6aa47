/*
 * Shows every item of a picked-media list as a thumbnail and, only while the list holds fewer than
 * showMax items, one trailing add tile. The add tile sits at index mList.size(), so getItemCount,
 * getItemViewType and both click listeners agree by comparing positions with the list size.
 * Binding stores each row's position in view tags. Taps on a row go to the add or preview
 * callback, and taps on the delete area go to the delete callback. Changing the list or showMax
 * does not notify the adapter.
 */
package com.alvatix.shouhushen.common;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.alvatix.shouhushen.R;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class CommonSelectImageAdapter extends RecyclerView.Adapter<CommonSelectImageAdapter.ViewHolder> {

    /**
     * View types from getItemViewType. onCreateViewHolder ignores them, so both kinds share one
     * layout and onBindViewHolder restyles it.
     */
    public final static int ADD_PIC = 1;//添加图片
    public final static int PRE_PIC = 2;//图片预览

    private Context mContext;

    /**
     * Threshold for the add tile. With 3, lists of 0, 1 and 2 items get an extra tile (counts 1,
     * 2, 3), while 3 or more items show none.
     */
    public int showMax = 3;

    private onAddPicClickListener mOnAddPicClickListener;
    private OnPreViewClickListener mOnPreViewClickListener;
    private OnDeletePicClickListener mOnDeletePicClickListener;

    /**
     * Applies to picture rows only; the add tile always hides its delete area.
     */
    private boolean isShowDelete = true;

    public void setmList(List<LocalMedia> mList) {
        this.mList = mList;
    }

    private List<LocalMedia> mList = new ArrayList<>();

    public CommonSelectImageAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public CommonSelectImageAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_select_image_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommonSelectImageAdapter.ViewHolder holder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == ADD_PIC) {
            // Cancels any Glide load pending on a recycled holder, so a late thumbnail cannot
            // replace the add icon.
            Glide.with(mContext).clear(holder.mImgIv);
            holder.mImgIv.setImageResource(R.mipmap.ic_upload_pictures_a);
            // INVISIBLE rather than GONE keeps the space the delete area takes in the layout.
            holder.mDeleteLl.setVisibility(View.INVISIBLE);
        } else {
            holder.mDeleteLl.setVisibility(isShowDelete ? View.VISIBLE : View.INVISIBLE);
            // Here position is below mList.size(), since only the index equal to the size is the
            // add tile.
            LocalMedia localMedia = mList.get(position);
            Glide.with(mContext)
                    .load(localMedia.getPath())
                    .placeholder(R.mipmap.ic_picture_loading)//图片加载出来前，显示的图片
                    .error(R.mipmap.ic_picture_loading_failed)//图片加载失败后，显示的图片
                    .into(holder.mImgIv);

        }

        // Tags both the delete area and the row; the delete listener reads the tag of the delete
        // area's parent.
        holder.mDeleteLl.setTag(position);
        holder.itemView.setTag(position);
    }


    @Override
    public int getItemCount() {
        // When the list reaches showMax, no position equals the list size, so getItemViewType
        // never yields ADD_PIC.
        return mList.size() < showMax ? mList.size() + 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return isAddImage(position) ? ADD_PIC : PRE_PIC;
    }

    /**
     * 是否是添加图片item
     */
    private boolean isAddImage(int position) {
        // True only for the index just past the last item, which exists only while the list is
        // shorter than showMax.
        return position == mList.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_iv)
        ImageView mImgIv;

        @BindView(R.id.delete_iv)
        ImageView mDeleteIv;

        @BindView(R.id.delete_ll)
        LinearLayout mDeleteLl;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // One listener per adapter serves every row; the tapped row comes from the position
            // tag.
            view.setOnClickListener(mOnItemClickListener);
            mDeleteLl.setOnClickListener(mOnDeleteClickListener);
        }
    }

    View.OnClickListener mOnItemClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Recomputes the view type from the tag. A tap on the add tile reaches onAddPicClick,
            // and any other row reaches the preview callback with its index.
            int position = (int) v.getTag();

            int viewType = getItemViewType(position);
            if (viewType == ADD_PIC) {
                if (mOnAddPicClickListener != null) {
                    mOnAddPicClickListener.onAddPicClick();
                }

            } else {
                if (mOnPreViewClickListener != null) {
                    mOnPreViewClickListener.onPreViewClick(position);
                }

            }
        }
    };

    View.OnClickListener mOnDeleteClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Reads the position from the delete area's parent view, so it depends on that parent
            // carrying the row tag.
            int position = (int) ((View) v.getParent()).getTag();
            if (mOnDeletePicClickListener != null) {
                mOnDeletePicClickListener.onDeletePicClick(position);
            }
        }
    };

    public int getShowMax() {
        return showMax;
    }

    /**
     * Changes the item count and whether the add tile appears; the adapter is not notified here.
     */
    public void setShowMax(int showMax) {
        this.showMax = showMax;
    }

    public void setmOnAddPicClickListener(onAddPicClickListener mOnAddPicClickListener) {
        this.mOnAddPicClickListener = mOnAddPicClickListener;
    }

    public void setmOnPreViewClickListener(OnPreViewClickListener mOnPreViewClickListener) {
        this.mOnPreViewClickListener = mOnPreViewClickListener;
    }

    public void setmOnDeletePicClickListener(OnDeletePicClickListener mOnDeletePicClickListener) {
        this.mOnDeletePicClickListener = mOnDeletePicClickListener;
    }

    public void setShowDelete(boolean isShowDelete) {
        this.isShowDelete = isShowDelete;
    }

    public interface onAddPicClickListener {
        void onAddPicClick();
    }

    public interface OnPreViewClickListener {
        void onPreViewClick(int position);
    }

    public interface OnDeletePicClickListener {
        void onDeletePicClick(int position);
    }


}
