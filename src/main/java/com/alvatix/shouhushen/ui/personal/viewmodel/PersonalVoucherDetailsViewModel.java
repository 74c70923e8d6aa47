/*
 * Backs the voucher detail and proof-upload screen. getVouchersDetails loads the voucher for id
 * into mBean. submit checks that a merchant and at least one image are chosen, shows a loading
 * dialog, and then calls uploadImage. Once every image has a result and all of them succeeded,
 * submit sends id, merchantId and the joined image URLs to uploadCredentials. Images already on
 * the server are recorded without a new upload, local files go up one request per image, and the
 * results are sorted back into selection order before the final request.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalVoucherDetailsModel;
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

public class PersonalVoucherDetailsViewModel extends BaseViewModel {
    /**
     * Voucher id, read by both getVouchersDetails and submit.
     */
    public              String                      id                  ;
    public              String                      merchantId                  ;
    // 图片上传列表
    private             List<UploadFileModel.ResultBean>  mUploadImageList    = new ArrayList<>();
    /**
     * Selected images. Their count is the total that uploadImage waits for in mUploadImageList.
     */
    public              List<LocalMedia>            mImageList   = new ArrayList<>();
    private             PersonalVoucherDetailsModel.ResultBean mBean;

    public PersonalVoucherDetailsViewModel() {
        // getDetailsBean returns null until a details request succeeds.
        mBean = null;
    }

    public void getVouchersDetails(Context mContext, final BaseSuccessListener successListener) {
        Map map = new HashMap();
        map.put("id", id);
        loadNetData(mContext, WebRepository.getWebService().getVouchersDetails(factoryParameter(mContext, map)), baseModel ->
        {
            // Success is judged only by the data code; other codes toast the message and leave
            // mBean unchanged.
            if(baseModel.getCode() == CODE_SUCCESS_DATA){
                PersonalVoucherDetailsModel model = (PersonalVoucherDetailsModel) baseModel;
                mBean = model.getResult();
                if (successListener != null) {
                    successListener.success();
                }
            }else{
                ToastUtils.showLong(baseModel.getMessage());
            }
        });
    }

    public void submit(Context mContext, final BaseSuccessListener successListener) {
        // 检测参数
        if (checkParameters()) {
            // The automatic loading flag is switched off and the dialog is shown by hand, so a
            // single dialog covers the image uploads and the final request. It is dismissed when
            // the final response arrives or when an upload fails.
            setShowLoading(false);
            getDelegate().showLoading();
            uploadImage(mContext, () ->
            {
                Map map = new HashMap();
                map.put("id", id);
                map.put("merchantsUserId", merchantId);
                // getPicUrl builds the buyImg value from the upload results, which are already
                // sorted.
                map.put("buyImg", ImageUtils.getPicUrl(mUploadImageList));
                loadNetData(mContext, WebRepository.getWebService().uploadCredentials(factoryParameter(mContext, map)), baseModel ->
                {
                    // Dismissed before the result is checked, so the dialog closes on both success
                    // and server error.
                    getDelegate().dismissLoading();
                    if(baseModel.isSuccess()){
                        ToastUtils.showLong("申请成功，等待工作人员审核");
                        if (successListener != null) {
                            successListener.success();
                        }
                    }else{
                        ToastUtils.showLong(baseModel.getMessage());
                    }
                });
            });
        }
    }

    /**
     * 检测参数
     *
     * @return true检测成功
     */
    private boolean checkParameters() {
        // 判断是否选择了商家
        if (TextUtils.isEmpty(merchantId)) {
            ToastUtils.showLong("请选择商家");
            return false;
        }
        // 判断是否选择了凭证图片
        if (mImageList.size() < 1) {
            ToastUtils.showLong("请选择凭证上传");
            return false;
        }
        return true;
    }

    /*
     * 批量上传
     */
    public void uploadImage(Context mContext, final BaseSuccessListener successListener) {
        // With no images the listener runs at once. successListener is called here without a null
        // check, so it must not be null.
        if (mImageList.size() == 0) {
            successListener.success();
            return;
        }
        // Cleared so that the completion check, which compares list sizes, counts only this batch.
        mUploadImageList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            LocalMedia localMedia = mImageList.get(i);
            // Uses the compressed file when one exists. Example: an empty compress path gives the
            // original getPath value.
            String path = TextUtils.isEmpty(localMedia.getCompressPath()) ? localMedia.getPath() : localMedia.getCompressPath();
            // A path that starts with the server's app prefix is already uploaded. The text after
            // the prefix becomes its fileUrl, and it is recorded as a success synchronously.
            if(path.startsWith("http://api.service.example/app/")){
                String[] split = path.split("http://api.service.example/app/");
                // Taking the last piece of the split keeps the text after the final occurrence of
                // the prefix.
                String fileUrl = split[split.length - 1];
                UploadFileModel.ResultBean model = new UploadFileModel.ResultBean();
                model.setSuccess(true);
                model.setSort(i);
                model.setFileUrl(fileUrl);
                mUploadImageList.add(model);
                // 判断是否全部上传
                if (mImageList.size() == mUploadImageList.size()) {
                    if (isUploadSuccess()) {
                        // Results can arrive in any order. Sorting uses ResultBean's own ordering,
                        // and each entry carries its image index in sort.
                        Collections.sort(mUploadImageList);
                        successListener.success();
                    } else {
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                }
            } else{
                File file = new File(path);
                // Each local file is sent as a multipart file part, together with text parts for
                // sourceName (the index) and biz.
                RequestBody imageBody = RequestBody.create(MultipartBody.FORM, file);
                MultipartBody.Part imageBodyPart = MultipartBody.Part.createFormData("file", file.getName(), imageBody);
                // Captured as a final variable so each callback can tag its result with this
                // image's position.
                final int index = i;
                MultipartBody.Part sourceName = MultipartBody.Part.createFormData("sourceName", null, RequestBody.create(MediaType.parse("text/plain"), Integer.toString(i)));
                MultipartBody.Part biz = MultipartBody.Part.createFormData("biz", null, RequestBody.create(MediaType.parse("text/plain"), "user"));
                loadNetData(mContext, WebRepository.getWebService().uploadFile(sourceName, imageBodyPart, biz), baseModel ->
                {
                    UploadFileModel model = (UploadFileModel) baseModel;
                    // Even a response with no result adds an entry, so the count can still reach
                    // the total; the entry's success flag comes from the response.
                    UploadFileModel.ResultBean result = model.getResult() != null ? model.getResult() : new UploadFileModel.ResultBean();
                    result.setSuccess(baseModel.isSuccess());
                    result.setSort(index);
                    mUploadImageList.add(result);
                    // 判断是否全部上传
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
                    // A request error adds a failed entry for this index, so the count still
                    // completes.
                    UploadFileModel.ResultBean result = new UploadFileModel.ResultBean();
                    result.setSuccess(false);
                    result.setSort(index);
                    mUploadImageList.add(result);
                    // 判断是否全部上传
                    if (mImageList.size() == mUploadImageList.size()) {
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                });
            }
        }

    }

    /**
     * 判断图片是否上传成功
     */
    private boolean isUploadSuccess() {
        // An empty list counts as success; any single failed entry makes the whole batch fail.
        for (UploadFileModel.ResultBean model:
        mUploadImageList ) {
            if(!model.isSuccess()){
                return false;
            }
        }
        return true;
    }

    public PersonalVoucherDetailsModel.ResultBean getDetailsBean(){
        return mBean;
    }
}
