/*
 * Collects the paths of image files found directly inside one folder into imagePaths, then tells
 * the caller through the listener. Subfolders are not searched.
 */
package com.alvatix.shouhushen.ui.monitor.viewmodel;

import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.common.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class MonitorPicturePreviewViewModel extends BaseViewModel {

    List<String> imagePaths = new ArrayList<>();

    public List<String> getFilesAllName(File file, BaseSuccessListener listener) {
        // A missing folder skips the clearing, so earlier paths stay in the list and the listener
        // still fires. listFiles returns null when the path is not a readable directory, and the
        // null check covers that case.
        if (file.exists()) {
        File files[] = file.listFiles();
        imagePaths.clear();
        //遍历此文件夹下所有文件，收集图片路径
        if (files != null) {
        for(int i = 0;i<files.length;i++){
            if(checkIsImageFile(files[i].getPath())){
                Logger.i("-----", "-----"+files[i].getPath());
                imagePaths.add(files[i].getPath());
            }
        }
        }
        }
        listener.success();
        return imagePaths;
    }

    public static boolean checkIsImageFile(String fileName) {
        boolean isImageFile = false;
        // The extension is the text after the last dot, in lower case: "IMG_01.JPG" gives "jpg"
        // and is accepted. With no dot, lastIndexOf returns -1, so the whole name is compared and
        // a path like "/a/photo" is rejected.
        String FileEnd = fileName.substring(fileName.lastIndexOf(".") + 1,
                fileName.length()).toLowerCase();
        if (FileEnd.equals("jpg") || FileEnd.equals("png") || FileEnd.equals("gif")
                || FileEnd.equals("jpeg") || FileEnd.equals("bmp")) {
            isImageFile = true;
        } else {
            isImageFile = false;
        }
        return isImageFile;
    }

    public List<String> getImagePaths() {
        return imagePaths;
    }
}
