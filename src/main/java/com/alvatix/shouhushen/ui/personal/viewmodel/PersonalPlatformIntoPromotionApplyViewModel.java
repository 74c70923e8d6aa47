/*
 * Validates the partner-promotion application form, uploads the chosen proof images, then posts
 * the application with the resulting image URLs. submit runs checkParameters and then calls
 * uploadImage. uploadImage fills mUploadImageList with one result per image and calls back only
 * when all of them succeeded. Only inside that callback is the application request built, so it
 * always reads a complete, index-sorted result list.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalPlatformIntoPromotionApplyModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.alvatix.shouhushen.util.RegularUtils;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * FileName: PersonalPlatformIntoPromotionApplyViewModel
 * Description: 个人-平台入驻-推广申请ViewModel
 */
public class PersonalPlatformIntoPromotionApplyViewModel extends BaseViewModel {

    //照片上传结果列表
    private List<UploadFileModel.ResultBean> mUploadImageList = new ArrayList<>();

    //图片选择
    public List<LocalMedia> mImageList = new ArrayList<>();

    /**
     * Form values the screen writes into; checkParameters validates them and submit copies them
     * into the request map.
     */
    public PersonalPlatformIntoPromotionApplyModel promotionApplyModel = new PersonalPlatformIntoPromotionApplyModel();

    /**
     * 申请
     */
    public void submit(Context context, BaseSuccessListener successListener) {
        if (checkParameters()) {

            // The delegate's loading view is raised once here and stays up through every upload;
            // only the submit response or an upload-failure branch dismisses it.
            setShowLoading(false);
            getDelegate().showLoading();

            // The application is posted only from the upload callback, so idPhoto is built after
            // mUploadImageList holds a successful result for every selected image.
            uploadImage(context, () -> {
                Map<String, Object> map = new HashMap<>();
                map.put("idCard", promotionApplyModel.getIdCard());
                map.put("mobile", promotionApplyModel.getMobile());
                map.put("nickname", promotionApplyModel.getNickname());
                map.put("realName", promotionApplyModel.getRealName());
                map.put("type", "partner");
                map.put("idPhoto", ImageUtils.getPicUrl(mUploadImageList));
                loadNetData(context, WebRepository.getWebService().applicationPartnerAdd(factoryParameter(context,
                        map)), model -> {
                    getDelegate().dismissLoading();
                    // successListener may be null here; it runs only after the success toast.
                    if (model.isSuccess()) {
                        ToastUtils.showLong("申请成功，等待工作人员与您联系");
                        if (successListener != null) {
                            successListener.success();
                        }
                    } else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
            });
        }
    }

    /**
     * 上传图片
     */
    public void uploadImage(Context context, BaseSuccessListener successListener) {
        // With no images the callback runs at once and mUploadImageList is not cleared.
        if (mImageList.size() == 0) {
            successListener.success();
            return;
        }
        // Cleared before each pass because completion is detected by this list's size reaching
        // mImageList's size.
        mUploadImageList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            LocalMedia media = mImageList.get(i);
            String photoPath;

            // Prefers the compressed file when the picker set a compress path, otherwise the
            // original path.
            if (TextUtils.isEmpty(media.getCompressPath())) {
                photoPath = media.getPath();
            } else {
                photoPath = media.getCompressPath();
            }

            //已经是服务器上的图片，直接取相对路径
            if (photoPath.startsWith("http://api.resource-host.example/files/")) {
                String[] arr = photoPath.split("http://api.resource-host.example/files/");
                String fileUrl = arr[arr.length - 1];
                UploadFileModel.ResultBean bean = new UploadFileModel.ResultBean();
                bean.setSuccess(true);
                bean.setSort(i);
                bean.setFileUrl(fileUrl);
                mUploadImageList.add(bean);
                // Remote entries are added synchronously, so if every image is remote the check
                // passes on the last loop iteration and the callback runs before uploadImage
                // returns.
                if (mImageList.size() == mUploadImageList.size()) {
                    if (isUploadSuccess()) {
                        // Uploaded entries are appended in response order, for example indexes 2,
                        // 0, 1; setSort stored each image's index, and the sort uses ResultBean's
                        // own ordering.
                        Collections.sort(mUploadImageList);
                        successListener.success();
                    } else {
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                }
            } else {
                File file = new File(photoPath);
                // Each local image goes out as a multipart form with the file, its index as
                // sourceName, and the fixed biz value user.
                RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                MultipartBody.Part sourceNamePart = MultipartBody.Part.createFormData("sourceName",
                        null, RequestBody.create(MediaType.parse("text/plain"), Integer.toString(i)));
                MultipartBody.Part bizPart = MultipartBody.Part.createFormData("biz",
                        null, RequestBody.create(MediaType.parse("text/plain"), "user"));

                final int index = i;
                loadNetData(context, WebRepository.getWebService().uploadFile(sourceNamePart, filePart, bizPart),
                        model -> {
                            // A response without a result still adds a bean, so the count can
                            // reach mImageList's size; its success flag comes from the response.
                            UploadFileModel.ResultBean bean = ((UploadFileModel) model).getResult();
                            if (bean == null) {
                                bean = new UploadFileModel.ResultBean();
                            }
                            bean.setSuccess(model.isSuccess());
                            bean.setSort(index);
                            mUploadImageList.add(bean);
                            if (mImageList.size() == mUploadImageList.size()) {
                                if (isUploadSuccess()) {
                                    Collections.sort(mUploadImageList);
                                    successListener.success();
                                } else {
                                    getDelegate().dismissLoading();
                                    ToastUtils.showLong("上传图片失败！");
                                }
                            }
                        }, () -> {
                            // Request-failure callback: a failed entry is added so the count still
                            // completes, and at completion the toast shows without calling
                            // isUploadSuccess, since this entry is already false.
                            UploadFileModel.ResultBean bean = new UploadFileModel.ResultBean();
                            bean.setSuccess(false);
                            bean.setSort(index);
                            mUploadImageList.add(bean);
                            if (mImageList.size() == mUploadImageList.size()) {
                                getDelegate().dismissLoading();
                                ToastUtils.showLong("上传图片失败！");
                            }
                        });
            }
        }
    }

    /***
     * 上传结果
     *
     */
    private boolean isUploadSuccess() {
        // True only if every result succeeded, stopping at the first failure; an empty list gives
        // true.
        boolean isUploadSuccess = true;
        List<UploadFileModel.ResultBean> imageUpload = mUploadImageList;
        for (UploadFileModel.ResultBean bean : imageUpload) {
            if (!bean.isSuccess()) {
                isUploadSuccess = false;
                break;
            }
        }
        return isUploadSuccess;
    }

    /**
     * 参数校验
     */
    private boolean checkParameters() {
        // Checks run in form order and stop at the first problem, so each attempt shows one toast.
        if (TextUtils.isEmpty(promotionApplyModel.getNickname())) {
            ToastUtils.showLong("请输入昵称");
            return false;
        }
        if (TextUtils.isEmpty(promotionApplyModel.getRealName())) {
            ToastUtils.showLong("请输入姓名");
            return false;
        }
        if (!RegularUtils.checkIsPhoneNumber(promotionApplyModel.getMobile())) {
            ToastUtils.showLong("请输入正确的手机号");
            return false;
        }
        // Blank is tested apart from format, so an empty field and a malformed 18-digit ID get
        // different messages.
        if (TextUtils.isEmpty(promotionApplyModel.getIdCard())) {
            ToastUtils.showLong("请输入身份证号码");
            return false;
        }
        if (!RegexUtils.isIDCard18Exact(promotionApplyModel.getIdCard())) {
            ToastUtils.showLong("请输入正确的身份证号码");
            return false;
        }
        // At least one proof image is required, so submit never reaches uploadImage with an empty
        // selection.
        if (mImageList.size() < 1) {
            ToastUtils.showLong("请选择凭证上传");
            return false;
        }
        return true;
    }
}
