/*
 * Screen where the user attaches photos and a note to confirm a return for the record identified
 * by mId, then submits both through the view model. The image grid's adapter and the picker work
 * on mViewModel.mImageList. Adding opens the picker with that list, the picker's result replaces
 * it in onActivityResult, and delete removes an entry by index. A successful submit returns
 * RESULT_OK to the caller and closes the screen.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.common.CommonSelectImageAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideConfirmReturnViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.List;

/**
 * 提供服务-确认归还
 */
@Route(path = "/personal/PersonalProvideConfirmReturnActivity")
public class PersonalProvideConfirmReturnActivity extends BaseActivity<PersonalProvideConfirmReturnViewModel> {

    @BindView(R.id.image_rv)
    RecyclerView imgRv;
    @BindView(R.id.content_et)
    EditText contentEt;

    /**
     * Built in initImgView during initView; every change to the image list is followed by
     * notifyDataSetChanged on it.
     */
    private CommonSelectImageAdapter mImgAdapter;

    /**
     * Filled from the intent extra of the same name; null when the caller passes none.
     */
    @Autowired(name = "mId")
    String mId;

    @Override
    protected PersonalProvideConfirmReturnViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalProvideConfirmReturnViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_provide_servide_confirm_return;
    }

    @Override
    protected void initView() {
        setNavigationTitle("确认归还");
        initImgView();
    }

    private void initImgView() {
        // Three images per row.
        imgRv.setLayoutManager(new GridLayoutManager(this, 3));
        mImgAdapter = new CommonSelectImageAdapter(this);
        mImgAdapter.setmList(mViewModel.mImageList);
        imgRv.setAdapter(mImgAdapter);
        // The current list is handed to the picker, whose result comes back to onActivityResult
        // under PictureConfig.CHOOSE_REQUEST.
        mImgAdapter.setmOnAddPicClickListener(() -> ImageUtils.choiceImg(PersonalProvideConfirmReturnActivity.this, mViewModel.mImageList));
        mImgAdapter.setmOnPreViewClickListener(position -> ImageUtils.preViewLocalMediaPic(PersonalProvideConfirmReturnActivity.this, position, mViewModel.mImageList));
        mImgAdapter.setmOnDeletePicClickListener(position -> {
            // position is an int, so the index overload of List.remove is chosen, not
            // remove(Object).
            mViewModel.mImageList.remove(position);
            mImgAdapter.notifyDataSetChanged();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks leave the current list untouched.
        if (resultCode != RESULT_OK)
            return;

        if (requestCode == PictureConfig.CHOOSE_REQUEST) {
            List<LocalMedia> list = PictureSelector.obtainMultipleResult(data);
            // The returned selection replaces the list entirely rather than being appended, so any
            // image not in the result is dropped.
            mViewModel.mImageList.clear();
            mViewModel.mImageList.addAll(list);
            mImgAdapter.notifyDataSetChanged();
        }
    }

    @OnClick(R.id.confirm_btn)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // The note is sent as typed, possibly empty; on success RESULT_OK lets the opening
                // details screen reload its data.
                mViewModel.submit(this,mId, contentEt.getText().toString(), () -> {
                    setResult(RESULT_OK);
                    finish();
                });
                break;
        }
    }

}
