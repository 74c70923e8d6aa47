/*
 * Connects PersonalHomeFragment to its inflated layout and later disconnects it. The constructor
 * finds each required view by id, assigns the fragment's view fields and attaches a click listener
 * to every id listed in its @OnClick, each forwarding to onViewClicked. Views bound only for
 * clicks are kept in this object so unbind can detach their listeners. unbind clears the
 * fragment's fields and every listener, and it may run only once.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalHomeFragment_ViewBinding implements Unbinder {
  /**
   * Holds the bound fragment until unbind; null afterwards, which is how a second unbind is
   * detected.
   */
  private PersonalHomeFragment target;

  /**
   * Each of these fields keeps one clickable view only so unbind can remove its listener. Two of
   * them, personInfoCl and llTest, are also exposed on the fragment.
   */
  private View personInfoClView;

  private View llTestView;

  private View myOrderTvView;

  private View myDeviceTvView;

  private View afterSaleTvView;

  private View flowTvView;

  private View provideServiceTvView;

  private View deviceManageTvView;

  private View userBindTvView;

  private View statisticsTvView;

  private View aboutUsLlView;

  private View intoApplyLlView;

  private View settingIvView;

  private View shareExtendLlView;

  private View voucherTvView;

  private View couponJuanTvView;

  private View userAppointmentTvView;

  private View myAppointmentTvView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here with an exception
   * instead of leaving a null field.
   */
  public PersonalHomeFragment_ViewBinding(final PersonalHomeFragment target, View source) {
    this.target = target;

    View view;
    // Finds the view and checks its type in one step; the quoted text only names the field in the
    // error if the lookup or cast fails.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatarIv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.nameTv, "field 'nameTv'", TextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    target.logoTv = Utils.findRequiredViewAsType(source, R.id.logo_tv, "field 'logoTv'", TextView.class);
    // When a view serves as both a field and a click target, it is found once, then cast for the
    // field and kept as a plain View for the listener.
    view = Utils.findRequiredView(source, R.id.person_info_cl, "field 'personInfoCl' and method 'onViewClicked'");
    target.personInfoCl = Utils.castView(view, R.id.person_info_cl, "field 'personInfoCl'", ConstraintLayout.class);
    personInfoClView = view;
    // The debouncing listener drops further clicks on any bound view until the main thread
    // re-enables them, so a quick double tap opens only one screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The anonymous listener captures target, so the view keeps the fragment reachable until
        // unbind removes this listener.
        target.onViewClicked(p0);
      }
    });
    target.whiteBg2Cl = Utils.findRequiredViewAsType(source, R.id.whiteBg2Cl, "field 'whiteBg2Cl'", ConstraintLayout.class);
    // The status bar spacer is typed as a plain View, so no cast is needed.
    target.statusBarView = Utils.findRequiredView(source, R.id.status_bar_view, "field 'statusBarView'");
    view = Utils.findRequiredView(source, R.id.me_test_ll, "field 'llTest' and method 'onViewClicked'");
    target.llTest = Utils.castView(view, R.id.me_test_ll, "field 'llTest'", LinearLayout.class);
    llTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The next views are bound for clicks only and never assigned to the fragment; this object's
    // field is their sole reference.
    view = Utils.findRequiredView(source, R.id.myOrderTv, "method 'onViewClicked'");
    myOrderTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.myDeviceTv, "method 'onViewClicked'");
    myDeviceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.afterSaleTv, "method 'onViewClicked'");
    afterSaleTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.flowTv, "method 'onViewClicked'");
    flowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.provideServiceTv, "method 'onViewClicked'");
    provideServiceTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.deviceManageTv, "method 'onViewClicked'");
    deviceManageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userBindTv, "method 'onViewClicked'");
    userBindTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.statisticsTv, "method 'onViewClicked'");
    statisticsTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.about_us_ll, "method 'onViewClicked'");
    aboutUsLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.into_apply_ll, "method 'onViewClicked'");
    intoApplyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_iv, "method 'onViewClicked'");
    settingIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_extend_ll, "method 'onViewClicked'");
    shareExtendLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.voucherTv, "method 'onViewClicked'");
    voucherTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.couponJuanTv, "method 'onViewClicked'");
    couponJuanTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.userAppointmentTv, "method 'onViewClicked'");
    userAppointmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last click binding; the order of these blocks has no effect, since each one only
    // registers its own listener.
    view = Utils.findRequiredView(source, R.id.myAppointmentTv, "method 'onViewClicked'");
    myAppointmentTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor, and the fragment's view fields must not be used after it returns.
   */
  @Override
  public void unbind() {
    PersonalHomeFragment target = this.target;
    // A second call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the remaining work, so a second call fails even if later steps
    // throw.
    this.target = null;

    // Nulling the fragment's fields lets the old view tree be released while the fragment instance
    // stays alive.
    target.avatarIv = null;
    target.nameTv = null;
    target.phoneTv = null;
    target.logoTv = null;
    target.personInfoCl = null;
    target.whiteBg2Cl = null;
    target.statusBarView = null;
    target.llTest = null;

    // Removing each listener breaks the view-to-fragment link held through the captured target.
    personInfoClView.setOnClickListener(null);
    personInfoClView = null;
    llTestView.setOnClickListener(null);
    llTestView = null;
    myOrderTvView.setOnClickListener(null);
    myOrderTvView = null;
    myDeviceTvView.setOnClickListener(null);
    myDeviceTvView = null;
    afterSaleTvView.setOnClickListener(null);
    afterSaleTvView = null;
    flowTvView.setOnClickListener(null);
    flowTvView = null;
    provideServiceTvView.setOnClickListener(null);
    provideServiceTvView = null;
    deviceManageTvView.setOnClickListener(null);
    deviceManageTvView = null;
    userBindTvView.setOnClickListener(null);
    userBindTvView = null;
    statisticsTvView.setOnClickListener(null);
    statisticsTvView = null;
    aboutUsLlView.setOnClickListener(null);
    aboutUsLlView = null;
    intoApplyLlView.setOnClickListener(null);
    intoApplyLlView = null;
    settingIvView.setOnClickListener(null);
    settingIvView = null;
    shareExtendLlView.setOnClickListener(null);
    shareExtendLlView = null;
    voucherTvView.setOnClickListener(null);
    voucherTvView = null;
    couponJuanTvView.setOnClickListener(null);
    couponJuanTvView = null;
    userAppointmentTvView.setOnClickListener(null);
    userAppointmentTvView = null;
    // The final pair mirrors the last binding in the constructor; every stored view gets the same
    // two steps.
    myAppointmentTvView.setOnClickListener(null);
    myAppointmentTvView = null;
  }
}
