/*
 * Shows a package details screen. It sets a fixed title and header background, then renders an
 * HTML description that was passed in through the launching intent. initView reads description,
 * which is filled from the intent extra, and postageContentTv, which is filled by view binding.
 * Both must be set before initView runs.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import android.text.Html;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.monitor.viewmodel.MonitorPurchaseViewModel;

@Route(path = "/monitor/MonitorPurchaseDetailsActivity")
public class MonitorPurchaseDetailsActivity extends BaseActivity<MonitorPurchaseViewModel> {

    @BindView(R.id.postage_content_tv)
    TextView postageContentTv;

    /**
     * Filled from the "description" intent extra. It stays null when that extra is absent.
     */
    @Autowired(name = "description")
    String description;

    @Override
    protected MonitorPurchaseViewModel getViewModel() {
        return new ViewModelProvider(this).get(MonitorPurchaseViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("套餐详情");
        setNavigationBackground(R.mipmap.ic_package_details_background_top);
        // If the description is null or empty, the text view keeps whatever the layout defines.
        if (!TextUtils.isEmpty(description)) {
            postageContentTv.setText(Html.fromHtml(description));
        }
    }

    @Override
    protected int getContentView() {
        return R.layout.monitor_activity_purchase_details;
    }
}
