/*
 * Shows and edits the user's profile: the view model loads the user info, and showData fills in
 * the avatar, nickname, sex, birthday and introduction. Every edit goes through updateUserInfo as
 * a type key and a string value, and each successful update reloads the whole profile. Nickname
 * and introduction are edited on another screen launched for result with request code 25. Birthday
 * uses a date picker, and sex uses a view-model dialog that works through sexValue. The avatar is
 * picked, uploaded, and then sent as the avatar value.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseActivity;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalInfoViewModel;
import com.alvatix.shouhushen.util.KeyboardUtils;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/**
 * 个人信息
 */
@Route(path = "/personal/PersonalInfoActivity")
public class PersonalInfoActivity extends BaseActivity<PersonalInfoViewModel> {
    @BindView(R.id.head_iv)
    ImageView headIv;
    @BindView(R.id.nick_name_tv)
    TextView nickNameTv;
    @BindView(R.id.birthday_tv)
    TextView birthdayTv;
    @BindView(R.id.brief_tv)
    TextView briefTv;

    private TimePickerBuilder mPicker; // 可以通用的日期选择器
    private Calendar mCalendar;
    /**
     * One format both parses the birthday on screen and formats the picked date, so the shown and
     * the sent dates match.
     */
    private SimpleDateFormat mDateFormat;

    /**
     * These keys are sent as the update type. The avatar key is also the preferences key under
     * which the uploaded file value is cached.
     */
    public static final String UPDATE_TYPE_NICKNAME = "nickname";
    public static final String UPDATE_TYPE_SEX = "sex";
    public static final String UPDATE_TYPE_BIRTHDAY = "birthday";
    public static final String UPDATE_TYPE_INTRODUCTION = "introduction";
    public static final String UPDATE_TYPE_MOBILE = "mobile";
    public static final String UPDATE_TYPE_AVATAR = "avatar";
    @BindView(R.id.sex_tv)
    TextView sexTv;

    public static final int SEX_TYPE_MAN = 1;// 性别，1=男，2=女
    public static final int SEX_TYPE_FEMALE = 2;
    @BindView(R.id.sex_ll)
    LinearLayout sexLl;

    @Override
    protected int getContentView() {
        return R.layout.personal_activity_info;
    }

    @Override
    protected PersonalInfoViewModel getViewModel() {
        return new ViewModelProvider(this).get(PersonalInfoViewModel.class);
    }

    @Override
    protected void initView() {
        setNavigationTitle("个人信息");
        setNavigationBackgroundColor(getResources().getColor(R.color.white));
        initPickerView();
        loadData();
    }

    private void loadData() {
        mViewModel.getUserInfo(PersonalInfoActivity.this, () -> showData());
    }

    private void showData() {
        // When the user info is null nothing changes, so the views keep whatever they showed
        // before.
        if (mViewModel.getUserInfoBean() != null) {
            nickNameTv.setText(mViewModel.getUserInfoBean().getNickname());
            // An empty avatar skips Glide, and the image view stays as it is.
            if (!TextUtils.isEmpty(mViewModel.getUserInfoBean().getAvatar())) {
                Glide.with(PersonalInfoActivity.this)
                        .load("http://api.server.example/app/" + mViewModel.getUserInfoBean().getAvatar())
                        .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar))
                        .into(headIv);
            }
            // Every sex value other than 1 is shown as 女, including 0 or an unset value, while
            // sexValue keeps the raw number.
            sexTv.setText(mViewModel.getUserInfoBean().getSex() == 1 ? "男" : "女");
            // The sex dialog's listener sends mViewModel.sexValue, so sexValue is set here from
            // the loaded profile.
            mViewModel.sexValue = mViewModel.getUserInfoBean().getSex();
            birthdayTv.setText(mViewModel.getUserInfoBean().getBirthday());
            briefTv.setText(mViewModel.getUserInfoBean().getIntroduction());
        }
    }

    private void initPickerView() {
        mCalendar = Calendar.getInstance();
        mDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        // The picker callback formats the chosen date and sends it straight away as the birthday
        // update; for example, 5 March 1990 is sent as 1990-03-05. The type array turns on only
        // year, month and day.
        mPicker = new TimePickerBuilder(PersonalInfoActivity.this, (date, v) -> {
            updateUserInfo(UPDATE_TYPE_BIRTHDAY, mDateFormat.format(date));
        }).setType(new boolean[]{true, true, true, false, false, false});
        mPicker.setOutSideColor(getResources().getColor(R.color.transparent));
    }

    // 更新用户信息
    private void updateUserInfo(String type, String value) {
        // Every successful update reloads the profile from the server instead of patching the
        // views locally.
        mViewModel.updateUserInfo(PersonalInfoActivity.this, type, value, () -> loadData());
    }

    @OnClick({R.id.person_brief_ll, R.id.head_ll, R.id.nick_name_ll, R.id.sex_ll, R.id.birthday_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.head_ll:
                // 更换头像
                mViewModel.selectAvatar(PersonalInfoActivity.this);
                break;
            // The current nickname text goes along as contentValue. With request code 25,
            // onActivityResult reloads the profile when the edit screen returns RESULT_OK.
            case R.id.nick_name_ll:
                // 设置昵称
                ARouter.getInstance().build("/personal/PersonalInfoEditActivity")
                        .withString("updateType", UPDATE_TYPE_NICKNAME)
                        .withString("contentValue", nickNameTv.getText().toString())
                        .navigation(PersonalInfoActivity.this, 25, mLoginNavCallbackImpl);
                break;
            // The listener sends sexValue as a string, so 2 becomes "2". The dialog must therefore
            // store its choice in sexValue before it calls the listener.
            case R.id.sex_ll:
                // 选择性别
                mViewModel.showSexDialog(PersonalInfoActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        updateUserInfo(UPDATE_TYPE_SEX,
                                "" + mViewModel.sexValue);
                    }
                });
                break;
            // A birthday on screen preselects that date in the picker, and a parse failure is only
            // logged, leaving the calendar as it was. With no birthday, the calendar is reset to
            // today and moved one day on, so each open without a birthday starts at tomorrow.
            case R.id.birthday_ll:
                // 出生日期
                if (!TextUtils.isEmpty(birthdayTv.getText().toString())) {
                    try {
                        mCalendar.setTime(mDateFormat.parse(birthdayTv.getText().toString()));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    mCalendar.setTimeInMillis(System.currentTimeMillis());
                    mCalendar.set(mCalendar.get(Calendar.YEAR), mCalendar.get(Calendar.MONTH),
                            mCalendar.get(Calendar.DAY_OF_MONTH) + 1);
                }
                // The keyboard is closed before the picker is shown, so it does not cover the
                // picker.
                KeyboardUtils.closeKeyboard(PersonalInfoActivity.this);
                mPicker.setDate(mCalendar);
                // A new picker is built from the same builder each time it opens, so the date set
                // just above takes effect.
                mPicker.build().show();
                break;
            case R.id.person_brief_ll:
                // 个人简介
                ARouter.getInstance().build("/personal/PersonalInfoEditActivity")
                        .withString("updateType", UPDATE_TYPE_INTRODUCTION)
                        .withString("contentValue", briefTv.getText().toString())
                        .navigation(PersonalInfoActivity.this, 25, mLoginNavCallbackImpl);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK, such as a cancelled pick or edit, change nothing.
        if (resultCode == RESULT_OK) {
            // The result for request code 188 is read as a picture selection. The image list is
            // replaced rather than appended to, so index 0 is always the newly picked image.
            if (requestCode == 188) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                mViewModel.mImageList.clear();
                // The avatar update runs only from the upload's success callback, so
                // mUploadImageFile already holds the value that is sent.
                mViewModel.mImageList.addAll(selectList);
                mViewModel.uploadImage(PersonalInfoActivity.this, () -> mViewModel.updateUserInfo(PersonalInfoActivity.this,
                        UPDATE_TYPE_AVATAR, mViewModel.mUploadImageFile, new BaseViewModel.BaseSuccessListener() {
                            // On success the uploaded value is cached in preferences, and the
                            // local cropped path is shown, so the avatar updates without another
                            // profile load.
                            @Override
                            public void success() {
                                // 更新App头像缓存信息
                                PreferencesUtils.putString(PersonalInfoActivity.this,
                                        UPDATE_TYPE_AVATAR, mViewModel.mUploadImageFile);
                                // 更新当前页面的头像显示
                                Glide.with(PersonalInfoActivity.this)
                                        .load(mViewModel.mImageList.get(0).getCutPath())
                                        .apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)
                                                .error(R.mipmap.ic_default_avatar))
                                        .into(headIv);
                            }
                        }));
            } else if (requestCode == 25) {
                // 刷新数据
                loadData();
            }
        }
    }
}
