/*
 * Shows an update prompt whose title, content text and cancel-button label the caller fills in
 * after construction. The confirm button requests the storage permission group through
 * PermissionHelper. Once write access is granted, it hands the download to the AppCallback and
 * closes; a denial opens a settings guidance dialog instead. The cancel button closes the dialog,
 * first calling the close listener when setVisibility has set the forced flag to 1.
 */
package com.alvatix.shouhushen.ui.main.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.util.AppCallback;
import com.alvatix.shouhushen.util.PermissionHelper;

import java.util.List;

public class UpdateVersionDialog extends Dialog implements
        View.OnClickListener {

    private TextView mContent;
    private Button mOK;
    private Button mCancel;

    private TextView mVersion;
    private final AppCallback mCallback;
    private TextView mTv_dialog_title;
    private View mViews;
    /**
     * Forced-update flag: 1 makes the cancel button exit through the close listener, and any other
     * value makes it a plain dismiss. It stays 0 until setVisibility is called.
     */
    private int mIs_forced = 0;
    public onCloseClickListener onCloseClickListener;

    /**
     * The Activity must also be a FragmentActivity, because the permission-denied path casts it to
     * one.
     */
    public UpdateVersionDialog(Activity context, AppCallback callback, onCloseClickListener mListener) {
        super(context);
        this.mCallback = callback;
        this.onCloseClickListener = mListener;
        this.activity = context;
        setCustomDialog();
    }

    public interface onCloseClickListener {
        void closeClick();
    }

    private final Activity activity;

    private void setCustomDialog() {
        View mView = LayoutInflater.from(getContext()).inflate(R.layout.layout_dialog_update, null);

        mVersion = mView.findViewById(R.id.tv_version);
        mContent = mView.findViewById(R.id.tv_update_content);
        mTv_dialog_title = mView.findViewById(R.id.tv_dialog_title);
        mOK = mView.findViewById(R.id.custom_button);
        mCancel = mView.findViewById(R.id.mCancel);
        mViews = mView.findViewById(R.id.mView);
        mOK.setOnClickListener(this);
        mCancel.setOnClickListener(this);

        // requestWindowFeature has to run before setContentView, because Android rejects a feature
        // request once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(mView);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    public void setVersion(String version) {
        mTv_dialog_title.setText("发现新版本" + version);
    }

    /**
     * With 1 the cancel label reads as exiting the system, and any other value shows a postpone
     * label; the same value later decides whether onClick calls closeClick.
     */
    public void setVisibility(int mIs_forced) {
        this.mIs_forced = mIs_forced;
        mCancel.setText(mIs_forced == 1 ? "退出系统" : "以后再说");
    }

    @Override
    public void onClick(View view) {

        if (view.getId() == R.id.custom_button) {
            // 请求存储权限
            PermissionHelper.request(new PermissionUtils.FullCallback() {
                @Override
                public void onGranted(List<String> permissionsGranted) {
                    // The request covers a permission group, so the download starts only when
                    // write storage access is among the granted permissions.
                    if (permissionsGranted.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.showLong("正在后台下载安装包，下载进度可在任务栏查看");
                        mCallback.DownloadCallback();
                        UpdateVersionDialog.this.cancel();
                    }
                }

                @Override
                public void onDenied(List<String> permissionsDeniedForever, List<String> permissionsDenied) {
                    // Any permanently denied permission, or a plain denial of write storage, opens
                    // the settings guidance dialog; other denials do nothing.
                    if (!permissionsDeniedForever.isEmpty() ||
                            permissionsDenied.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        // 存储权限被拒绝，弹框引导用户去设置里打开
                        PermissionHelper.showStoragePermissionsDialog((FragmentActivity) activity);
                    }
                }
            }, "STORAGE");
        } else if (view.getId() == R.id.mCancel) {
            // Only the forced case notifies the listener; both cases then cancel the dialog.
            if (mIs_forced == 1) {
                onCloseClickListener.closeClick();
            }
            UpdateVersionDialog.this.cancel();
        }
    }

    public void setOnCloseClickListener(onCloseClickListener onCloseListener) {
        onCloseClickListener = onCloseListener;
    }
}
