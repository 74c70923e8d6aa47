/*
 * Serves the live-player screen: it reports used traffic and uploads a video screenshot in two
 * steps. uploadImage posts the file as multipart and stores the returned URL in mUploadImageFile.
 * uploadVideoImg then sends that URL with mahcineId, so it must run after uploadImage's listener
 * has fired. Set mahcineId before calling countFlow or uploadVideoImg, since both read it.
 */
package com.alvatix.shouhushen.ui.monitor.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.UploadFileModel;
import com.alvatix.shouhushen.repository.WebRepository;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MonitorPlayerViewModel extends BaseViewModel {

    public long flowDataSize;//已使用流量

    public String mahcineId;

    public boolean firstScreenshot = true;
    
    /**
     * Stays null until uploadImage succeeds; until then uploadVideoImg sends no image URL.
     */
    public String mUploadImageFile;//视频截图上传后服务器路径

    /**
     * 流量计费
     * @param    useFlow 流量
     * @param    id
     */
    public void countFlow(Context context, long useFlow, String id, BaseSuccessListener listener){
        setShowLoading(false);
        Map<String, Object> map = new HashMap<>();
        map.put("userComboId", id);
        map.put("useFlow", useFlow);
        // The machine id comes from the mahcineId field here, not from a parameter, so the field
        // must be set first.
        map.put("machineId", mahcineId);
        loadNetData(context, WebRepository.getWebService().countFlow(factoryParameter(context, map)), model -> {
            if (model.getCode()==CODE_SUCCESS_DATA) {
                if (listener != null){
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });

    }

    /**
     * 上传视频截图url
     */
    public void uploadVideoImg(Context context, BaseSuccessListener listener){
        Map<String, Object> map = new HashMap<>();
        map.put("img", mUploadImageFile);
        map.put("mahcineId", mahcineId);
        loadNetData(context, WebRepository.getWebService().uploadVideoImg(factoryParameter(context, map)), model -> {
            if (model.getCode()==CODE_SUCCESS_DATA) {
                if (listener != null){
                    listener.success();
                }
            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 上传视频截图
     * @param    imageUri SD卡
     */
    public void uploadImage(Context context, String imageUri, BaseSuccessListener listener){
        setShowLoading(false);
        // A null or empty path sends nothing and never calls the listener.
        if (!TextUtils.isEmpty(imageUri)) {
            //创建文件
            File file = new File(imageUri);
            //创建RequestBody，用于封装构建RequestBody
            RequestBody requestFile = RequestBody.create(MultipartBody.FORM, file);
            MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
            // Two text/plain form fields with no filename go with the file: sourceName "0" and biz
            // "user".
            MultipartBody.Part type = MultipartBody.Part.createFormData("sourceName", null,
                    RequestBody.create(MediaType.parse("text/plain"), Integer.toString(0)));
            MultipartBody.Part biz = MultipartBody.Part.createFormData("biz", null,
                    RequestBody.create(MediaType.parse("text/plain"), "user"));
            loadNetData(context, WebRepository.getWebService().uploadFile(type, part, biz), model -> {
                if (model.isSuccess()) {
                    UploadFileModel fileModel = (UploadFileModel) model;
                    // Stores the server URL for uploadVideoImg before the listener is told.
                    mUploadImageFile = fileModel.getResult().getFileUrl();
                    listener.success();
                } else {
                    ToastUtils.showLong(model.getMessage());
                }
            });
        }
    }
}
