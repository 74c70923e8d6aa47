/*
 * Drives a personal-info screen: a sex picker dialog writes sexValue, a gallery picker starts
 * avatar selection, and uploadImage sends the first picked image and keeps its returned URL in
 * mUploadImageFile. The caller fills mImageList from the picker result, since selectAvatar only
 * starts the picker. getUserInfo fetches the profile, keeps it and saves it through
 * PersonalInfoSaveUtil. updateUserInfo sends one changed field, for example the chosen sex or the
 * uploaded avatar URL.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalInfoMode;
import com.alvatix.shouhushen.ui.personal.model.UserInfoBean;
import com.alvatix.shouhushen.util.GlideEngine;
import com.alvatix.shouhushen.util.PersonalInfoSaveUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInfoViewModel extends BaseViewModel {
    private UserInfoBean userInfoBean;
    /**
     * Both layouts are set when showSexDialog inflates its view; updateSexCheckShow uses them and
     * so works only after that dialog has been built.
     */
    private LinearLayout manLl;
    private LinearLayout femaleLl;
    //值1男，2为女
    public int sexValue = 1;
    /**
     * Filled by the caller from the picker result; uploadImage reads only the first entry.
     */
    public List<LocalMedia> mImageList = new ArrayList<>();
    /**
     * 上传图片返回
     */
    public String mUploadImageFile;
    /**
     * Cleared at each upload.
     */
    List<UploadFileModel.ResultBean> mUploadImageList = new ArrayList<>();

    /**
     * 选择性别
     */
    public void showSexDialog(Activity mActivity, View.OnClickListener mListener) {
        // 创建对话框
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity);

        // 设置布局
        View view = View.inflate(mActivity, R.layout.personal_dialog_sex_select, null);
        Button conformButton = view.findViewById(R.id.confirmBt);
        Button cancelButton = view.findViewById(R.id.cancelBtn);
        manLl = view.findViewById(R.id.man_ll);
        femaleLl = view.findViewById(R.id.female_ll);

        // 将布局应用于对话框
        builder.setView(view);

        // 创建并显示对话框
        AlertDialog dialog = builder.create();
        // The dialog cannot be closed with the back key, so it closes only through the confirm or
        // cancel button.
        dialog.setCancelable(false);
        dialog.show();

        // The background is set after show() because getWindow() is used right away to style the
        // shown dialog.
        dialog.getWindow().setBackgroundDrawableResource(R.color.transparent);
        // Marks the current sexValue as checked when the dialog opens, so a reopened dialog shows
        // the last choice.
        updateSexCheckShow();

        Window dialogWindow = dialog.getWindow();
        // The width is 80% of the screen width, truncated to int: a 1080-pixel screen gives 864
        // pixels, while the height wraps the content.
        dialogWindow.setLayout((int) (ScreenUtils.getScreenWidth() * 0.8), WindowManager.LayoutParams.WRAP_CONTENT);

        manLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap only updates the field and the highlight; nothing is sent until the caller
                // acts on confirm.
                sexValue = 1;
                updateSexCheckShow();
            }
        });

        femaleLl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sexValue = 2;
                updateSexCheckShow();
            }
        });

        conformButton.setOnClickListener(v -> {
            dialog.dismiss();
            // The caller's listener runs only on confirm and after the dismiss; cancel closes the
            // dialog, but sexValue keeps whatever was tapped.
            if (mListener != null)
                mListener.onClick(v);
        });

        cancelButton.setOnClickListener(v -> {
            dialog.dismiss();
        });
    }

    private void updateSexCheckShow() {
        // Exactly one of the two layouts gets the checked background, chosen by sexValue: 1 marks
        // the first layout and 2 marks the second.
        manLl.setBackgroundResource(sexValue == 1 ? R.drawable.personal_shape_sex_bg_checked : R.drawable.personal_shape_sex_bg_check);
        femaleLl.setBackgroundResource(sexValue == 2 ? R.drawable.personal_shape_sex_bg_checked : R.drawable.personal_shape_sex_bg_check);
    }

    /**
     * 选择头像
     */
    public void selectAvatar(Activity mActivity) {
        // Single selection of exactly one image, with cropping, compression and the camera
        // allowed; the picked media arrives in the Activity's result handler under request code
        // 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageEngine(GlideEngine.createGlideEngine())
                .isCompress(true)
                .compressQuality(70)
                .imageSpanCount(3)
                .selectionMode(1)
                .isEnableCrop(true)
                .freeStyleCropEnabled(true)
                .showCropFrame(true)
                .cutOutQuality(80)
                .isPreviewImage(true)
                .isCamera(true)
                .forResult(188);
    }

    /**
     * 获取用户信息
     */
    public void getUserInfo(Context mContext, BaseSuccessListener mListener) {
        setShowLoading(false);

        HashMap<String, Object> params = new HashMap<>();

        loadNetData(mContext, WebRepository.getWebService().getUserInfo(factoryParameter(mContext, params)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                PersonalInfoMode personalInfoMode = (PersonalInfoMode) model;
                userInfoBean = personalInfoMode.getResult();

                // The fetched profile is saved before the listener runs, so code triggered by
                // success can read the stored copy.
                PersonalInfoSaveUtil.saveUserInfo(mContext, userInfoBean);
                if (mListener != null) {
                    mListener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 修改用户信息
     */
    public void updateUserInfo(Context mContext, String key, String value, BaseSuccessListener mListener) {
        setShowLoading(false);
        Map<String, Object> param = new HashMap<>();
        // The key is used as both the field name and updateType, as in the edit view model.
        param.put(key, value);
        param.put("updateType", key);
        loadNetData(mContext, WebRepository.getWebService().updateUserInfo(factoryParameter(mContext, param)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                ToastUtils.showLong("修改成功");
                if (mListener != null)
                    mListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }

        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(Context mContext, BaseSuccessListener mListener) {
        // With no image picked, no request is made and the listener is told success at once, so
        // callers can chain this step without checking first.
        if (mImageList.size() == 0) {
            mListener.success();
            return;
        }

        mUploadImageList.clear();
        LocalMedia media = mImageList.get(0);

        String path;
        // Prefers the cropped file when cropping produced a path and falls back to the original
        // path otherwise.
        if (!TextUtils.isEmpty(media.getCutPath())) {
            path = media.getCutPath();
        } else {
            path = media.getPath();
        }

        File file = new File(path);
        RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
        MultipartBody.Part body =
                MultipartBody.Part.createFormData("file", file.getName(), requestFile);

        // Two extra text parts go with the file: sourceName fixed as "0" and biz fixed as "user".
        MultipartBody.Part sourceNameFile = MultipartBody.Part.createFormData("sourceName", null,
                RequestBody.create(MediaType.parse("text/plain"), Integer.toString(0)));

        MultipartBody.Part biz = MultipartBody.Part.createFormData("biz", null,
                RequestBody.create(MediaType.parse("text/plain"), "user"));

        loadNetData(mContext, WebRepository.getWebService().uploadFile(sourceNameFile, body,biz), model -> {
            if (model.isSuccess()) {
                // Keeps the server's URL for the uploaded file so that a later profile update can
                // send it.
                mUploadImageFile = ((UploadFileModel) model).getResult().getFileUrl();
                mListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    public UserInfoBean getUserInfoBean() {
        return userInfoBean;
    }

    public void setUserInfoBean(UserInfoBean userInfoBean) {
        this.userInfoBean = userInfoBean;
    }
}
