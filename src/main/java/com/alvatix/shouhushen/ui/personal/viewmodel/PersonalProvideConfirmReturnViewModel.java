/*
 * Submits a return confirmation for a service. A non-empty reason is required, any chosen images
 * are uploaded first, and then the service id, reason and joined image URLs are posted.
 * uploadImage fills mUploadImageList with one result per image and calls back only when all of
 * them succeed. submit reads that list inside the callback. Images are optional, so with none
 * selected the post follows at once.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.util.ImageUtils;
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
 * FileName: PersonalProvideConfirmReturnViewModel
 * Description: 个人-提供服务-确认归还ViewModel
 */
public class PersonalProvideConfirmReturnViewModel extends BaseViewModel {

    //照片上传结果列表
    private List<UploadFileModel.ResultBean> mUploadImageList = new ArrayList<>();

    //图片选择
    public List<LocalMedia> mImageList = new ArrayList<>();

    /**
     * 确认归还
     */
    public void submit(Context context, String serviceId, String reason, BaseSuccessListener successListener) {
        // Only the reason is validated; the image list may be empty.
        if (TextUtils.isEmpty(reason)) {
            ToastUtils.showLong("请输入内容！");
            return;
        }
        // Loading shows once for the whole upload-then-submit sequence; the submit response or an
        // upload-failure branch dismisses it.
        setShowLoading(false);
        getDelegate().showLoading();
        uploadImage(context, () -> {
            Map<String, Object> map = new HashMap<>();
            map.put("id", serviceId);
            map.put("reason", reason);
            // imagesPath comes from the upload results, which were sorted by image index before
            // this callback ran.
            map.put("imagesPath", ImageUtils.getPicUrl(mUploadImageList));
            loadNetData(context, WebRepository.getWebService().confirmReturn(factoryParameter(context, map)),
                    model -> {
                        getDelegate().dismissLoading();
                        // The server message is shown for success and failure alike; the callback
                        // follows only success.
                        ToastUtils.showLong(model.getMessage());
                        if (model.isSuccess()) {
                            if (successListener != null) {
                                successListener.success();
                            }
                        }
                    });
        });
    }

    /**
     * 上传图片
     */
    public void uploadImage(Context context, BaseSuccessListener successListener) {
        // An empty selection calls back straight away without touching mUploadImageList.
        if (mImageList.size() == 0) {
            successListener.success();
            return;
        }
        // Cleared per pass because completion is counted: the callback fires when this list
        // reaches mImageList's size.
        mUploadImageList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            LocalMedia media = mImageList.get(i);
            String photoPath;
            // Chooses the compressed path by the picker's compressed flag; when the flag is unset
            // the original path is sent.
            if (media.isCompressed()) {
                photoPath = media.getCompressPath();
            } else {
                photoPath = media.getPath();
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
                // Remote entries are added synchronously, so when every image is remote the
                // callback fires on the last loop iteration.
                if (mImageList.size() == mUploadImageList.size()) {
                    if (isUploadSuccess()) {
                        // setSort kept each image's index because uploaded entries land in
                        // response order; the sort uses ResultBean's own ordering.
                        Collections.sort(mUploadImageList);
                        successListener.success();
                    } else {
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                }
            } else {
                File file = new File(photoPath);
                // Sends the file with its index as sourceName and the fixed biz value user as
                // separate multipart fields.
                RequestBody requestBody = RequestBody.create(MultipartBody.FORM, file);
                MultipartBody.Part filePart = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
                MultipartBody.Part sourceNamePart = MultipartBody.Part.createFormData("sourceName",
                        null, RequestBody.create(MediaType.parse("text/plain"), Integer.toString(i)));
                MultipartBody.Part bizPart = MultipartBody.Part.createFormData("biz",
                        null, RequestBody.create(MediaType.parse("text/plain"), "user"));

                final int index = i;
                loadNetData(context, WebRepository.getWebService().uploadFile(sourceNamePart, filePart, bizPart),
                        model -> {
                            // A response with no result still adds a bean so the count can
                            // complete; its success flag mirrors the response.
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
                            // Request failure still adds a failed entry; at full count the toast
                            // shows directly, since at least this entry failed.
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
        // True only when every entry succeeded; stops at the first failure, and an empty list
        // yields true.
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
}
