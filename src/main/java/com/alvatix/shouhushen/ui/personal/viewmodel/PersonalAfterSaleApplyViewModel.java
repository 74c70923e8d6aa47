/*
 * Drives a repair request form: it loads fault categories, validates the form, uploads chosen
 * images and submits the request. The fault list, the selected index and the form model are shared
 * state; the screen fills afterSaleApplyMode and mSelectPosition, and submit reads them.
 * uploadImage starts one request per image without waiting and collects results in
 * mUploadImageList, deciding the outcome only when the result count equals the image count. Images
 * whose path already starts with the files URL prefix are not uploaded again; their relative name
 * is recorded at once as a success.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.personal.model.PersonalAfterSaleApplyMode;
import com.alvatix.shouhushen.ui.personal.model.PersonalMyOrderModel;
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

public class PersonalAfterSaleApplyViewModel extends BaseViewModel {
    public int repairType = 1;//维修类型

    /**
     * One result per image, each tagged through setSort with its index in mImageList, since
     * replies may arrive in any order.
     */
    private List<UploadFileModel.ResultBean> mUploadImageList = new ArrayList<>();
    public List<LocalMedia> mImageList = new ArrayList<>();
    /**
     * Index into mFaultTypeList picked by the user; -1 means no choice, which checkParameters
     * rejects before submit reads the list.
     */
    public int mSelectPosition = -1;

    public List<PersonalMyOrderModel.ResultBean.RecordsBean> getmList() {
        return mList;
    }

    private List<PersonalMyOrderModel.ResultBean.RecordsBean> mList = new ArrayList<>();


    private List<CommonCategoryModel.ResultBean> mFaultTypeList = new ArrayList<>();
    private PersonalAfterSaleApplyMode afterSaleApplyMode = new PersonalAfterSaleApplyMode();


    /**
     * 故障分类
     */
    public void getFaultCategory(Context context, BaseSuccessListener baseSuccessListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("dictCode", "maintain_category");
        loadNetData(context, WebRepository.getWebService().getDictList(factoryParameter(context, map)), model -> {
            if (model.getCode() == CODE_SUCCESS_DATA) {
                CommonCategoryModel commonCategoryModel = (CommonCategoryModel) model;
                // Appends without clearing, so a second call adds the categories again after the
                // first set.
                mFaultTypeList.addAll(commonCategoryModel.getResult());
                if (baseSuccessListener != null) baseSuccessListener.success();
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });


    }

    /**
     * 提交
     */
    public void submit(Context context, BaseSuccessListener baseSuccessListener) {
        if (checkParameters()) {
            Map<String, Object> map = new HashMap<>();
            // Indexing relies on checkParameters having rejected -1 and on the position having
            // been picked from this same list.
            map.put("categoryId", mFaultTypeList.get(mSelectPosition).getId());
            map.put("cellPhone", afterSaleApplyMode.getTelephone());
            map.put("linkmanAddress", afterSaleApplyMode.getAddress());
            map.put("linkmanName", afterSaleApplyMode.getContacts());
            map.put("type", 1);
            map.put("description", afterSaleApplyMode.getFaultDescribe());
            loadNetData(context, WebRepository.getWebService().maintain(factoryParameter(context, map)), model -> {
                if (model.getCode() == CODE_SUCCESS_DATA) {
                    ToastUtils.showLong("申请维修成功，等待客服与您联系");
                    if (baseSuccessListener != null) baseSuccessListener.success();
                } else {
                    ToastUtils.showLong(model.getMessage());
                }
            });


        }
    }

    /**
     * 逐一上传 图片
     */
    public void uploadImage(Context context, BaseSuccessListener baseSuccessListener) {
        // With no images there is nothing to wait for, so success fires at once; the listener is
        // called here and below without a null check, so it must be non-null.
        if (mImageList.size() == 0) {
            baseSuccessListener.success();
            return;
        }

        // Cleared so results from an earlier run don't count toward the size checks below.
        mUploadImageList.clear();
        for (int i = 0; i < mImageList.size(); i++) {
            String fileNamePath = "";
            LocalMedia localMedia = mImageList.get(i);
            // Prefers the compressed file when the picker produced one.
            if (localMedia.isCompressed()) {
                fileNamePath = localMedia.getCompressPath();
            } else {
                fileNamePath = localMedia.getPath();
            }

            if (fileNamePath.startsWith("http://files.example/app/")) {
                // Splitting on the prefix leaves an empty first element and the remainder, so the
                // last element is the part after the prefix; a path of the prefix plus "a/b.jpg"
                // gives the fileUrl "a/b.jpg".
                String[] split = fileNamePath.split("http://files.example/app/");
                String fileNameLastPath = split[split.length - 1];
                UploadFileModel.ResultBean resultBean = new UploadFileModel.ResultBean();
                resultBean.setSuccess(true);
                resultBean.setSort(i);
                resultBean.setFileUrl(fileNameLastPath);
                mUploadImageList.add(resultBean);
                // The completion check repeats in every branch because any result, local or
                // remote, may be the last to arrive.
                if (mImageList.size() == mUploadImageList.size()) {
                    if (isUploadSuccess()) {
                        // 把上传到服务器成功的 图片 按顺序放到一起
                        Collections.sort(mUploadImageList);
                        baseSuccessListener.success();
                    } else {
                        // Failure hides the loading indicator here; the success path leaves it to
                        // the listener.
                        getDelegate().dismissLoading();
                        ToastUtils.showLong("上传图片失败！");
                    }
                }

            } else {

                File file = new File(fileNamePath);
                // The file goes out as form data under the part name "file" with its own file
                // name, next to plain-text parts: sourceName holds the image index and biz holds
                // "user".
                RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
                MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestFile);

                MultipartBody.Part body1 = MultipartBody.Part.createFormData("sourceName", null, RequestBody.create(MediaType.parse("text/plain"), Integer.toString(i)));
                MultipartBody.Part body2 = MultipartBody.Part.createFormData("biz", null, RequestBody.create(MediaType.parse("text/plain"), "user"));

                // Copies i into an effectively final local so both callbacks can record which
                // image they belong to.
                int index = i;
                loadNetData(context, WebRepository.getWebService().uploadFile(body1, body, body2), (model) -> {
                            UploadFileModel.ResultBean resultBean = ((UploadFileModel) model).getResult();
                            // A reply without a result still gets a bean, so the count advances
                            // and isSuccess decides whether this image failed.
                            if (resultBean == null) {
                                resultBean = new UploadFileModel.ResultBean();
                            }
                            resultBean.setSuccess(model.isSuccess());
                            resultBean.setSort(index);
                            mUploadImageList.add(resultBean);
                            if (mImageList.size() == mUploadImageList.size()) {
                                if (isUploadSuccess()) {
                                    // 把上传到服务器成功的 图片 按顺序放到一起
                                    Collections.sort(mUploadImageList);
                                    baseSuccessListener.success();

                                } else {
                                    getDelegate().dismissLoading();
                                    ToastUtils.showLong("上传图片失败！");
                                }
                            }
                        },
                        () -> {
                            UploadFileModel.ResultBean resultBean = new UploadFileModel.ResultBean();
                            resultBean.setSuccess(false);
                            resultBean.setSort(index);
                            mUploadImageList.add(resultBean);
                            // No success check is needed here, because this result is a failure,
                            // so the batch fails whenever this is the last result.
                            if (mImageList.size() == mUploadImageList.size()) {
                                getDelegate().dismissLoading();
                                ToastUtils.showLong("上传图片失败！");
                            }

                        });
            }


        }


    }


    /**
     * True only if every collected result succeeded; an empty list counts as success.
     */
    private boolean isUploadSuccess() {
        for (UploadFileModel.ResultBean resultBean : mUploadImageList) {
            if (!resultBean.isSuccess()) {
                return false;
            }
        }
        return true;
    }


    /**
     * 验证所填参数
     */
    private boolean checkParameters() {
        // Checks run in form order and stop at the first failure with a toast; the telephone must
        // be both non-empty and pass the phone number check.
        if (mSelectPosition == -1) {
            ToastUtils.showLong("请输入选择故障类别");
            return false;
        }

        if (TextUtils.isEmpty(afterSaleApplyMode.getFaultDescribe())) {
            ToastUtils.showLong("请输入故障内容");
            return false;
        }

        if (TextUtils.isEmpty(afterSaleApplyMode.getContacts())) {
            ToastUtils.showLong("请输入联系人");
            return false;
        }

        if (TextUtils.isEmpty(afterSaleApplyMode.getTelephone())) {
            ToastUtils.showLong("请输入联系电话");
            return false;
        }

        if (!RegularUtils.checkIsPhoneNumber(afterSaleApplyMode.getTelephone())) {
            ToastUtils.showLong("请输入正确的手机号");
            return false;
        }

        if (TextUtils.isEmpty(afterSaleApplyMode.getAddress())) {
            ToastUtils.showLong("请输入地址");
            return false;
        }


        return true;
    }


    public List<CommonCategoryModel.ResultBean> getFaultTypeList() {
        return mFaultTypeList;
    }

    public PersonalAfterSaleApplyMode getAfterSaleApplyMode() {
        return afterSaleApplyMode;
    }
}
