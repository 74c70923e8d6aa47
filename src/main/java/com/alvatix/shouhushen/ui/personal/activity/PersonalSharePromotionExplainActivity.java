/*
 * Static rules screen that fills one text view with fixed promotion rule text in initView. Unlike
 * the other screens here, it carries no @Route annotation, and it does not call its view model.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalViewModel;

//分享推广——规则说明
public class PersonalSharePromotionExplainActivity extends BaseActivity<PersonalViewModel> {
    @BindView(R.id.content_tv)
    TextView contentTv;

    @Override
    protected PersonalViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("规则说明");
        // Resources.getColor turns the shared activity background colour resource into the ARGB
        // int that setNavigationBackgroundColor expects.
        setNavigationBackgroundColor(getResources().getColor(R.color.common_activity_bg_color));
        String content = "一、C级推广码  \n1、常规用户的推广码。\n2、用户可以通过分享推广码，获得推广奖励。";
        contentTv.setText(content.replace("\\n", "\n")
        );
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_share_promotion_explain;
    }
}
