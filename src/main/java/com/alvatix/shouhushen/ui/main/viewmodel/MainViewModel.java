/*
 * Supplies the main screen's four bottom tabs and runs its startup requests. loginTpServer starts
 * a callback chain on the VMSSDKContext: log in with stored credentials, pick the first
 * enterprise, then the first root project, then post the first root region on the default
 * EventBus. The first step that fails shows a toast and ends the chain. Release info and an IM app
 * id are fetched through loadNetData, and the fragment and tab lists are built lazily in the order
 * of the titles array.
 */
package com.alvatix.shouhushen.ui.main.viewmodel;

import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.alvatix.shouhushen.R;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.featured.fragment.FeaturedHomeFragment;
import com.alvatix.shouhushen.ui.message.fragment.MessageHomeFragment;
import com.alvatix.shouhushen.ui.monitor.fragment.MonitorHomeFragment;
import com.alvatix.shouhushen.ui.personal.fragment.PersonalHomeFragment;
import com.alvatix.shouhushen.ui.personal.model.IMAppIdModel;
import com.alvatix.shouhushen.ui.personal.model.VersionModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.vmscloudsdk.VMSSDKContext;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class MainViewModel extends BaseViewModel {

    /**
     * Built once by getFragments; index i matches titles[i].
     */
    private List<Fragment> mList;
    private ArrayList<CustomTabEntity> mTabEntities;
    /**
     * titles, mSelectedIcons and mUnselectedIcons are parallel arrays read with the same index, so
     * all three must keep the same length and order.
     */
    private String[] titles = {"监控", "精选", "消息", "我的"};
    private int[] mSelectedIcons = {R.mipmap.ic_main_monitor_selected,
            R.mipmap.ic_main_concentration_selected, R.mipmap.ic_main_message_selected,
            R.mipmap.ic_main_personal_selected};
    private int[] mUnselectedIcons = {R.mipmap.ic_main_monitor,
            R.mipmap.ic_main_concentration, R.mipmap.ic_main_message,
            R.mipmap.ic_main_personal};
    /**
     * Set by getNewVersion on success and null before then; it is public, so callers read the
     * release info from it directly.
     */
    public VersionModel.ResultBean mVersionModel;
    private IMAppIdModel iMAppIdModel;

    /**
     * 登录TP云端服务器
     *
     * @param context    上下文
     * @param vmsContext VMSSDKContext实例
     */
    public void loginTpServer(Context context, VMSSDKContext vmsContext) {
        String mUserName = PreferencesUtils.getString(context, "tp_user_name", "");
        String mPassword = PreferencesUtils.getString(context, "tp_password", "");
        int accountType = PreferencesUtils.getInt(context, "tp_account_type");
        // Without a stored user name, no login is attempted and no error is shown.
        if (!TextUtils.isEmpty(mUserName)) {
            // 登录云端服务器，账号、密码和登录类型
            vmsContext.reqLoginServer(mUserName, mPassword, accountType, getLoginServerResponseListener -> {
                // Each SDK callback in this chain must return an int; every branch returns 0, and
                // a failure only shows a toast, which ends the chain.
                if (getLoginServerResponseListener.getErrCode() == 0) {
                    // 登录成功，获取企业列表
                    requestTpEnterpriseList(vmsContext);
                } else {
                    ToastUtils.showLong("TP登录失败");
                }
                return 0;
            });
        }
    }

    /**
     * 获取企业列表
     *
     * @param vmsContext VMSSDKContext实例
     */
    private void requestTpEnterpriseList(VMSSDKContext vmsContext) {
        vmsContext.reqGetEnterpriseList(getEnterpriseListEnterpriseInfoResponseListener -> {
            // Both a zero error code and a non-empty list are required before get(0); when several
            // enterprises come back, the first is always chosen.
            if (getEnterpriseListEnterpriseInfoResponseListener.getErrCode() == 0
                    && !getEnterpriseListEnterpriseInfoResponseListener.getData().isEmpty()) {
                // 获取企业列表成功，选择第一个企业
                vmsContext.setCurrentEnterpriseID(getEnterpriseListEnterpriseInfoResponseListener.getData().get(0).getEnterpriseId());
                // 获取主项目列表
                requestTpRootProjects(vmsContext);
            } else {
                ToastUtils.showLong("无法获取企业列表:" + getEnterpriseListEnterpriseInfoResponseListener.getErrCode());
            }
            return 0;
        });
    }

    /**
     * 获取主项目列表
     * @param vmsContext VMSSDKContext实例
     */
    private void requestTpRootProjects(VMSSDKContext vmsContext) {
        vmsContext.reqGetRootProjects(getRootProjectsProjectInfoResponseListener -> {
            if (getRootProjectsProjectInfoResponseListener.getErrCode() == 0
                    && !getRootProjectsProjectInfoResponseListener.getData().isEmpty()) {
                // 获取主项目列表成功，选择第一个主项目
                String projectID = getRootProjectsProjectInfoResponseListener.getData().get(0).getID();
                // The project id is set on the context and also passed on, because the region
                // request takes it as an argument.
                vmsContext.setCurrentProject(projectID);
                // 获取主区域列表
                requestTpRootRegions(vmsContext, projectID);
            } else {
                ToastUtils.showLong("无法获取主项目列表");
            }
            return 0;
        });
    }

    /**
     * 获取主区域列表
     *
     * @param vmsContext VMSSDKContext实例
     * @param projectID  项目编号
     */
    private void requestTpRootRegions(VMSSDKContext vmsContext, String projectID) {
        vmsContext.reqGetRootRegions(projectID, getRootRegionsRegionInfoResponseListener -> {
            // Only the first root region is posted to the default EventBus; an error or an empty
            // list shows a toast and posts nothing.
            if (getRootRegionsRegionInfoResponseListener.getErrCode() == 0
                    && !getRootRegionsRegionInfoResponseListener.getData().isEmpty()) {
                // 获取主区域列表成功
                EventBus.getDefault().post(getRootRegionsRegionInfoResponseListener.getData().get(0));
            } else {
                ToastUtils.showLong("无法获取主区域列表");
            }
            return 0;
        });
    }

    /**
     * 获取app发行版本信息，保存下载地址和客服电话
     *
     * @param context  上下文
     * @param listener 回调
     */
    public void getNewVersion(Context context, BaseSuccessListener listener) {
        Map<String, Object> pMap = new HashMap<>();
        // Unlike LaunchScreenViewModel, this sends the version as an integer and passes the
        // parameters through factoryParameter.
        pMap.put("version", 212);
        pMap.put("type", 1);
        loadNetData(
                context,
                WebRepository.getWebService().getNewVersion(factoryParameter(context, pMap)),
                model -> {
                    // A response that is not successful leaves mVersionModel unchanged, shows
                    // nothing and does not call the listener.
                    if (model.isSuccess()) {
                        mVersionModel = ((VersionModel) model).getResult();
                        PreferencesUtils.putString(context, "app_download_website", mVersionModel.getDownloadWebsite());
                        // Saves the service phone number next to the download address, where
                        // LaunchScreenViewModel saves the secret.
                        PreferencesUtils.putString(context, "service_tel", mVersionModel.getServiceTel());

                        if (listener != null) {
                            listener.success();
                        }
                    }
                }
        );
    }

    /**
     * 获取IMAppId
     *
     * @param context  上下文
     * @param listener 请求返回后收到本次的 IMAppId
     */
    public void getImAppId(Context context, Consumer<IMAppIdModel> listener) {
        Map<String, Object> pMap = new HashMap<>();
        // Adds no parameters of its own, so only those added by factoryParameter are sent.
        loadNetData(
                context,
                WebRepository.getWebService().getImAppId(factoryParameter(context, pMap)),
                model -> {
                    // The response is stored and passed on without checking its code, so the
                    // listener has to inspect it; the listener is also required here, unlike the
                    // optional listeners elsewhere.
                    iMAppIdModel = (IMAppIdModel) model;
                    listener.accept(iMAppIdModel);
                }
        );
    }

    /**
     * 获取底部导航碎片
     *
     * @return java.util.List<androidx.fragment.app.Fragment>
     */
    public List<Fragment> getFragments() {
        // Created on the first call and reused afterwards, so each call returns the same fragment
        // instances.
        if (mList == null) {
            mList = new ArrayList<>();
            mList.add(new MonitorHomeFragment());
            mList.add(new FeaturedHomeFragment());
            mList.add(new MessageHomeFragment());
            mList.add(new PersonalHomeFragment());
        }
        return mList;
    }

    /**
     * 获取底部导航标签
     *
     * @return java.util.ArrayList<com.flyco.tablayout.listener.CustomTabEntity>
     */
    public ArrayList<CustomTabEntity> getTabEntities() {
        if (mTabEntities == null) {
            mTabEntities = new ArrayList<>();
            // Adds one entry per title; each anonymous entry keeps its index and reads the three
            // arrays at that index when asked.
            for (int i = 0; i < titles.length; i++) {
                final int finalI = i;    // 匿名内部类中使用的下标需为final
                mTabEntities.add(new CustomTabEntity() {
                    @Override
                    public String getTabTitle() {
                        return titles[finalI];
                    }

                    @Override
                    public int getTabSelectedIcon() {
                        return mSelectedIcons[finalI];
                    }

                    @Override
                    public int getTabUnselectedIcon() {
                        return mUnselectedIcons[finalI];
                    }
                });
            }
        }
        return mTabEntities;
    }

    /**
     * 获取标题
     *
     * @param position 位置下标
     * @return 标题
     */
    public String getTitle(int position) {
        // The last tab, index 3, takes its title from a string resource instead of the array; an
        // index outside 0 to 3 throws ArrayIndexOutOfBoundsException.
        if (position == titles.length - 1) {
            return StringUtils.getString(R.string.personal_home_title);
        }
        return titles[position];
    }

    /**
     * 获取标题数组
     *
     * @return java.lang.String[] 标题数组
     */
    public String[] getTitles() {
        // Returns the array itself, so a change made by the caller alters the titles used by every
        // tab.
        return titles;
    }
}
