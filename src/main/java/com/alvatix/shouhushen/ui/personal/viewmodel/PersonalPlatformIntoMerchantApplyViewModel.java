/*
 * Validates and submits a merchant application. The form text lives in merchantApplyModel, the
 * chosen images in mImageList, and merchantsType and type are set by the caller. submit checks the
 * fields, shows loading and calls uploadImage, whose listener fires only once every image has a
 * successful result; the sorted results then become the merchantsPhoto value sent with the form.
 * Each upload result is appended to mUploadImageList, so completion is found by comparing its size
 * with mImageList's. If any upload fails, loading is dismissed and no application is sent.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalPlatformIntoMerchantApplyModel;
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
 * 商家入驻
 */
public class PersonalPlatformIntoMerchantApplyViewModel extends BaseViewModel {

    public PersonalPlatformIntoMerchantApplyModel merchantApplyModel;
    /**
     * One result per chosen image once uploads finish; each carries a sort index equal to its
     * image's position, so sorting restores the chosen order.
     */
    private List<UploadFileModel.ResultBean> mUploadImageList = new ArrayList<>();
    public List<LocalMedia> mImageList = new ArrayList<>();
    public String merchantsType;
    public String type;

    public PersonalPlatformIntoMerchantApplyViewModel() {
        merchantApplyModel = new PersonalPlatformIntoMerchantApplyModel();
    }

    /**
     * 提交申请
     */
    public void submit(Context context, BaseSuccessListener listener) {
        if (checkParameters()) {
            // Loading is shown here by hand and is dismissed only by the final response or an
            // upload failure, so it spans the uploads and the submit request.
            setShowLoading(false);
            getDelegate().showLoading();
            uploadImage(context, () -> {
                Map<String, Object> map = new HashMap<>();
                map.put("companyNickname", merchantApplyModel.getCompanyNickname());
                map.put("companyName", merchantApplyModel.getCompanyName());
                map.put("companyAddress", merchantApplyModel.getCompanyAddress());
                map.put("contact", merchantApplyModel.getContact());
                map.put("contactMoble", merchantApplyModel.getContactMoble());
                map.put("merchantsType", merchantsType);
                map.put("type", type);
                // Built from mUploadImageList after it has been sorted, so photo order follows the
                // order the images were chosen in.
                map.put("merchantsPhoto", ImageUtils.getPicUrl(mUploadImageList));
                loadNetData(context, WebRepository.getWebService().merchantsAdd(factoryParameter(context, map)), (BaseModel model) -> {
                    getDelegate().dismissLoading();
                    ToastUtils.showLong("申请成功，等待工作人员与您联系");
                    if (model.isSuccess()){
                        if (listener != null){
                            listener.success();
                        }
                    }else {
                        ToastUtils.showLong(model.getMessage());
                    }
                });
            });
        }
    }

    /**
     * Checks fields in form order and stops at the first problem, toasting its message; an empty
     * nickname together with a bad phone number reports only the nickname.
     */
    private boolean checkParameters() {
        if (TextUtils.isEmpty(merchantApplyModel.getCompanyNickname())) {
            ToastUtils.showLong("请输入昵称");
            return false;
        }
        if (TextUtils.isEmpty(merchantApplyModel.getCompanyName())) {
            ToastUtils.showLong("请输入商家名称");
            return false;
        }
        if (TextUtils.isEmpty(merchantApplyModel.getCompanyAddress())) {
            ToastUtils.showLong("请输入商家地址");
            return false;
        }
        if (TextUtils.isEmpty(merchantApplyModel.getContact())) {
            ToastUtils.showLong("请输入联系人");
            return false;
        }
        // The phone number is judged by RegularUtils.checkIsPhoneNumber rather than by emptiness.
        if (RegularUtils.checkIsPhoneNumber(merchantApplyModel.getContactMoble()) == false) {
            ToastUtils.showLong("请输入正确的手机号");
            return false;
        }
        // At least one image is required, so submit never reaches uploadImage's empty-list
        // shortcut.
        if (mImageList.size() < 1) {
            ToastUtils.showLong("请选择凭证上传");
            return false;
        }
        return true;
    }

    /**
     * 上传图片
     */
    public void uploadImage(Context context, BaseSuccessListener listener) {
        // With no images the listener runs at once, and mUploadImageList is left unchanged.
        if (mImageList.size() == 0) {
            listener.success();
            return;
        }
        // Cleared so results from an earlier attempt do not count toward this attempt's size
        // check.
        mUploadImageList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            LocalMedia localMedia = mImageList.get(i);
            String imgSrc;
            // The compressed file is preferred; the original path is used when no compressed path
            // is set.
            if (TextUtils.isEmpty(localMedia.getCompressPath())) {
                imgSrc = localMedia.getPath();
            } else {
                imgSrc = localMedia.getCompressPath();
            }
            // An image already under the server's file prefix is not uploaded again. The text
            // after the prefix becomes its fileUrl, and it is recorded as a success with its
            // index.
            if (imgSrc.startsWith("http://api.app.example/files/")) {
                String[] strings = imgSrc.split("http://api.app.example/files/");
                String s = strings[strings.length - 1];
                UploadFileModel.ResultBean resultBean = new UploadFileModel.ResultBean();
                resultBean.setSuccess(true);
                resultBean.setSort(i);
                resultBean.setFileUrl(s);
                mUploadImageList.add(resultBean);
                // The same completion check appears in both branches because whichever result is
                // added last must trigger it. With 3 images, the third result added fires the
                // listener or the failure toast.
                if (mImageList.size() == mUploadImageList.size()) {
                    if (isUploadSuccess()) {
                        Collections.sort(mUploadImageList);  //避免顺序错乱
                        listener.success();
                    } else {
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                }
            } else {
                File file = new File(imgSrc);
                // The multipart request carries the file, its index as sourceName, and the
                // constant biz value "user".
                RequestBody fileBody = RequestBody.create(MultipartBody.FORM, file);
                MultipartBody.Part fileLight = MultipartBody.Part.createFormData("file", file.getName(), fileBody);
                RequestBody sortBody = RequestBody.create(MediaType.parse("text/plain"), Integer.toString(i));
                MultipartBody.Part sortBodyPart = MultipartBody.Part.createFormData("sourceName", null, sortBody);
                RequestBody bizBody = RequestBody.create(MediaType.parse("text/plain"), "user");
                MultipartBody.Part bizBodyPart = MultipartBody.Part.createFormData("biz", null, bizBody);
                // Copied to a final local because the lambdas below run later and need this
                // iteration's index, which the changing loop variable cannot supply.
                final int sort = i;
                loadNetData(context, WebRepository.getWebService().uploadFile(sortBodyPart, fileLight, bizBodyPart), (BaseModel model) -> {
                    UploadFileModel.ResultBean resultBean = ((UploadFileModel) model).getResult();
                    // A missing result still yields an entry, so the count can reach mImageList's
                    // size; its success flag comes from the response.
                    if (resultBean == null) {
                        resultBean = new UploadFileModel.ResultBean();
                    }
                    resultBean.setSuccess(model.isSuccess());
                    resultBean.setSort(sort);
                    mUploadImageList.add(resultBean);
                    if (mImageList.size() == mUploadImageList.size()) {
                        if (isUploadSuccess()) {
                            Collections.sort(mUploadImageList);  //避免顺序错乱
                            listener.success();
                        } else {
                            getDelegate().dismissLoading();
                            ToastUtils.showLong("上传图片失败！");
                        }
                    }
                }, () -> {
                    // The failure path also adds an unsuccessful entry to keep the count in step.
                    // When the count is reached it reports failure directly, since this entry
                    // alone makes isUploadSuccess false.
                    UploadFileModel.ResultBean resultBean = new UploadFileModel.ResultBean();
                    resultBean.setSuccess(false);
                    resultBean.setSort(sort);
                    mUploadImageList.add(resultBean);
                    if (mImageList.size() == mUploadImageList.size()) {
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                });
            }
        }
    }

    /**
     * True only if every recorded result succeeded; an empty list counts as success.
     */
    private boolean isUploadSuccess() {
        for (UploadFileModel.ResultBean resultBean : mUploadImageList) {
            if (resultBean.isSuccess() == false) {
                return false;
            }
        }
        return true;
    }

}
