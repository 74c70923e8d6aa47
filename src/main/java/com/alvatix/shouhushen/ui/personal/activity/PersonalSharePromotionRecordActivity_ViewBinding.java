/*
 * ButterKnife binding for the promotion record screen. It assigns the five view fields the
 * activity uses for the list, the refresh layout, the empty text and the flow total. It then
 * attaches debouncing listeners to two clickable views that call onViewClicked. unbind nulls the
 * fields, removes the listeners, and throws if it runs twice.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alvatix.shouhushen.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class PersonalSharePromotionRecordActivity_ViewBinding implements Unbinder {
    private PersonalSharePromotionRecordActivity target;

    /**
     * These views are kept only so that unbind can remove their click listeners.
     */
    private View useTvView;
    private View couponTvView;

    @UiThread
    public PersonalSharePromotionRecordActivity_ViewBinding(PersonalSharePromotionRecordActivity target) {
        // Searches from the window's decor view, so all seven ids must already be in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalSharePromotionRecordActivity_ViewBinding(final PersonalSharePromotionRecordActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing or the view has a different type, so a layout
        // change breaks binding here instead of at first use in initView.
        target.totalFlowTv = Utils.findRequiredViewAsType(source, R.id.total_flow_tv, "field 'totalFlowTv'", TextView.class);
        target.totalFlowLl = Utils.findRequiredViewAsType(source, R.id.total_flow_ll, "field 'totalFlowLl'", LinearLayout.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.use_tv, "method 'onViewClicked'");
        useTvView = view;
        // Both listeners forward to one handler, which switches on the clicked view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_tv, "method 'onViewClicked'");
        couponTvView = view;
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
        // The local copy keeps the activity reachable for clearing its fields after this.target is
        // nulled.
        PersonalSharePromotionRecordActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the activity's references to its views after unbinding.
        target.totalFlowTv = null;
        target.totalFlowLl = null;
        target.noDataTv = null;
        target.recyclerView = null;
        target.refreshLayout = null;


        useTvView.setOnClickListener(null);
        useTvView = null;
        couponTvView.setOnClickListener(null);
        couponTvView = null;
    }
}
