/*
 * Runs the monitor home screen. Through loadNetData and the web service it pages the device list,
 * loads banners, activates and shares devices, and binds accounts, then handles each response in a
 * callback. After initTPCloudSDK has created mTPContext, the VMS cloud SDK methods fetch region
 * devices and create a role or a sub-account; each of these reads mTPContext, so initTPCloudSDK
 * must run first. Refreshes clear and refill the same list objects, and the getters hand out those
 * objects, so a caller that keeps one sees later data.
 */
package com.alvatix.shouhushen.ui.monitor.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.Toast;

import com.blankj.utilcode.util.ToastUtils;
import com.alvatix.shouhushen.base.BaseModel;
import com.alvatix.shouhushen.base.BaseViewModel;
import com.alvatix.shouhushen.repository.AppConstant;
import com.alvatix.shouhushen.repository.WebRepository;
import com.alvatix.shouhushen.ui.monitor.model.MonitorDeviceListModel;
import com.alvatix.shouhushen.ui.monitor.model.MonitorHomeBannerViewModel;
import com.alvatix.shouhushen.util.PreferencesUtils;
import com.alvatix.shouhushen.util.ShsCalculationUtils;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MonitorHomeViewModel extends BaseViewModel {

    /**
     * getFlowable reads this on every getDeviceList call, so a new value takes effect on the next
     * page request. Set page to 1 as well so the old list is cleared.
     */
    public int monitorListType = 1;//监控列表类型(1 服务设备/2 被分享设备)

    /**
     * Read only by requestTPDevices, so set it through setRegionId before fetching SDK devices.
     */
    private int regionId;
    private List<MonitorHomeBannerViewModel.ResultBean.RecordsBean> bannerList = new ArrayList<>();
    private List<VMSSDKDevice> tpDeviceList = new ArrayList<>();
    private List<MonitorDeviceListModel.ResultBean> mDeviceList = new ArrayList<>();
    public Integer roleID;
    public String userName;
    public String psw;

    private VMSSDKContext mTPContext;

    public void initTPCloudSDK(Context context) {

        VMSCloudSDK tpCloudSDK = VMSCloudSDK.getInstance();
        // Every later SDK call in this class goes through the context stored here.
        mTPContext = tpCloudSDK.getSdkContext(context.getApplicationContext());
        mTPContext.enableAsyncCall();
        mTPContext.genRequestID(); //生成一次请求ID

    }

    //管理员获取设备列表
    public void getDeviceList(Context context, BaseSuccessListener listener, BaseFailureListener failureListener) {
        setShowLoading(false);
        Map<String, Object> map  = new HashMap<>();
        // page is the base view model's paging counter; the value 1 makes the response replace
        // mDeviceList rather than extend it.
        map.put("pageNo", page);
        map.put("pageSize", AppConstant.PAGE_SIZE_I);
        map.put("userId", PreferencesUtils.getString(context, "user_id", "0"));
        loadNetData(context, getFlowable(context, map), model -> {
            if (model.isSuccess()) {
                MonitorDeviceListModel deviceListModel = (MonitorDeviceListModel) model;
                // For example, page 1 empties the list and fills it with the first PAGE_SIZE_I
                // records, and page 2 appends the next ones after them. A null result adds nothing
                // but still counts as success.
                if(page == 1) {
                    mDeviceList.clear();
                }
                if (deviceListModel.getResult() != null) {
                    mDeviceList.addAll(deviceListModel.getResult());
                }
                if(listener != null) {
                    listener.success();
                }

            } else {
                // A failure reported by the server calls the failure listener and shows the
                // message. The second lambda given to loadNetData also calls the failure listener,
                // but shows no toast.
                if (failureListener != null) {
                    failureListener.failure();
                }
                ToastUtils.showLong(model.getMessage());
            }
        }, () -> {
            if (failureListener != null) {
                failureListener.failure();
            }
        });
    }

    /**
     * 设备列表 Flowable
     * @param   map
     * @return Flowable
     */
    private Flowable<? extends BaseModel> getFlowable(Context context, Map<String, Object> map) {
        Flowable<? extends BaseModel> flowable = null;
        // Picks one of two endpoints that take the same parameters; both results are handled as
        // MonitorDeviceListModel in getDeviceList.
        switch (monitorListType) {
            case 1://服务设备列表
                flowable = WebRepository.getWebService().getHomeDeviceList(factoryParameter(context,map));
                break;
            case 2://共享设备列表
                flowable = WebRepository.getWebService().getInvitationMahcineList(factoryParameter(context,map));
                break;
        }
        return flowable;
    }




    //获取首页推荐信息
    public void getBannerList(Context context,BaseSuccessListener listener) {
        Map<String, Object> map  = new HashMap<>();
        map.put("userId",PreferencesUtils.getString(context, "user_id", "0"));
        map.put("location", "home");
        map.put("pageNo", page);
        // Asks for up to 100 records with the same page counter as the device list. The response
        // replaces bannerList completely instead of being added to it.
        map.put("pageSize", 100);
        loadNetData(context, WebRepository.getWebService().getChoicenessAdvertising(factoryParameter(context,map)), model -> {
            if (model.getCode()==CODE_SUCCESS_DATA) {
                MonitorHomeBannerViewModel bannerModel = (MonitorHomeBannerViewModel) model;
                MonitorHomeBannerViewModel.ResultBean bannerResultBean = bannerModel.getResult();
                // Clearing runs before addAll, so a repeated call shows each banner once. The
                // success branch calls getRecords on the result without a null check.
                bannerList.clear();
                bannerList.addAll(bannerResultBean.getRecords());
                if (listener != null){
                    listener.success();
                }

            } else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }


    /**
     * 激活设备
     * @param id 用户套餐ID
     */
    public void activationDevice(Context context, String id,BaseSuccessListener listener){
        Map<String, Object> map  = new HashMap<>();
        map.put("userComboId", id);
        loadNetData(context, WebRepository.getWebService().activationDevice(factoryParameter(context,map)), model -> {
            if(model.isSuccess()) {
                // Shows a fixed confirmation text before notifying the listener; on failure the
                // server message is shown instead.
                ToastUtils.showLong("设备已激活"); 
                if(listener != null){
                    listener.success();
                }
            }else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    /**
     * 外部分享
     * @param  machine 设备ID
     */
    public void shareDevice(Context context, String machine,BaseSuccessListener listener) {
        Map<String, Object> map  = new HashMap<>();
        // The request key is spelled "mahcineId" exactly as sent; changing the spelling changes
        // the request.
        map.put("mahcineId", machine);
        loadNetData(context, WebRepository.getWebService().shareDevice(factoryParameter(context,map)), model -> {
            if(model.isSuccess()) {
                if(listener != null){
                    listener.success();
                }
            }else {
                ToastUtils.showLong(model.getMessage());
            }
        });
    }

    public void requestTPDevices(BaseSuccessListener success){
        // The status filter holds 0 and 1 and is passed with regionId to the SDK's region device
        // query.
        ArrayList<Integer>  status = new ArrayList<>();
        status.add(0);
        status.add(1);
        mTPContext.reqGetDeviceInRegion(regionId, status, new VMSReqListener<List<VMSSDKDevice>>() {
            @Override
            public int callBack(VMSSDKResponse<List<VMSSDKDevice>> response) {
                // The SDK result is posted to the main looper, so the list update, the toast and
                // the listener all run on the UI thread.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // A nonzero error code leaves tpDeviceList as it was. The success listener
                    // runs in both cases, so the caller redraws either way.
                    if (response.getErrCode() != 0) {
                        ToastUtils.showLong("无法获取设备列表");
                    } else {
                        List<VMSSDKDevice> devices = response.getData();
                        tpDeviceList.clear();
                        tpDeviceList.addAll(devices);
                    }
                    if (success != null) {
                        success.success();
                    }
                });
                return 0;
            }
        });
    }


    /**
     * 创建项目角色
     */
    public void createRoleForProject(Activity activity){
        mTPContext.setCurrentEnterpriseID(437);
        // This call returns its response directly rather than through a listener. On success the
        // returned id is only written to the log.
        VMSSDKResponse<Integer> response = mTPContext.addRoleForProject("prodUser", "566", "示例项目");
        if(response.getErrCode()==0){
            Log.i("----", "---roleID-"+response.getData());
        }else {
            Toast.makeText(activity, "添加角色到项目失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Suffix for generated user names. It rises only after a successful createAccount, so a failed
     * attempt reuses the same name; the first success creates "prodUser435@EXAMPLE" and the next
     * try uses 436.
     */
    public int num = 435;
    /**
     * 创建子账号
     */
    public void createAccount(Activity activity, BaseSuccessListener  listener){
        mTPContext.setCurrentEnterpriseID(437);
        // userName and psw are kept in fields, so after the listener fires the caller can read the
        // credentials that were just sent.
        userName = "prodUser" + num + "@EXAMPLE";
        psw = ShsCalculationUtils.getRandomCode(6, 6);
        ArrayList<Integer>  roles = new ArrayList<>();
        Log.i("----", "---roleID-" + roleID);
        roles.add(5385);
        // A synchronous SDK call; num is incremented and the listener is called only when the
        // error code is 0.
        VMSSDKResponse<Void> response = mTPContext.createAccount(userName, psw, roles);
        if(response.getErrCode()==0){
            Toast.makeText(activity, "创建子账号成功", Toast.LENGTH_SHORT).show();
            num++;
            listener.success();
        } else {
            Toast.makeText(activity, "创建子账号失败", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * 绑定账号
     */
    public void upAccount(Context context, String username, String psw, BaseSuccessListener    listener){
        // Sends the given credentials together with fixed project, role and platform values.
        // Success shows the same text as activationDevice.
        Map<String, Object> map  = new HashMap<>();
        map.put("account", username);
        map.put("password", psw);
        map.put("accountType", 1);
        map.put("projectId", "566");
        map.put("roleId", 4565);
        map.put("projectName", "示例项目");
        map.put("platformType", "TP");
        loadNetData(context, WebRepository.getWebService().addMachineAccount(factoryParameter(context,map)), model -> {
            if(model.isSuccess()) {
                ToastUtils.showLong("设备已激活");
                if(listener != null){
                    listener.success();
                }
            }else {
                ToastUtils.showLong(model.getMessage());
            }
        });

    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    /**
     * Returns the live list itself, which requestTPDevices later clears and refills.
     */
    public List<VMSSDKDevice> getTpDeviceList() {
        return tpDeviceList;
    }

    public List<MonitorDeviceListModel.ResultBean> getmDeviceList() {
        return mDeviceList;
    }

    public List<MonitorHomeBannerViewModel.ResultBean.RecordsBean> getBannerList() {
        return bannerList;
    }

}
