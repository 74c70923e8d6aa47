/*
 * Shows a dialog fragment with no title bar that offers to open this app's system settings page.
 * onCreateView inflates the layout, binds the three views through ButterKnife and then wires the
 * buttons. The listeners must be attached after binding, because the button fields are empty until
 * then. onDestroyView releases the bindings again.
 */
package com.alvatix.shouhushen.common;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvatix.shouhushen.R;

public class CommonPermissionDialog extends DialogFragment {


    @BindView(R.id.msg_tv)
    TextView msgTv;
    @BindView(R.id.cancel_btn)
    Button cancelBtn;
    @BindView(R.id.sure_Btn)
    Button sureBtn;
    /**
     * Set in onCreateView and unbound in onDestroyView, so it must exist before the view is torn
     * down.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        //去除标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);

        View view = inflater.inflate(R.layout.common_dialog_permission, container);
        unbinder = ButterKnife.bind(this, view);
        // Must run after bind, because it dereferences sureBtn and cancelBtn, which binding fills.
        initClickListener();

        return view;
    }

    private void initClickListener() {
        // Opens the application-details settings screen for this package and then closes the
        // dialog; the dialog itself requests nothing.
        sureBtn.setOnClickListener(v -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.parse("package:" + getContext().getPackageName()));
            startActivity(intent);
            dismiss();
        });

        // Cancel only closes the dialog; there is no callback to the host.
        cancelBtn.setOnClickListener(v -> dismiss());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
