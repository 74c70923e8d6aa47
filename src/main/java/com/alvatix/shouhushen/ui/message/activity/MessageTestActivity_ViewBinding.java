/*
 * Connects MessageTestActivity's annotated fields and click methods to views found under a root
 * view, and undoes that link in unbind. The constructor looks up each required id, casting the
 * text views into the activity's fields. It gives each button a DebouncingOnClickListener that
 * forwards to the matching method, and keeps each button in its own field so unbind can detach its
 * listener. unbind works once: it clears target first, so a second call throws
 * IllegalStateException.
 */
package com.alvatix.shouhushen.ui.message.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;

public class MessageTestActivity_ViewBinding implements Unbinder {
  private MessageTestActivity target;

  /**
   * Held only so unbind can remove the listener; the activity's own btnSendMessage field is
   * cleared separately.
   */
  private View sendMessageView;

  private View test1View;

  private View test2View;

  private View test3View;

  private View test4View;

  private View test5View;

  public MessageTestActivity_ViewBinding(MessageTestActivity target) {
    // The one-argument form binds against the activity's whole decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public MessageTestActivity_ViewBinding(final MessageTestActivity target, View source) {
    this.target = target;

    View view;
    target.sendTv = Utils.findRequiredViewAsType(source, R.id.message_test_send_tv, "field 'sendTv'", TextView.class);
    target.versionTv = Utils.findRequiredViewAsType(source, R.id.message_test_version_tv, "field 'versionTv'", TextView.class);
    // One lookup serves both the field and the click method; the description string names both in
    // the error findRequiredView raises when the id is absent.
    view = Utils.findRequiredView(source, R.id.btn_message_test_send_message, "field 'btnSendMessage' and method 'sendMessage'");
    target.btnSendMessage = Utils.castView(view, R.id.btn_message_test_send_message, "field 'btnSendMessage'", TextView.class);
    sendMessageView = view;
    // The debouncing listener filters rapid repeat clicks, so a quick double tap does not call
    // sendMessage twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendMessage();
      }
    });
    // The test buttons have no field in the activity, so only the view reference needed by unbind
    // is kept.
    view = Utils.findRequiredView(source, R.id.btn_message_test1, "method 'test1'");
    test1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test1();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_test2, "method 'test2'");
    test2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test2();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_test3, "method 'test3'");
    test3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test3();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_test4, "method 'test4'");
    test4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test4();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_message_test5, "method 'test5'");
    test5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.test5();
      }
    });
  }

  @Override
  public void unbind() {
    MessageTestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any later unbind hit the check above instead of
    // touching released views.
    this.target = null;

    target.sendTv = null;
    target.versionTv = null;
    target.btnSendMessage = null;

    // Removing listeners drops the anonymous classes' references to the activity, so the views no
    // longer keep it reachable.
    sendMessageView.setOnClickListener(null);
    sendMessageView = null;
    test1View.setOnClickListener(null);
    test1View = null;
    test2View.setOnClickListener(null);
    test2View = null;
    test3View.setOnClickListener(null);
    test3View = null;
    test4View.setOnClickListener(null);
    test4View = null;
    test5View.setOnClickListener(null);
    test5View = null;
  }
}
