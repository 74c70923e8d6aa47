/*
 * Bottom dialog that lists devices from the view model passed in by its host. Tapping a row flips
 * that device's checked flag. The confirm button gathers the checked devices into a comma-joined
 * code string and a count, and hands both to the listener set through
 * setOnConfirmPayClickListener. The host compares that count with what it expects and closes the
 * dialog itself. The dialog reads and writes the view model's selectDeviceList directly, so
 * checked state lives on the list items rather than in the dialog.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalProvideServiceSelectDeviceAdapter;
import com.alvatix.shouhushen.ui.personal.model.PersonalProvideServiceSelectDeviceModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalProvideServiceViewModel;

public class PersonalProvideServiceSelectDeviceDialog extends DialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_btn)
    Button confirmBtn;

    private PersonalProvideServiceViewModel mViewModel;
    private Unbinder mUnbinder;
    private BaseAdapter.ItemEventListener onConfirmPayClickListener;

    /**
     * The system recreates the dialog with this constructor, without the view model and listener
     * its fields held, so that copy closes at once; the tab shows a new one on the next tap.
     */
    public PersonalProvideServiceSelectDeviceDialog() {
    }

    public PersonalProvideServiceSelectDeviceDialog(PersonalProvideServiceViewModel viewModel) {
        mViewModel = viewModel;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Applies the CustomDialog theme to the dialog that is created later.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        super.onCreate(savedInstanceState);
        if (mViewModel == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Removes the title bar; this must happen before the view is added to the dialog window.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.personal_provide_service_select_device_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);
        confirmBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The builder and the count are rebuilt on every tap, so repeated taps do not
                // accumulate codes from earlier taps.
                deviceCodeStr = new StringBuilder();
                currSelectDeviceNum = 0;
                for (PersonalProvideServiceSelectDeviceModel.ResultBean data: mViewModel.getSelectDeviceList()) {
                    if (data.isChecked()) {
                        deviceCodeStr.append(data.getDeviceCode()).append(",");
                        currSelectDeviceNum++;
                    }
                }
                // Drops the trailing comma. For example, checked codes A and B give "A,B," and
                // then "A,B" with count 2. With nothing checked, the listener gets an empty string
                // and 0.
                if (deviceCodeStr.length() > 0) {
                    deviceCodeStr.delete(deviceCodeStr.length() - 1, deviceCodeStr.length());
                }
                onConfirmClickListener.onViewClick(deviceCodeStr.toString(), currSelectDeviceNum);
            }
        });
        initSubViews();
        return view;
    }

    /**
     * Fields filled by the confirm handler above and passed to the listener.
     */
    private StringBuilder deviceCodeStr;
    private int currSelectDeviceNum = 0;
    private void initSubViews() {
        final PersonalProvideServiceSelectDeviceAdapter adapter
                = new PersonalProvideServiceSelectDeviceAdapter(mViewModel, getTag());
        titleTv.setText("选择要归还的设备");
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);
        // The checked flag is stored on the view model's item, which is where the confirm handler
        // reads it, and the whole list is redrawn to show the change.
        adapter.setOnClickListener((BaseAdapter.ItemEventListener) (view, position) -> {
            if (mViewModel.selectDeviceList.get(position).isChecked()) {
                mViewModel.selectDeviceList.get(position).setChecked(false);
            } else {
                mViewModel.selectDeviceList.get(position).setChecked(true);
            }
            adapter.notifyDataSetChanged();
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog大小
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置Dialog位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//设置高度
        dialogWindow.setAttributes(lp);

        //设置控件可见性
        contentRv.setVisibility(mViewModel.getSelectDeviceList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // Views are unbound in onDestroy rather than onDestroyView, so bindings outlive the view
        // between the two. A recreated copy closes before it has a view.
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
        super.onDestroy();
    }

    /**
     * Set once by the host fragment; the confirm button calls it on every tap.
     */
    private OnConfirmClickListener onConfirmClickListener;
    public void setOnConfirmPayClickListener(OnConfirmClickListener onConfirmClickListener) {
        this.onConfirmClickListener = onConfirmClickListener;
    }
    public interface OnConfirmClickListener {
        void onViewClick(String deviceCode, int currSelectDeviceNum);
    }
}
