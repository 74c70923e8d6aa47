/*
 * Shows one image per entry of the view model's image path list, in list order, using a single row
 * layout. The row count and each bind read that list directly, so it must change only together
 * with a notify call on this adapter.
 */
package com.alvatix.shouhushen.ui.monitor.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorPicturePreviewViewModel;

public class MonitorPicturePreviewAdapter extends BaseAdapter<MonitorPicturePreviewAdapter.ViewHolder, MonitorPicturePreviewViewModel> {

    public MonitorPicturePreviewAdapter(MonitorPicturePreviewViewModel viewModel) {
        super(viewModel);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.monitor_recycler_item_picture_preview,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        // The path goes to Glide as given, with the large placeholder shown while loading and also
        // on error.
        String path = mViewModel.getImagePaths().get(i);
        Glide.with(viewHolder.itemView.getContext()).load(path)
                .apply(new RequestOptions().error(R.mipmap.ic_featured_load_picture_big).placeholder(R.mipmap.ic_featured_load_picture_big))
                .into(viewHolder.picIv);
    }

    @Override
    public int getItemCount() {
        return mViewModel.getImagePaths().size();
    }

    class ViewHolder extends BaseAdapter.ViewHolder{
        @BindView(R.id.pic_iv)
        ImageView picIv;
        public ViewHolder(View itemView){
            super(itemView);
            // Fills picIv through the matching binding class before any bind reads it.
            ButterKnife.bind(this,itemView);
        }
    }
}
