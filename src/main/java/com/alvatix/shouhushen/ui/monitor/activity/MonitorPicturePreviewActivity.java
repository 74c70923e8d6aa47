/*
 * Shows a three-column grid of the image paths the view model collects from the "shs" directory
 * under external storage. Loading starts only after the storage-and-camera permissions are held.
 * When they are missing, they are requested, and EasyPermissions reruns matchingDevice once they
 * are granted. Tapping a cell opens a preview at that position over the full path list, and the
 * empty label is shown only when no paths were found.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.ui.monitor.adapter.MonitorPicturePreviewAdapter;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorPicturePreviewViewModel;
import com.alvatix.shouhushen.util.ImageUtils;
import com.alvatix.shouhushen.util.PermissionHelper;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

@Route(path = "/monitor/MonitorPicturePreviewActivity")
public class MonitorPicturePreviewActivity extends BaseActivity<MonitorPicturePreviewViewModel> implements EasyPermissions.PermissionCallbacks {


    private static final String TAG = "MonitorPicturePreviewActivity";
    private static final int RC_STORAGE_CAMERA = 1233;

    @BindView(R.id.no_data_tv)
    TextView noDataTv;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MonitorPicturePreviewAdapter mAdapter;

    /**
     * Both paths are computed once when the activity is constructed, and nothing here creates the
     * directory.
     */
    File mRootDir = Environment.getExternalStorageDirectory();
    File mSdkDir = new File(mRootDir, "shs");

    @Override
    protected int getContentView() {
        return R.layout.common_layout_recycler_view;
    }

    @Override
    protected MonitorPicturePreviewViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorPicturePreviewViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("设备相册");

        // Hidden until the load callback knows whether any paths exist.
        noDataTv.setVisibility(View.GONE);

        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter is given the view model itself rather than a list, so it is expected to read
        // the paths from it.
        mAdapter = new MonitorPicturePreviewAdapter(mViewModel);
        recyclerView.setAdapter(mAdapter);
        // Both refresh and load-more are off, so the grid is filled only by loadData.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter.setOnClickListener(new BaseAdapter.ItemEventListener() {
            @Override
            public void onItemEvent(View v, Integer position) {
                // Passes the tapped position together with the whole path list, so the preview can
                // start at that image.
                ImageUtils.preViewPic(MonitorPicturePreviewActivity.this, position, mViewModel.getImagePaths());
            }
        });
        // Starts with the permission check; loadData runs directly only if the permissions are
        // already held.
        matchingDevice();
    }


    public void loadData() {
        mViewModel.getFilesAllName(mSdkDir, () -> {
            // The label shows only when zero paths were found; the adapter is then told to redraw
            // everything.
            noDataTv.setVisibility(mViewModel.getImagePaths().size() > 0 ? View.GONE : View.VISIBLE);
            mAdapter.notifyDataSetChanged();
        });
    }


    /**
     * EasyPermissions calls this method again once every requested permission is granted for this
     * code. Loading after a grant happens through this rerun, not through the empty
     * onPermissionsGranted.
     */
    @AfterPermissionGranted(RC_STORAGE_CAMERA)
    public void matchingDevice() {
        if (hasLocationAndContactsPermissions()) {
            loadData();
        } else {
            EasyPermissions.requestPermissions(this,
                    StringUtils.getString(R.string.permission_scan_code_tips),
                    RC_STORAGE_CAMERA,
                    AppConstant.STORAGE_AND_CAMERA);
        }
    }

    /**
     * Checks the same permission group that matchingDevice requests.
     */
    private boolean hasLocationAndContactsPermissions() {
        return EasyPermissions.hasPermissions(this, AppConstant.STORAGE_AND_CAMERA);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so that EasyPermissions can dispatch the callbacks below and rerun
        // the annotated method.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only a permanent denial leads to the settings dialog; an ordinary denial leaves the grid
        // empty with no prompt.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            PermissionHelper.showOpenAppSettingDialog(this);
        }
    }
}
