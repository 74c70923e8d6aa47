/*
 * Shows the signed-in user's profile on the personal home screen and routes taps on its menu
 * entries to other screens. Each resume reads name, mobile, avatar and user type from stored
 * preferences and redraws, so edits saved elsewhere appear on return. loadData is public and
 * fetches fresh user info through the view model only when a token is stored, then redraws the
 * same way. View fields are filled by the companion binding class before initView runs, and that
 * class sends every listed tap to onViewClicked. Most destinations are opened through ARouter with
 * the base class's mLoginNavCallbackImpl.
 */
package com.alvatix.shouhushen.ui.personal.fragment;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseFragment;
import com.alvatix.shouhushen.ui.personal.activity.PersonalFlowPackageActivity;
import com.alvatix.shouhushen.ui.personal.activity.PersonalStatisticsTvActivity;
import com.alvatix.shouhushen.ui.personal.viewmodel.PersonalInfoViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalHomeFragment extends BaseFragment<PersonalInfoViewModel> {


    /**
     * The view fields are assigned by PersonalHomeFragment_ViewBinding and set back to null when
     * it unbinds, so they are only usable while the view exists.
     */
    @BindView(R.id.avatarIv)
    CircleImageView avatarIv;
    @BindView(R.id.nameTv)
    TextView nameTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.person_info_cl)
    ConstraintLayout personInfoCl;
    @BindView(R.id.whiteBg2Cl)
    ConstraintLayout whiteBg2Cl;
    @BindView(R.id.logo_tv)
    TextView logoTv;
    @BindView(R.id.status_bar_view)
    View statusBarView;
    /**
     * This row is bound and clickable, but showView sets it to GONE on every redraw.
     */
    @BindView(R.id.me_test_ll)
    LinearLayout llTest;

    @Override
    protected PersonalInfoViewModel getViewModel() {
        // ViewModelProvider scoped to this fragment returns the same instance on each call, so
        // this and later getViewModel() calls share one view model.
        return new ViewModelProvider(this).get(PersonalInfoViewModel.class);
    }

    @Override
    protected int getContentView() {
        return R.layout.personal_fragment_home;
    }

    @Override
    protected void initView() {
        // Sizes the spacer view to the system status bar height so the content below it starts
        // under the bar rather than behind it.
        statusBarView.getLayoutParams().height = BarUtils.getStatusBarHeight();
    }

    @Override
    public void onResume() {
        super.onResume();

        // The redraw runs on every resume, not only the first, so returning from the info or
        // settings screens shows any values saved in preferences meanwhile.
        showView();
    }

    /**
     * Reads only local preferences, with no network access; missing keys come back as empty
     * strings, which drive the fallbacks below.
     */
    private void showView() {
        String nikeName = PreferencesUtils.getString(getActivity(), "name", "");
        String phone = PreferencesUtils.getString(getActivity(), "mobile", "");
        String avatar = PreferencesUtils.getString(getActivity(), "avatar", "");
        // With no avatar key, no load starts and the image view shows the default avatar.
        if (!TextUtils.isEmpty(avatar)) {
            // The stored value is a relative path appended to a fixed base address; the
            // placeholder shows until the load finishes.
            Glide.with(this).load("http://images.example/" + avatar).apply(new RequestOptions().placeholder(R.mipmap.ic_default_avatar)).into(avatarIv);
        } else {
            // Clearing cancels any load still running from an earlier redraw, so an old avatar
            // cannot arrive later and replace the default image.
            Glide.with(this).clear(avatarIv);
            avatarIv.setImageResource(R.mipmap.ic_default_avatar);
        }
        // The fallback label "昵称" appears only when a phone is stored but the nickname is empty.
        // With both empty the name is blank; with a nickname it is shown as stored.
        nameTv.setText(!TextUtils.isEmpty(phone) && TextUtils.isEmpty(nikeName) ? "昵称" : nikeName);
        phoneTv.setText(phone);
        // The logo is shown only when no mobile number is stored, and is hidden as soon as one is.
        logoTv.setVisibility(TextUtils.isEmpty(phone) ? View.VISIBLE : View.GONE);
        // Only user types 2, 3 and 4 see this second panel; any other stored value hides it.
        if (PreferencesUtils.getInt(getActivity(), "userType") == 2 || PreferencesUtils.getInt(getActivity(), "userType") == 3 || PreferencesUtils.getInt(getActivity(), "userType") == 4) {
            whiteBg2Cl.setVisibility(View.VISIBLE);
        } else {
            whiteBg2Cl.setVisibility(View.GONE);
        }

        llTest.setVisibility(View.GONE);
    }

    /**
     * With no stored token nothing is requested. After a fetch the callback redraws from
     * preferences, so the screen changes only if the fetch wrote new values there.
     */
    public void loadData() {
        if (!TextUtils.isEmpty(PreferencesUtils.getString(getContext(), "token"))) {
            mViewModel.getUserInfo(getActivity(), () -> showView());
        }

    }

    @OnClick({R.id.person_info_cl, R.id.about_us_ll, R.id.myOrderTv, R.id.myDeviceTv, R.id.afterSaleTv, R.id.couponJuanTv,
            R.id.flowTv,R.id.provideServiceTv,
            R.id.statisticsTv,R.id.voucherTv,R.id.deviceManageTv,R.id.userAppointmentTv,R.id.myAppointmentTv,
            R.id.into_apply_ll, R.id.setting_iv, R.id.share_extend_ll, R.id.userBindTv, R.id.me_test_ll})
    public void onViewClicked(View view) {
        // Each case builds a route by path. Ids that appear in the @OnClick list but match no case
        // reach the empty default.
        switch (view.getId()) {

            case R.id.statisticsTv:
                // Statistics is the one entry started with a plain Intent, so it skips the router
                // and its navigation callback.
                getActivity().startActivity(new Intent(getActivity(),PersonalStatisticsTvActivity.class));
                break;

            case R.id.myAppointmentTv:// 我预约的
                // Passing mLoginNavCallbackImpl hands the base class's callback to ARouter for
                // this navigation. The test page, settings and about entries omit it.
                ARouter.getInstance().build("/personal/PersonalMyAppointmentActivity").navigation(getActivity(),mLoginNavCallbackImpl);
                break;

            case R.id.userAppointmentTv:// 用户预约
                ARouter.getInstance().build("/personal/PersonalUserAppointmentActivity").navigation(getActivity(),mLoginNavCallbackImpl);
                break;

            case R.id.voucherTv:// 充值券
                ARouter.getInstance().build("/personal/PersonalVoucherActivity").navigation(getActivity(),mLoginNavCallbackImpl);
                break;

            case R.id.couponJuanTv:// 购物优惠券
                ARouter.getInstance().build("/personal/PersonalCouponJuanActivity").navigation(getActivity(),mLoginNavCallbackImpl);
                break;

            case R.id.provideServiceTv://提供服务
                ARouter.getInstance().build("/personal/PersonalProvideServiceActivity").navigation(getActivity(),mLoginNavCallbackImpl);
                break;

            case R.id.deviceManageTv://設備管理
                ARouter.getInstance().build("/personal/PersonalDeviceManageActivity").navigation(getActivity(),mLoginNavCallbackImpl);
                break;

            case R.id.me_test_ll: // 测试页面
                ARouter.getInstance().build("/message/MessageTestActivity").navigation(getActivity());
                break;
            case R.id.myOrderTv: // 我的订单
                ARouter.getInstance().build("/personal/PersonalMyOrderActivity").navigation(getActivity(), mLoginNavCallbackImpl);
                break;

            case R.id.myDeviceTv: // 我的设备
                ARouter.getInstance().build("/personal/PersonalMyDeviceActivity").navigation(getActivity(), mLoginNavCallbackImpl);
                break;

            case R.id.afterSaleTv: // 维修列表
                ARouter.getInstance().build("/personal/PersonalAfterSaleActivity").navigation(getActivity(), mLoginNavCallbackImpl);
                break;

            case R.id.setting_iv: // 设置
                ARouter.getInstance().build("/personal/PersonalSettingActivity").navigation(getActivity());
                break;

            case R.id.about_us_ll: // 关于我们
                ARouter.getInstance().build("/personal/PersonalAboutActivity").navigation(getActivity());
                break;

            case R.id.into_apply_ll: // 企业入驻
                ARouter.getInstance().build("/personal/PersonalPlatformIntoActivity").navigation(getActivity(),
                        mLoginNavCallbackImpl);
                break;

            case R.id.userBindTv:
                ARouter.getInstance().build("/personal/PersonalVoucherServiceListActivity").navigation(getActivity(),
                        mLoginNavCallbackImpl);
                break;

            case R.id.flowTv: // 物联卡续费
                ARouter.getInstance().build("/personal/PersonalFlowPackageActivity")

                        .navigation(getActivity(), PersonalFlowPackageActivity.REQUEST_CODE,mLoginNavCallbackImpl);
                break;

            case R.id.share_extend_ll: // 推广
                ARouter.getInstance().build("/personal/PersonalSharePromotionActivity").navigation(getActivity(),
                        mLoginNavCallbackImpl);
                break;


            case R.id.person_info_cl: // 用户信息
                // Sends the user info bean held by the fragment-scoped view model, which is the
                // one loadData fills. Its content depends on whether a fetch has completed.
                ARouter.getInstance().build("/personal/PersonalInfoActivity")
                        .withParcelable("userInfoBean", getViewModel().getUserInfoBean())
                        .navigation(getActivity(), mLoginNavCallbackImpl);
                break;


            default:
                break;

        }
    }


}
