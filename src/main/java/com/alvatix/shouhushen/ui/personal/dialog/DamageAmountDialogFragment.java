/*
 * Bottom-docked dialog for choosing a damage price. The user either taps a preset price in a
 * three-column grid or types an amount, and confirm sends the amount and order id to a listener.
 * currentSelected is the shared state: the grid's click handler sets it to a preset index, and the
 * text watcher resets it to -1 on any typing. Confirm sends the preset's value when one is
 * selected, otherwise the typed text, and shows a toast if both are empty. Callers must call
 * initData and setOnConfirmPayClickListener before the dialog's view is created, because the grid
 * is given the list only once, in initSubViews.
 */
package com.alvatix.shouhushen.ui.personal.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.common.CommonCategoryModel;
import com.alvatix.shouhushen.ui.personal.adapter.DamageAmountDialogAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义选择定损价格列表
 */
public class DamageAmountDialogFragment extends DialogFragment {

    @BindView(R.id.content_rv)
    RecyclerView contentRv;
    @BindView(R.id.confirm_pay_btn)
    Button confirmPayBtn;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.input_amount_et)
    EditText inputAmountEt;

    private Activity mActivity;
    private DamageAmountDialogAdapter adapter;
    private OnConfirmPayClickListener onConfirmPayClickListener;
    /**
     * -1 means no preset is chosen and the typed amount is used; any other value indexes mList.
     */
    private int currentSelected = -1;
    private int mType = 0;
    private String mOrderId = "";

    private Unbinder mUnbinder;

    /**
     * Starts empty and is replaced by initData. The adapter holds whichever list is here when
     * initSubViews runs.
     */
    private List<CommonCategoryModel.ResultBean> mList = new ArrayList<>();


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // The style is read when the dialog is built, so it is set here, before that happens.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.CustomDialog);
        // The cast throws if the top activity is not a FragmentActivity.
        mActivity = (FragmentActivity) ActivityUtils.getTopActivity();
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Requesting the no-title feature has to happen before the dialog's content view is set.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = inflater.inflate(R.layout.personal_dialog_damage_amount, container);
        mUnbinder = ButterKnife.bind(this, view);
        // Confirm always hides the keyboard. With no listener set, the tap does nothing more.
        confirmPayBtn.setOnClickListener(view12 -> {
            KeyboardUtils.hideSoftInput(view);
            if (onConfirmPayClickListener != null) {
                if (currentSelected != -1) {
                    // A selected preset wins even if text is also typed, for example preset index
                    // 1 plus typed "80" sends the preset's value.
                    onConfirmPayClickListener.onViewClick(mList.get(currentSelected).getValue(), mOrderId);
                } else {
                    // Emptiness is checked on the trimmed text, but the text passed on is
                    // untrimmed.
                    if (!TextUtils.isEmpty(inputAmountEt.getText().toString().trim())) {
                        onConfirmPayClickListener.onViewClick(inputAmountEt.getText().toString(), mOrderId);
                    } else {
                        ToastUtils.showLong("请选择定损价格");
                    }
                }

            }
        });
        closeIv.setOnClickListener(view1 -> {
            KeyboardUtils.hideSoftInput(view1);
            dismiss();
        });


        inputAmountEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // This runs before every edit, so any keystroke drops the preset selection and
                // redraws the grid. adapter is assigned in initSubViews, which runs before the
                // user can type.
                currentSelected = -1;
                adapter.setCurrentSelect(currentSelected);
                adapter.notifyDataSetChanged();

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        initSubViews();

        return view;
    }

    private void initSubViews() {
        adapter = new DamageAmountDialogAdapter(mActivity);
        // Tapping a preset hides the keyboard and records the index. The typed text stays in the
        // field but is ignored at confirm while the index is set.
        adapter.setOnItemClickListener(position -> {
            KeyboardUtils.hideSoftInput(inputAmountEt);
            currentSelected = position;
            adapter.setCurrentSelect(position);
            adapter.notifyDataSetChanged();
        });
        adapter.setData(mList);
        // Three presets per grid row.
        contentRv.setLayoutManager(new GridLayoutManager(getContext(), 3));
        contentRv.setAdapter(adapter);
    }

    /**
     * Must be called before the dialog's view is created for the list to reach the grid. type is
     * only stored.
     */
    public void initData(String orderId, List<CommonCategoryModel.ResultBean> list, int type) {
        this.mList = list;
        this.mType = type;
        this.mOrderId = orderId;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window exists once super.onStart has run. It is docked at the bottom at
        // full screen width and content height.
        Window dialogWindow = getDialog().getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.BOTTOM;// 可以指定弹出的位置
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度
        dialogWindow.setAttributes(lp);
    }

    @Override
    public void onDestroy() {
        // mUnbinder is assigned in onCreateView, and unbinding nulls the four bound views.
        mUnbinder.unbind();
        super.onDestroy();
    }


    public void setOnConfirmPayClickListener(OnConfirmPayClickListener onConfirmPayClickListener) {
        this.onConfirmPayClickListener = onConfirmPayClickListener;
    }

    /**
     * amount is the selected preset's value or the typed text, and orderId is the value from
     * initData.
     */
    public interface OnConfirmPayClickListener {
        void onViewClick(String amount, String orderId);
    }

}
