/*
 * Edits either the nickname or the personal introduction, chosen by updateType. initView shows the
 * matching input block, pre-fills it with contentValue and sets the page title. The save button
 * sends the trimmed text to the view model. When the view model invokes the completion callback,
 * the screen sets RESULT_OK and closes. A nickname longer than 8 characters after trimming is
 * refused with a toast and is never sent.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalInfoEditViewModel;

/**
 * @description 修改昵称或个人简介
 */

@Route(path = "/personal/PersonalInfoEditActivity")
public class PersonalInfoEditActivity extends BaseActivity<PersonalInfoEditViewModel> {

    /**
     * Expected values are "nickname" or "introduction"; with any other value, no input block is
     * shown and the title stays empty.
     */
    @Autowired
    String updateType;
    @Autowired
    String contentValue;

    @BindView(R.id.brief_content_et)
    EditText briefContentEt;
    @BindView(R.id.nick_name_et)
    EditText nickNameEt;
    @BindView(R.id.close_iv)
    ImageView closeIv;
    @BindView(R.id.nick_name_describe_tv)
    TextView nickNameDescribeTv;
    @BindView(R.id.nick_name_cl)
    ConstraintLayout nickNameCl;
    @BindView(R.id.brief_content_cl)
    ConstraintLayout briefContentCl;

    @Override
    protected void initView() {
        setNavigationBackgroundColor(getResources().getColor(R.color.white));
        setRightBtnVisibility(true);
        setRightBtnText("保存");
        setRightBtnColor(getResources().getColor(R.color.common_navigation_title_color));
        // Runs before the listeners are set and reads updateType and contentValue to choose which
        // block is visible.
        initNavigationTitle();
        setRightBtnOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //修改昵称
                if (updateType.equals("nickname")) {
                    // The check counts the trimmed text: "  abcdefghi " trims to 9 characters and
                    // is refused, while 8 characters pass. length() counts UTF-16 units, so each
                    // Chinese character counts as one.
                    if (nickNameEt.getText().toString().trim().length() > 8) {
                        ToastUtils.showLong("昵称不能超过8个字符");
                        return;
                    }
                    updateUserInfo(updateType, nickNameEt.getText().toString().trim());
                }
                //修改个人简介
                else if (updateType.equals("introduction")) {
                    // No length limit is applied to the introduction here.
                    updateUserInfo(updateType, briefContentEt.getText().toString().trim());
                }
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears only the nickname input; the introduction field has no clear button.
                nickNameEt.setText("");
            }
        });
    }

    @Override
    protected PersonalInfoEditViewModel getViewModel() {
        // Scoped to this activity, so the same view model instance is kept across configuration
        // changes.
        return new ViewModelProvider(this).get(PersonalInfoEditViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_info_edit;
    }

    private void updateUserInfo(String updateType, String contentValue) {
        mViewModel.updateUserInfo(this, updateType, contentValue, () -> {
            // setResult comes before finish so the caller receives RESULT_OK; this runs only when
            // the view model invokes the callback.
            setResult(RESULT_OK);
            finish();
        });
    }

    /**
     * 初始化导航标题。
     */
    private void initNavigationTitle() {
        String title = "";
        // Hides all three views first, so only the branch matching updateType makes anything
        // visible.
        nickNameCl.setVisibility(View.GONE);
        briefContentCl.setVisibility(View.GONE);
        nickNameDescribeTv.setVisibility(View.GONE);
        switch (updateType) {
            case "nickname":
                nickNameCl.setVisibility(View.VISIBLE);
                nickNameDescribeTv.setVisibility(View.VISIBLE);
                // Pre-fills the input with the current value so the user edits it rather than
                // retyping it.
                nickNameEt.setText(contentValue);
                title = "修改昵称";
                break;
            case "introduction":
                briefContentCl.setVisibility(View.VISIBLE);
                briefContentEt.setText(contentValue);
                title = "个人简介";
                break;
        }
        setNavigationTitle(title);
    }

}
