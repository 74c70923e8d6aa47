/*
 * Binds the service-details screen's image grid and its three detail layouts, and sends clicks on
 * the match-device, install-complete and return views to the activity's onViewClicked, which tells
 * them apart by id. Each clickable view is kept in its own field so unbind can remove its listener
 * after nulling the activity's fields. unbind may run only once per binding.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.ui.personal.layout.ProvideServiceInstallDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.ProvideServiceRepairDetailsLayout;
import com.alvatix.shouhushen.ui.personal.layout.ProvideServiceReturnDetailsLayout;

public class PersonalProvideServiceDetailsActivity_ViewBinding implements Unbinder {
  private PersonalProvideServiceDetailsActivity target;

  /**
   * These three hold click-only views that have no field in the activity; they exist so unbind can
   * detach the listeners.
   */
  private View installMatchingDeviceView;

  private View installDeviceCompleteView;

  private View returnView;

  @UiThread
  public PersonalProvideServiceDetailsActivity_ViewBinding(
      PersonalProvideServiceDetailsActivity target) {
    // Looks up every id from the window's decor view, which requires the content view to be set
    // first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalProvideServiceDetailsActivity_ViewBinding(
      final PersonalProvideServiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.repairImageRv = Utils.findRequiredViewAsType(source, R.id.repair_image_rv, "field 'repairImageRv'", RecyclerView.class);
    target.installDetailsLayout = Utils.findRequiredViewAsType(source, R.id.install_details_layout, "field 'installDetailsLayout'", ProvideServiceInstallDetailsLayout.class);
    target.repairDetailsLayout = Utils.findRequiredViewAsType(source, R.id.repair_details_layout, "field 'repairDetailsLayout'", ProvideServiceRepairDetailsLayout.class);
    target.returnDetailsLayout = Utils.findRequiredViewAsType(source, R.id.return_details_layout, "field 'returnDetailsLayout'", ProvideServiceReturnDetailsLayout.class);
    // The same local variable is reused for each clickable view; each is stored in its field
    // before the next lookup overwrites it.
    view = Utils.findRequiredView(source, R.id.install_matching_device_tv, "method 'onViewClicked'");
    installMatchingDeviceView = view;
    // All three listeners debounce repeat taps and forward to the one onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.install_device_complete_tv, "method 'onViewClicked'");
    installDeviceCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.return_tv, "method 'onViewClicked'");
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalProvideServiceDetailsActivity target = this.target;
    // Throws on a second call because target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.repairImageRv = null;
    target.installDetailsLayout = null;
    target.repairDetailsLayout = null;
    target.returnDetailsLayout = null;

    // Each listener captured the activity, so removing them leaves the views with no path back to
    // it.
    installMatchingDeviceView.setOnClickListener(null);
    installMatchingDeviceView = null;
    installDeviceCompleteView.setOnClickListener(null);
    installDeviceCompleteView = null;
    returnView.setOnClickListener(null);
    returnView = null;
  }
}
