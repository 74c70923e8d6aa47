/*
 * Bottom-docked dialog that shows the user's total flow and a list of meal packages for adding
 * flow. Data comes from the PersonalSharePromotionRecordViewModel of the hosting activity, which
 * is the same instance the activity uses. Both the list adapter and the total-flow text read from
 * that view model. Confirm forwards the tapped view and its Integer tag to an outside listener,
 * and close dismisses the dialog.
 */
package com.alvatix.shouhushen.ui.personal.dialog;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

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
import com.alvatix.shouhushen.ui.personal.adapter.PersonalSharePromotionUseDialogAdapter;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalSharePromotionRecordViewModel;

import java.util.Objects;

/**
 * 充值流量套餐dialog
 */
public class PersonalSharePromotionUseDialog extends DialogFragment {
    @BindView(R.id.total_flow_tv)
    TextView totalFlowTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.close_iv)
    ImageView closeIv;

    /**
     * Obtained in onCreate from the activity's ViewModelProvider, so it holds whatever the
     * activity loaded.
     */
    private PersonalSharePromotionRecordViewModel mViewModel;//参数模型
    /**
     * Must be set through setmItemEventListener before confirm is tapped, because the click
     * handler calls it without a null check.
     */
    private BaseAdapter.ItemEventListener mItemEventListener;  //点击接口

    private Unbinder mUnbinder;
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is set before super.onCreate so it applies when the dialog is built.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // requireNonNull throws if the fragment is not attached to an activity.
        mViewModel = new ViewModelProvider(Objects.requireNonNull(getActivity())).get(PersonalSharePromotionRecordViewModel.class);
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.personal_share_promotion_use_dialog, container);
        mUnbinder = ButterKnife.bind(this, view);

        // The flow value and its unit are joined with no space, so 10 and "GB" show as "10GB".
        totalFlowTv.setText(mViewModel.getMyUseFlowModel().getUseFlow() + mViewModel.getMyUseFlowModel().getFlowUnit());

        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The confirm view's tag is cast to Integer and used as the position, so whatever
                // stores that tag must put an Integer there.
                mItemEventListener.onItemEvent(v, (Integer) v.getTag());
            }
        });
        initSubViews();

        return view;
    }



    private void initSubViews() {
        // The adapter reads the same shared view model, so its rows reflect the activity's data.
        PersonalSharePromotionUseDialogAdapter adapter = new PersonalSharePromotionUseDialogAdapter(mViewModel);
        titleTv.setText("选择套餐添加流量");

        contentRv.setLayoutManager(new LinearLayoutManager(getContext()));
        contentRv.setAdapter(adapter);
    }


    @Override
    public void onStart() {
        super.onStart();
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 可以指定弹出的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);
        // The list is hidden when the meal list is empty. Because this is in onStart, it is
        // checked again each time the dialog becomes visible.
        contentRv.setVisibility(mViewModel.getmMealList().size() > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDestroy() {
        // mUnbinder is assigned in onCreateView, and unbinding nulls the five bound views.
        mUnbinder.unbind();
        super.onDestroy();
    }

    public void setmItemEventListener(BaseAdapter.ItemEventListener mItemEventListener) {
        this.mItemEventListener = mItemEventListener;
    }

}
