/*
 * Binds the scan page's views to its fields and routes clicks on the flash, album, manual-add and
 * back views to onViewClicked. unbind undoes all of it. Each clickable view is kept in a field so
 * that unbind can remove its listener, and after unbind the activity's view fields are null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.king.zxing.ViewfinderView;

public class PersonalDeviceScanCodeActivity_ViewBinding implements Unbinder {
  private PersonalDeviceScanCodeActivity target;

  private View view7f0801c5;

  private View view7f080064;

  private View view7f080179;

  private View view7f080094;

  @UiThread
  public PersonalDeviceScanCodeActivity_ViewBinding(PersonalDeviceScanCodeActivity target) {
    // The single-argument form searches the activity's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalDeviceScanCodeActivity_ViewBinding(final PersonalDeviceScanCodeActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming the field if the layout lacks the id,
    // so every listed id must exist in the layout.
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.viewfinderView = Utils.findRequiredViewAsType(source, R.id.viewfinderView, "field 'viewfinderView'", ViewfinderView.class);
    // flash_iv is both a field and a click source, so it is looked up once, cast, and kept.
    view = Utils.findRequiredView(source, R.id.flash_iv, "field 'flashIv' and method 'onViewClicked'");
    target.flashIv = Utils.castView(view, R.id.flash_iv, "field 'flashIv'", ImageView.class);
    view7f0801c5 = view;
    // The debouncing listener ignores a click that arrives too soon after one it has just handled,
    // so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.left_ib = Utils.findRequiredViewAsType(source, R.id.left_ib, "field 'left_ib'", ImageButton.class);
    target.left_ib_view = Utils.findRequiredView(source, R.id.left_ib_view, "field 'left_ib_view'");
    view = Utils.findRequiredView(source, R.id.album_tv, "method 'onViewClicked'");
    view7f080064 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_id_add_tv, "method 'onViewClicked'");
    view7f080179 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_ib, "method 'onViewClicked'");
    view7f080094 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDeviceScanCodeActivity target = this.target;
    // target is cleared first, so a second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.surfaceView = null;
    target.viewfinderView = null;
    target.flashIv = null;
    target.left_ib = null;
    target.left_ib_view = null;

    // Removing the listeners means the views no longer hold references back to the activity.
    view7f0801c5.setOnClickListener(null);
    view7f0801c5 = null;
    view7f080064.setOnClickListener(null);
    view7f080064 = null;
    view7f080179.setOnClickListener(null);
    view7f080179 = null;
    view7f080094.setOnClickListener(null);
    view7f080094 = null;
  }
}
