/*
 * Bottom dialog that lists device groups taken from the meal list of the host activity's
 * PersonalDeviceScanCodeListViewModel. It shares that activity-scoped view model rather than
 * receiving one. Row taps go straight to the item listener passed in through
 * setmItemEventListener. The dialog is one third of the screen height, and the list is hidden when
 * the meal list is empty.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseAdapter;
import com.alvatix.shouhushen.ui.personal.adapter.PersonalScanCodeSelectMealDialogAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalDeviceScanCodeListViewModel;

import java.util.Objects;

public class PersonalScanCodeSelectMealDialog extends DialogFragment {
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;

    private PersonalDeviceScanCodeListViewModel mViewModel;
    private Unbinder mUnbinder;

    private BaseAdapter.ItemEventListener mItemEventListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // The view model is scoped to the host activity, so this dialog sees the same meal list as
        // the activity. requireNonNull throws if the dialog is not attached to an activity.
        mViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(PersonalDeviceScanCodeListViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.personal_scan_code_select_meal_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);
        initSubViews();
        return view;
    }

    private void initSubViews() {
        final PersonalScanCodeSelectMealDialogAdapter adapter
                = new PersonalScanCodeSelectMealDialogAdapter(mViewModel, getTag());
        titleTv.setText("选择要加入的设备组");
        // The listener is attached only while the view is being built, so setmItemEventListener
        // must be called before the dialog is shown. Calling it afterwards does not reach the
        // current adapter.
        if (mItemEventListener != null) {
            adapter.setOnClickListener(mItemEventListener);
        }
        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        //设置Dialog大小
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;//设置Dialog位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//设置宽度
        // The height is a third of the display height in pixels; a 1920-pixel-tall display gives
        // 640.
        lp.height = getResources().getDisplayMetrics().heightPixels / 3; //设置高度
        dialogWindow.setAttributes(lp);

        //设置控件可见性
        contentRv.setVisibility(mViewModel.getMealList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        mUnbinder.unbind();
        super.onDestroy();
    }

    /**
     * Stores the listener for the next initSubViews call, which runs when the dialog's view is
     * created.
     */
    public void setmItemEventListener(BaseAdapter.ItemEventListener mItemEventListener) {
        this.mItemEventListener = mItemEventListener;
    }
}
