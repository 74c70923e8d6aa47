/*
 * Opens the image picker and image preview, and converts between the server's comma-separated
 * relative image paths, full image URLs and picker media objects. getImageList turns a stored path
 * string into full URLs, toLocalMedia wraps URLs for preview, and getPicUrl joins uploaded file
 * paths back into the comma-separated form.
 */
package com.alvatix.shouhushen.util;

import android.app.Activity;
import android.text.TextUtils;

import com.alvatix.shouhushen.common.UploadFileModel;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片选择、预览，以及服务端图片地址（逗号分隔的相对路径）的转换
 */
public class ImageUtils {

    // 服务端保存的图片路径都相对于这个地址
    public static final String IMAGE_HOST = "http://api.service.example/app/";
    /**
     * Used by the short overload when no limit is given.
     */
    private static final int DEFAULT_MAX_SELECT = 3;

    public static void choiceImg(Activity activity, List<LocalMedia> selectedList) {
        choiceImg(activity, DEFAULT_MAX_SELECT, selectedList);
    }

    public static void choiceImg(Activity activity, int maxSelectNum, List<LocalMedia> selectedList) {
        // Already chosen items are passed in so they show as selected, and the picked result
        // returns to the Activity under the CHOOSE_REQUEST code.
        PictureSelector.create(activity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .maxSelectNum(maxSelectNum)
                .isCamera(true)
                .selectionData(selectedList)
                .forResult(PictureConfig.CHOOSE_REQUEST);
    }

    public static void preViewLocalMediaPic(Activity activity, int position, List<LocalMedia> list) {
        // position picks which image the preview opens on.
        PictureSelector.create(activity)
                .themeStyle(com.luck.picture.lib.R.style.picture_default_style)
                .imageEngine(GlideEngine.createGlideEngine())
                .openExternalPreview(position, list);
    }

    public static void preViewPic(Activity activity, int position, List<String> urls) {
        // Remote URLs are wrapped as media objects so the same preview can show them.
        preViewLocalMediaPic(activity, position, toLocalMedia(urls));
    }

    /**
     * "a.jpg,b.jpg" -> 完整图片地址列表
     */
    public static List<String> getImageList(String pics) {
        List<String> list = new ArrayList<>();
        // A null or empty string gives an empty list, never null.
        if (!TextUtils.isEmpty(pics)) {
            // Each piece is trimmed and blank pieces are dropped; for example " a.jpg,,b.png "
            // gives two entries, each prefixed with IMAGE_HOST.
            for (String pic : pics.split(",")) {
                if (!TextUtils.isEmpty(pic.trim())) {
                    // Anything already starting with http, which includes https, is kept as a full
                    // URL.
                    list.add(pic.trim().startsWith("http") ? pic.trim() : IMAGE_HOST + pic.trim());
                }
            }
        }
        return list;
    }

    public static List<LocalMedia> getLocalMediaList(String pics) {
        return toLocalMedia(getImageList(pics));
    }

    private static List<LocalMedia> toLocalMedia(List<String> urls) {
        List<LocalMedia> list = new ArrayList<>();
        for (String url : urls) {
            LocalMedia media = new LocalMedia();
            // Only the path is set, which is what the preview needs to load it.
            media.setPath(url);
            list.add(media);
        }
        return list;
    }

    /**
     * 已上传图片的相对路径，按选择顺序用逗号连接
     */
    public static String getPicUrl(List<UploadFileModel.ResultBean> uploadList) {
        StringBuilder sb = new StringBuilder();
        for (UploadFileModel.ResultBean bean : uploadList) {
            // A comma goes before every entry except the first; an empty list returns an empty
            // string.
            if (sb.length() > 0) {
                sb.append(',');
            }
            sb.append(bean.getFileUrl());
        }
        return sb.toString();
    }
}
