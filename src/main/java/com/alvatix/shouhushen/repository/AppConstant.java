/*
 * Shared constants: the page size for paged list requests and the permission groups that different
 * features request.
 */
package com.alvatix.shouhushen.repository;

import android.Manifest;

/**
 * final fixes only the array references; every caller shares the same arrays, so a change to an
 * element is seen everywhere.
 */
public class AppConstant {

    // 分页加载每页条数
    public static final int PAGE_SIZE_I = 10;

    // 启动时申请：存储、电话、相机、麦克风
    public static final String[] APP_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    // 拨打商家、客服电话：存储、电话
    public static final String[] PHONE_PERMISSION = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE, Manifest.permission.CALL_PHONE};

    // 扫码、查看图片：存储、相机
    public static final String[] STORAGE_AND_CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
}
