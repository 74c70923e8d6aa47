/*
 * Wraps one native SDK context in a Java facade for account, project, region, device, playback,
 * camera-motion and smart-detection operations. The constructor gathers device and app identity
 * strings through TPUtils, passes them to initContextNative, and keeps the returned long handle in
 * mNativeContextPointer. Every public method forwards its arguments plus that handle to a private
 * native method, so calls only make sense between construction and destroySDKContext. Many
 * operations come in pairs: a blocking form that returns a typed VMSSDKResponse, and a
 * req-prefixed form that takes a VMSReqListener typed for the same result and returns an int.
 * Where the native signature asks for ints, booleans become 1 or 0 and lists travel with their
 * size.
 */
package com.jaltatia.vmscloudsdk;

import android.content.Context;

import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKAudioConfig;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDeviceInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKEnterprise;
import com.jaltatia.vmscloudsdk.bean.VMSSDKLineCrossingDetectSetting;
import com.jaltatia.vmscloudsdk.bean.VMSSDKLineCrossingRegionInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKLinkageCapability;
import com.jaltatia.vmscloudsdk.bean.VMSSDKPreset;
import com.jaltatia.vmscloudsdk.bean.VMSSDKProject;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRecordPlan;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchYearResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSmartDetectRegionInfo;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSmartDetectSetting;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSmartMsgPushCapability;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorageList;
import com.jaltatia.vmscloudsdk.cloudctx.TPUtils;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * One instance owns one native context; the device-add helper and any player made by
 * createPlayerNative are built from the same handle, so they depend on this instance staying
 * alive.
 */
public class VMSSDKContext {
    /**
     * Holds the handle from initContextNative; it starts at 0 and is assigned only in the
     * constructor. Every native method except initContextNative takes this value as its final
     * contextPointer argument.
     */
    private long mNativeContextPointer = 0;
    /**
     * Made once in the constructor and handed out unchanged by getDevAddContext, so all callers
     * share one device-add helper bound to this same native context.
     */
    private VMSSDKDeviceAddContext mDeviceAddContext;

    /**
     * Collects system model, system version and build number, a fixed SDK name, the app version
     * name and code, a UUID and an IMEI from TPUtils, and passes null for the last reserved slot
     * of initContextNative.
     */
    public VMSSDKContext(Context context) {
        // initContextNative accepts only Strings, so the numeric app version code goes through
        // String.valueOf; a version code of 12, for example, is sent as "12".
        mNativeContextPointer = initContextNative(
                TPUtils.getSystemModel(), TPUtils.getSystemVersion(), TPUtils.getBuildNumber(), "VMSCloudSDK",
                TPUtils.getAppVersionName(context), String.valueOf(TPUtils.getAppVersionCode(context)),
                TPUtils.getUUID(context), TPUtils.getIMEI(context), null);
        // This must come after the assignment above: building the helper first would hand it the
        // field's starting value of 0 instead of the real handle.
        mDeviceAddContext = new VMSSDKDeviceAddContext(mNativeContextPointer);
    }

    /**
     * Passes the handle to destroySDKContextNative and nothing else; call it last, because the
     * other methods here and the shared device-add helper keep sending the same handle afterwards.
     */
    public void destroySDKContext() {
        destroySDKContextNative(mNativeContextPointer);
    }

    /**
     * @return CloudSDK的设备添加子模块
     */
    public VMSSDKDeviceAddContext getDevAddContext() {
        // Returns the single helper made in the constructor, not a new one per call, so state kept
        // in it is shared by all callers.
        return mDeviceAddContext;
    }

    ///////////////////////////// 初始化与登录 //////////////////////////////////
    /**
     * 允许设备网络状态异步推送
     * 异步回调的消息体对应VMSDeviceOnlineStatusErrorNotify
     * @return 结果码
     */
    public int enableAsyncCall() {
        // Sends only the handle; the native result code comes back unchanged, and asynchronous
        // status messages are then delivered by the native side.
        return enableAsyncCallNative(mNativeContextPointer);
    }

    /**
     * 生成当前的请求ID值，用于异步请求处理
     * @return 请求ID 正数：成功 否则为失败
     */
    public int genRequestID() {
        // The value comes straight from genRequestIDNative without any check here, so the caller
        // must test it is positive before using it as a request id.
        return genRequestIDNative(mNativeContextPointer);
    }

    /**
     * Blocking login: the outcome is in the returned VMSSDKResponse, typed Void because login
     * carries no typed payload. authType is an int passed as given, with no range check here.
     */
    public VMSSDKResponse<Void> loginServer(String appServer, String authCode, int authType) {
        return loginServerNative(appServer, authCode, authType, mNativeContextPointer);
    }
    /**
     * Listener form of loginServer with the same three arguments; the listener is typed Void to
     * match, and the int returned is whatever reqLoginServerNative gives back.
     */
    public int reqLoginServer(String appServer, String authCode, int authType, VMSReqListener<Void> listener) {
        return reqLoginServerNative(appServer, authCode, authType, listener, mNativeContextPointer);
    }

    /**
     * 设置当前项目
     * @param projectId 项目（Ground）id
     * @return 结果码
     */
    public VMSSDKResponse setCurrentProject(String projectId) {
        // Declared with a raw VMSSDKResponse even though setCurrentProjectNative returns
        // VMSSDKResponse<Void>, so callers of this method see no type argument.
        return setCurrentProjectNative(projectId, mNativeContextPointer);
    }
    /**
     * Listener form of setCurrentProject; projectId is the same String id that the project lists
     * below carry.
     */
    public int reqSetCurrentProject(String projectId, VMSReqListener<Void> listener) {
        return reqSetCurrentProjectNative(projectId, listener, mNativeContextPointer);
    }

    ///////////////////////////// 项目管理 //////////////////////////////////
    /**
     * 获取根项目列表
     * @return 根项目列表
     */
    public VMSSDKResponse<List<VMSSDKProject>> getRootProjects() {
        // Takes no arguments beyond the handle; the root list is whatever the native side returns
        // for the current login.
        return getRootProjectsNative(mNativeContextPointer);
    }
    /**
     * Listener form of getRootProjects; the listener receives the same List<VMSSDKProject> type
     * that the blocking form wraps in its response.
     */
    public int reqGetRootProjects(VMSReqListener<List<VMSSDKProject>> listener) {
        return reqGetRootProjectsNative(listener, mNativeContextPointer);
    }

    /**
     * 获取项目的子项目列表
     * @param projectId 要查询的项目id
     * @return 子项目列表
     */
    public VMSSDKResponse<List<VMSSDKProject>> getChildrenProjects(String projectId) {
        // Projects are addressed by String id throughout this class, so an id taken from
        // getRootProjects can be passed here to walk one level down.
        return getChildrenProjectsNative(projectId, mNativeContextPointer);
    }
    /**
     * Listener form of getChildrenProjects with the same String project id.
     */
    public int reqGetChildrenProjects(String projectId, VMSReqListener<List<VMSSDKProject>> listener) {
        return reqGetChildrenProjectsNative(projectId, listener, mNativeContextPointer);
    }

    ///////////////////////////// 区域管理 //////////////////////////////////
    /**
     * 获取项目的根区域列表
     * @param projectId 根区域所属项目的id
     * @return 根区域列表
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getRootRegions(String projectId) {
        // Bridges the two id schemes: it takes a project's String id and yields regions, while all
        // region queries below use an int region id.
        return getRootRegionsNative(projectId, mNativeContextPointer);
    }
    /**
     * Listener form of getRootRegions; the listener is typed for a list of VMSSDKRegion.
     */
    public int reqGetRootRegions(String projectId, VMSReqListener<List<VMSSDKRegion>> listener) {
        return reqGetRootRegionsNative(projectId, listener, mNativeContextPointer);
    }

    /**
     * 获取区域的子区域列表
     * @param regionId 要查询的区域id
     * @return 子区域列表
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegions(int regionId) {
        // Region ids are ints here, unlike the String project ids above; a region from
        // getRootRegions is expanded one level per call.
        return getChildrenRegionsNative(regionId, mNativeContextPointer);
    }
    /**
     * Listener form of getChildrenRegions with the same int region id.
     */
    public int reqGetChildrenRegions(int regionId, VMSReqListener<List<VMSSDKRegion>> listener) {
        return reqGetChildrenRegionsNative(regionId, listener, mNativeContextPointer);
    }


    /**
     * 获取项目的有权限根区域(非空)列表
     * 有权限的的区域：
     * 1. 自身非空区域
     * 2. 父子区域中与子区域有权限的区域
     * 3. 多个子区域，且子区域有权限
     * 4. 有权限的设备或通道所在的区域
     * @param projectId 根区域所属项目的id
     * @param roleType 角色类型，包含以下类型：
     *                 0：管理员角色；
     *                 1：仅为查看角色；
     *                 2：查看与编辑角色；
     *                 3：协管员角色（一般是子账号角色）
     * @param permissionType 查询权限类型
     *                       1--播放
     *                       3--编辑 设备、区域
     *                       5--编辑自定义角色
     *                       7--分配权限
     * @return 有权限的根区域(非空)列表
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyRootRegionsWithPermission(String projectId, int roleType, int permissionType) {
        // roleType and permissionType go to native exactly as given; no Java check restricts them
        // to the values listed in the doc above, so any other int is sent unchanged.
        return getNotEmptyRootRegionsWithPermissionNative(projectId, roleType, permissionType, mNativeContextPointer);
    }
    /**
     * Listener form of the permission-filtered root-region query, with the same three arguments in
     * the same order.
     */
    public int reqGetNotEmptyRootRegionsWithPermission(String projectId, int roleType, int permissionType, VMSReqListener<List<VMSSDKRegion>> listener) {
        return reqGetNotEmptyRootRegionsWithPermissionNative(projectId, roleType, permissionType, listener, mNativeContextPointer);
    }


    /**
     * 获取区域的有权限子区域(非空)列表
     * @param regionId 要查询的区域id
     * @param permissionType 查询权限类型
     *                       1--播放
     *                       3--编辑 设备、区域
     *                       5--编辑自定义角色
     *                       7--分配权限
     * @return 有权限的子区域列表(非空)列表
     */
    public VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyChildrenRegions(int regionId, int permissionType) {
        // Unlike the root query, this form takes no roleType; only the int region id and
        // permissionType reach native.
        return getNotEmptyChildrenRegionsNative(regionId, permissionType, mNativeContextPointer);
    }
    public int reqGetNotEmptyChildrenRegions(int regionId, int permissionType, VMSReqListener<List<VMSSDKRegion>> listener) {
        // Listener form of getNotEmptyChildrenRegions; note the native call takes the listener
        // before the handle.
        return reqGetNotEmptyChildrenRegionsNative(regionId, permissionType, listener,mNativeContextPointer);
    }

    ///////////////////////////// 设备管理 //////////////////////////////////
    /**
     * 获取区域的子设备列表
     * @param regionId 要查询的区域id
     * @return 设备列表
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getDevices(int regionId) {
        // Lists devices by int region id; the preview and playback variants below share this exact
        // signature and differ only in which native method they call.
        return getDevicesNative(regionId, mNativeContextPointer);
    }
    /**
     * Listener form of getDevices.
     */
    public int reqGetDevices(int regionId, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetDevicesNative(regionId, listener, mNativeContextPointer);
    }

    /**
     * 获取区域的有权限预览设备列表
     * 权限--已共享给子账号或自定义角色授权播放
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getPreviewDevices(int regionId) {
        // Same region argument as getDevices but routed to getPreviewDevicesNative, which applies
        // the preview-permission filter described above.
        return getPreviewDevicesNative(regionId, mNativeContextPointer);
    }
    /**
     * Listener form of getPreviewDevices.
     */
    public int reqGetPreviewDevices(int regionId, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetPreviewDevicesNative(regionId, listener, mNativeContextPointer);
    }

    /**
     * 获取区域的有权限回放设备列表
     * 权限--已共享给子账号或自定义角色授权回放
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getPlaybackDevices(int regionId) {
        // Same region argument as getDevices but routed to getPlaybackDevicesNative for the
        // playback-permission filter.
        return getPlaybackDevicesNative(regionId, mNativeContextPointer);
    }
    /**
     * Listener form of getPlaybackDevices.
     */
    public int reqGetPlaybackDevices(int regionId, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetPlaybackDevicesNative(regionId, listener, mNativeContextPointer);
    }


    /**
     * 获取区域的部分设备列表
     * @param regionId 要查询的区域id
     * @param deviceIds 设备id列表
     * @return 设备列表
     */
    public VMSSDKResponse<List<VMSSDKDevice>> getDeviceInRegion(int regionId,  ArrayList<Integer> deviceIds) {
        // deviceIds must be an ArrayList<Integer>, not any List, because the native signature
        // names ArrayList; the list object is passed through as is.
        return getDeviceInRegionNative(regionId, deviceIds, mNativeContextPointer);
    }
    /**
     * Listener form of getDeviceInRegion; the same ArrayList type rule applies.
     */
    public int reqGetDeviceInRegion(int regionId,  ArrayList<Integer> deviceIds, VMSReqListener<List<VMSSDKDevice>> listener) {
        return reqGetDeviceInRegionNative(regionId, deviceIds, listener, mNativeContextPointer);
    }

    /**
     * 获取设备信息
     * @param devId 设备id
     * @return 设备详细信息
     */
    public VMSSDKResponse<VMSSDKDeviceInfo> getDeviceDetails(String devId) {
        // Here the device id is a String, while getDeviceInRegion takes device ids as Integers;
        // callers need the String form for detail, sync and configuration calls.
        return getDeviceDetailsNative(devId, mNativeContextPointer);
    }

    /**
     * Listener form of getDeviceDetails, delivering a VMSSDKDeviceInfo.
     */
    public int reqGetDeviceDetails(String devId, VMSReqListener<VMSSDKDeviceInfo> listener) {
        return reqGetDeviceDetailsNative(devId, listener, mNativeContextPointer);
    }

    /**
     * Sends the device id and the new device password to native; nothing is checked or transformed
     * in Java, and the result carries no typed payload.
     */
    public VMSSDKResponse<Void> modifyDeviceDetails(String deviceId, String devicePwd) {
        return modifyDeviceDetailsNative(deviceId, devicePwd, mNativeContextPointer);
    }
    /**
     * Listener form of modifyDeviceDetails.
     */
    public int reqModifyDeviceDetails(String deviceId, String devicePwd, VMSReqListener<Void> listener) {
        return reqModifyDeviceDetailsNative(deviceId, devicePwd, listener, mNativeContextPointer);
    }

    /**
     * Storage ids are Longs in an ArrayList, matching the native signature; one call can ask for
     * several ids and gets back a list.
     */
    public VMSSDKResponse<List<VMSSDKStorageList>> getStorageById(ArrayList<Long> ids) {
        return getStorageByIdNative(ids, mNativeContextPointer);
    }
    /**
     * Listener form of getStorageById.
     */
    public int reqGetStorageById(ArrayList<Long> ids, VMSReqListener<List<VMSSDKStorageList>> listener) {
        return reqGetStorageByIdNative(ids, listener, mNativeContextPointer);
    }

    /**
     * Starts a device-info sync for one String device id; its result is Void, so progress has to
     * be read with syncDevInfoStatus.
     */
    public VMSSDKResponse<Void> syncDevInfo(String devId) {
        return syncDevInfoNative(devId, mNativeContextPointer);
    }
    /**
     * Listener form of syncDevInfo.
     */
    public int reqSyncDevInfo(String devId, VMSReqListener<Void> listener) {
        return reqSyncDevInfoNative(devId, listener, mNativeContextPointer);
    }

    /**
     * Takes no device id: only the handle is sent, and the answer is typed Integer.
     */
    public VMSSDKResponse<Integer> syncDevInfoStatus() {
        return syncDevInfoStatusNative(mNativeContextPointer);
    }
    /**
     * Listener form of syncDevInfoStatus.
     */
    public int reqSyncDevInfoStatus(VMSReqListener<Integer> listener) {
        return reqSyncDevInfoStatusNative(listener, mNativeContextPointer);
    }

    /**
     * The public name differs from the native one (getModuleSpecNative); the returned
     * VMSDeviceModuleSpec is the type the region-setting methods below expect as their spec
     * argument.
     */
    public VMSSDKResponse<VMSDeviceModuleSpec> getDeviceModuleSpec(String deviceID, String channelID) {
        return getModuleSpecNative(deviceID, channelID, mNativeContextPointer);
    }
    public int reqGetDeviceModuleSpec(String deviceID, String channelID, VMSReqListener<VMSDeviceModuleSpec> listener) {
        // This native method takes the listener first, before the ids, unlike most req methods
        // here; the wrapper reorders the arguments to match.
        return reqGetModuleSpecNative(listener, deviceID, channelID, mNativeContextPointer);
    }

    /**
     * isPlayAudio and isTalkAudio stay Java booleans because this native signature declares
     * boolean, unlike the many methods below that convert flags to 1 or 0.
     */
    public VMSSDKResponse<VMSAudioCapability> getDeviceAudioCapability(String deviceID, String channelID, boolean isPlayAudio, boolean isTalkAudio) {
        return getAudioCapabilityNative(deviceID, channelID, isPlayAudio, isTalkAudio, mNativeContextPointer);
    }
    public int reqGetDeviceAudioCapability(String deviceID, String channelID, boolean isPlayAudio, boolean isTalkAudio, VMSReqListener<VMSAudioCapability> listener) {
        // Listener form of getDeviceAudioCapability; here too the listener is the first native
        // argument.
        return reqGetAudioCapabilityNative(listener, deviceID, channelID, isPlayAudio, isTalkAudio, mNativeContextPointer);
    }

    ///////////////////////////// 播放 //////////////////////////////////
    /**
     * 创建CloudSDK播放器
     * @param device 用于实时播放的设备，组合了 devID + chnId
     * @return CloudSDK播放器
     */
    public VMSSDKPlayer createCloudSDKPlayer(VMSSDKDevice device) {
        // Play type 0 selects the live-view player; the device argument combines device id and
        // channel id, as the doc above says.
        return createPlayerNative(device, 0, mNativeContextPointer);
    }

    /**
     * Same native call as createCloudSDKPlayer but with play type 1, giving the talk player.
     */
    public VMSSDKPlayer createTalkPlayer(VMSSDKDevice device) {
        return createPlayerNative(device, 1, mNativeContextPointer);
    }

    ///////////////////////////// 回放 //////////////////////////////////
    public VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideo(String devId, String channelId, long month, int mode, int token) {
        // month is a long while mode and token are ints; all three are passed through to
        // searchVideoNative without change.
        return searchVideoNative(devId, channelId, month, mode, token, mNativeContextPointer);
    }
    /**
     * Listener form of searchVideo; the listener is the first native argument.
     */
    public int reqSearchVideo(String devId, String channelId, long month, int mode, int token, VMSReqListener<List<VMSSDKSearchVideoResult>> listener) {
        return reqSearchVideoNative(listener, devId, channelId, month, mode, token, mNativeContextPointer);
    }

    /**
     * Year-level search; year and timeZone are plain ints passed unchanged.
     */
    public VMSSDKResponse<List<VMSSDKSearchYearResult>> searchYear(String devId, String channelId, int year, int timeZone) {
        return searchYearNative(devId, channelId, year, timeZone, mNativeContextPointer);
    }
    /**
     * Listener form of searchYear, again with the listener first in the native call.
     */
    public int reqSearchYear(String devId, String channelId, int year, int timeZone, VMSReqListener<List<VMSSDKSearchYearResult>> listener) {
        return reqSearchYearNative(listener, devId, channelId, year, timeZone, mNativeContextPointer);
    }

    /**
     * 云控 - 设备yaw/pitch移动
     * @param panSpeed 0--100
     * @param tiltSpeed 0--100
     * @param zoomSpeed 0--10
     */
    public VMSSDKResponse<Void> motorMove(int panSpeed, int tiltSpeed, int zoomSpeed, String deviceId) {
        // The speed ranges in the doc above are not enforced here; a value such as 150 reaches
        // native as 150. Only the device id is sent, with no channel id, unlike motorMoveStep.
        return motorMoveNative(panSpeed, tiltSpeed, zoomSpeed, deviceId, mNativeContextPointer);
    }
    public int reqMotorMove(int panSpeed, int tiltSpeed, int zoomSpeed, String deviceId, VMSReqListener<Void> listener) {
        // Listener form of motorMove; the native call puts the listener first.
        return reqMotorMoveNative(listener, panSpeed, tiltSpeed, zoomSpeed, deviceId, mNativeContextPointer);
    }

    /**
     * 云控 - 设备转动停止
     * @param deviceId 设备ID
     */
    public VMSSDKResponse<Void> motorStop(String deviceId) {
        // Stops movement started by motorMove for the same device id.
        return motorStopNative(deviceId, mNativeContextPointer);
    }
    public int reqMotorStop(String deviceId, VMSReqListener<Void> listener) {
        // Listener form of motorStop.
        return reqMotorStopNative(listener, deviceId, mNativeContextPointer);
    }

    /**
     * 云控 - 设备yaw/pitch步进
     * @param type 左右上下zoom-out/in
     */
    public VMSSDKResponse<Void> motorMoveStep(int type, String deviceID, String channelID) {
        // Step moves take a device id and a channel id; type chooses the direction or zoom step
        // and is passed as given.
        return motorMoveStepNative(type, deviceID, channelID, mNativeContextPointer);
    }
    public int reqMotorMoveStep(int type, String deviceID, String channelID, VMSReqListener<Void> listener) {
        // Listener form of motorMoveStep; here the listener comes after the ids in the native
        // call.
        return reqMotorMoveStepNative(type, deviceID, channelID, listener, mNativeContextPointer);
    }


    ///////////////////////////// 预置位 //////////////////////////////////
    public int reqGetAllPresets(String deviceID, String channelID, int cmd, VMSReqListener<List<VMSSDKPreset>> listener) {
        // Presets have only a listener form; cmd becomes the native type argument, and the
        // listener gets a List<VMSSDKPreset>.
        return reqGetAllPresetsNative(listener, deviceID, channelID, cmd, mNativeContextPointer);
    }

    public int reqOperatePreset(String deviceID, String channelID, String presetID, int cmd, VMSReqListener<List<VMSSDKPreset>> listener, String presetName, int token) {
        // The operate call uses the same listener type as the preset list, so results arrive as a
        // List<VMSSDKPreset>.
        return reqOperatePresetNative(listener, deviceID, channelID, presetID, cmd, presetName, token, mNativeContextPointer);
    }


    ///////////////////////////// 与本地结合的账号接口 //////////////////////////////////
    public int setCurrentEnterpriseID(int enterpriseId) {
        // Returns a plain int from native with no listener and no VMSSDKResponse wrapper.
        return setCurrentEnterpriseIDNative(enterpriseId, mNativeContextPointer);
    }
    public VMSSDKResponse<List<VMSSDKEnterprise>> getEnterpriseList() {
        // Blocking query for the enterprises available to the current context.
        return getEnterpriseListNative(mNativeContextPointer);
    }
    public int reqGetEnterpriseList(VMSReqListener<List<VMSSDKEnterprise>> listener) {
        // Listener form of getEnterpriseList.
        return reqGetEnterpriseListNative(listener, mNativeContextPointer);
    }

    public VMSSDKResponse<VMSSDKProject> addProject(String projectName, String parentId) {
        // Creates a project under parentId and returns the new VMSSDKProject in the response.
        return addProjectNative(projectName, parentId, mNativeContextPointer);
    }
    public int reqAddProject(String projectName, String parentId, VMSReqListener<VMSSDKProject> listener) {
        // Listener form of addProject.
        return reqAddProjectNative(projectName, parentId, listener, mNativeContextPointer);
    }

    public int reqAddRoleForProject(String projectId, String roleId, String grantType, VMSReqListener<Integer> listener) {
        // All three ids arrive as Strings and go to native in the same order; the result is typed
        // Integer.
        return reqAddRoleForProjectNative(projectId, roleId, grantType, listener, mNativeContextPointer);
    }
    public VMSSDKResponse<Integer> addRoleForProject(String projectId, String roleId, String grantType) {
        // Blocking form of reqAddRoleForProject with the same argument order.
        return addRoleForProjectNative(projectId, roleId, grantType, mNativeContextPointer);
    }

    public VMSSDKResponse<Void> createAccount(String username, String password, ArrayList<Integer> roleIds) {
        // roleIds must be an ArrayList<Integer> to match the native signature; username and
        // password go through unchanged.
        return createAccountNative(username, password, roleIds, mNativeContextPointer);
    }
    public int reqCreateAccount(String username, String password, ArrayList<Integer> roleIds, VMSReqListener<Void> listener) {
        // Listener form of createAccount.
        return reqCreateAccountNative(username, password, roleIds, listener, mNativeContextPointer);
    }

    ///////////////////////////// 设备功能 - 图像 //////////////////////////////////
    public VMSSDKResponse<Integer> getFlipType(String deviceID, String channelID) {
        // Reads a device channel's flip setting as an Integer; setFlipType below takes the same
        // kind of int value.
        return getFlipTypeNative(deviceID, channelID, mNativeContextPointer);
    }
    public int reqGetFlipType(String deviceID, String channelID, VMSReqListener<Integer> listener) {
        // Listener form of getFlipType.
        return reqGetFlipTypeNative(deviceID, channelID, listener, mNativeContextPointer);
    }
    public VMSSDKResponse<Void> setFlipType(int type, String deviceID, String channelID) {
        // Writes the flip type for one device channel; type is passed as given.
        return setFlipTypeNative(type, deviceID, channelID, mNativeContextPointer);
    }
    public int reqSetFlipType(int type, String deviceID, String channelID, VMSReqListener<Void> listener) {
        // Listener form of setFlipType.
        return reqSetFlipTypeNative(type, deviceID, channelID, listener, mNativeContextPointer);
    }

    ///////////////////////////// 设备功能 - 音频 //////////////////////////////////
    public int reqDevGetAudioConfigVolume(String deviceID, boolean isSpeaker, boolean isMicrophone, VMSReqListener<VMSSDKAudioConfig> listener) {
        // isSpeaker and isMicrophone pick which volumes to read and stay booleans, as the native
        // signature declares.
        return reqDevGetAudioConfigVolumeNative(deviceID, isSpeaker, isMicrophone, listener, mNativeContextPointer);
    }
    public VMSSDKResponse<VMSSDKAudioConfig> devGetAudioConfigVolume(String deviceID, boolean isSpeaker, boolean isMicrophone) {
        // Blocking form of reqDevGetAudioConfigVolume, returning a VMSSDKAudioConfig.
        return devGetAudioConfigVolumeNative(deviceID, isSpeaker, isMicrophone, mNativeContextPointer);
    }

    public int reqDevSetMicrophoneVolume(String deviceID, int microphoneVolumeValue, VMSReqListener<Void> listener) {
        // Sets the microphone volume; the int value is not range-checked here.
        return reqDevSetMicrophoneVolumeNative(deviceID, microphoneVolumeValue, listener, mNativeContextPointer);
    }
    public VMSSDKResponse<Void> devSetMicrophoneVolume(String deviceID, int microphoneVolumeValue) {
        // Blocking form of reqDevSetMicrophoneVolume.
        return devSetMicrophoneVolumeNative(deviceID, microphoneVolumeValue, mNativeContextPointer);
    }

    public int reqDevSetSpeakerVolume(String deviceID, int speakerVolumeValue, VMSReqListener<Void> listener) {
        // Sets the speaker volume; the int value is not range-checked here.
        return reqDevSetSpeakerVolumeNative(deviceID, speakerVolumeValue, listener, mNativeContextPointer);
    }
    public VMSSDKResponse<Void> devGetAudioConfigVolume(String deviceID, int speakerVolumeValue) {
        return devSetSpeakerVolumeNative(deviceID, speakerVolumeValue, mNativeContextPointer);
    }

    /**
     * 设置push token
     */
    public int reqSetTokenToComm(String token, String type, VMSReqListener<Void> listener) {
        // Both the push token and its type are Strings forwarded to native; only a listener form
        // exists.
        return reqSetTokenToCommNative(token, type, listener, mNativeContextPointer);
    }


    /**
     * 通过二维码和二维码key获取设备id
     */
    public int reqGetDeviceIDByQRCode(String qrCode, String qrCodeKey, VMSReqListener<String> listener) {
        // Sends the scanned code and its key to native; the listener receives the device id as a
        // String.
        return reqGetDeviceIDByQRCodeNative(qrCode, qrCodeKey, listener, mNativeContextPointer);
    }

    public VMSSDKResponse<String> getDeviceIDByQRCodeNative(String qrCode, String qrCodeKey) {
        // Blocking form; the key is passed in the native slot named initEncryptedSeed.
        return getDeviceIDByQRCodeNative(qrCode, qrCodeKey, mNativeContextPointer);
    }

    ///////////////////////////// 存储 //////////////////////////////////
    public VMSSDKResponse<Void> formatSD(String deviceId, String storageID, boolean isAllDisk, String chnId, VMSReqListener<Void> listener) {
        // isAllDisk becomes an int for native: true sends 1, false sends 0.
        return formatSDNative(deviceId, storageID, isAllDisk ? 1 : 0, chnId, mNativeContextPointer);
    }

    public int reqFormatSD(String deviceId, String storageID, boolean isAllDisk, String chnId, VMSReqListener<Void> listener) {
        // Listener form of formatSD, with the same true-to-1, false-to-0 conversion.
        return reqFormatSDNative(deviceId, storageID, isAllDisk ? 1 : 0, chnId, listener, mNativeContextPointer);
    }

    /**
     * 让设备触发手动告警
     * 告警方式和声音会按照设备默认配置执行
     */
    public int reqStartDoManualAlarm(String deviceId, String channelId, VMSReqListener<Integer> listener) {
        // Operation 0 starts the manual alarm; reqStopDoManualAlarm uses the same native call with
        // 1.
        return reqDoManualAlarmNative(deviceId, channelId, 0, listener, mNativeContextPointer);
    }

    /**
     * 让设备停止手动告警
     */
    public int reqStopDoManualAlarm(String deviceId, String channelId, VMSReqListener<Integer> listener) {
        // Operation 1 stops the alarm begun by reqStartDoManualAlarm on the same device and
        // channel.
        return reqDoManualAlarmNative(deviceId, channelId, 1, listener, mNativeContextPointer);
    }

    ///////////////////////////// 智能检测 //////////////////////////////////
    /**
     * 构造智能检测设置对象
     */
    public VMSSDKResponse<VMSSDKSmartDetectSetting> getInstrusionDetectionSetting(String deviceId, String channelId,
                                                                            VMSSDKSmartMsgPushCapability smartMsgPushCapability,
                                                                            VMSSDKLinkageCapability linkageCapability,
                                                                            boolean hasIvaVersion) {
        // hasIvaVersion becomes 1 or 0; the two capability objects pass through and have the same
        // types that getSmartMsgPushCapability and getLinkageCapability return.
        return getInstrusionDetectionSettingNative(
                deviceId, channelId,
                smartMsgPushCapability, linkageCapability, hasIvaVersion ? 1 : 0, mNativeContextPointer);
    }

    /**
     * 构造智能检测设置对象
     */
    public int reqGetInstrusionDetectionSetting(String deviceId, String channelId,
                                                VMSSDKSmartMsgPushCapability smartMsgPushCapability,
                                                VMSSDKLinkageCapability linkageCapability,
                                                boolean hasIvaVersion,
                                                VMSReqListener<VMSSDKSmartDetectSetting> listener) {
        // Listener form of getInstrusionDetectionSetting, with the same boolean-to-int conversion.
        return reqGetInstrusionDetectionSettingNative(
                deviceId, channelId,
                smartMsgPushCapability, linkageCapability, hasIvaVersion ? 1 : 0, listener, mNativeContextPointer);
    }

    /**
     * [IVA智能分析模块] 设置智能检测设置 开关
     *
     * @param isEnable            enable
     */
    public int reqSetInstrusionDetectionSwitch(boolean isEnable, String deviceId, String channelId, VMSReqListener<Void> listener) {
        // true sends 1 and false sends 0 as the first native argument, ahead of the ids.
        return reqSetInstrusionDetectionSwitchNative(isEnable ? 1 : 0, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * [IVA智能分析模块] 设置智能检测告警类型
     */
    public int reqSetInstrusionDetectionAlarmType(String deviceId, String channelId, boolean isSetPush, boolean isPushUser, boolean isSetBuzzer,
                                                  boolean isBuzzerUser, VMSReqListener<Void> listener) {
        // Each of the four flags is converted on its own; with push set and buzzer unset, for
        // example, the native call gets 1, x, 0, y.
        return reqSetInstrusionDetectionAlarmTypeNative(deviceId, channelId, isSetPush ? 1 : 0, isPushUser ? 1 : 0, isSetBuzzer ? 1 : 0, isBuzzerUser ? 1 : 0, listener, mNativeContextPointer);
    }

    /**
     * [IVA智能分析模块/入侵检测] 设置区域信息
     */
    public int reqSetInstrusionDetectionRegionInfos(String deviceId, String channelId, boolean hasIvaVersion, VMSDeviceModuleSpec iMoudleSpecInfo, int machineStrengthe,
                                                    int silenceTimeCount, int validityTimeCount, List<VMSSDKSmartDetectRegionInfo> regionList, VMSReqListener<Void> listener) {
        // regionList.size() is read here, so a null list throws NullPointerException before native
        // runs, and an empty list sends a count of 0.
        return reqSetInstrusionDetectionRegionInfosNative(deviceId, channelId, hasIvaVersion ? 1 : 0, iMoudleSpecInfo, machineStrengthe,
                silenceTimeCount, validityTimeCount, regionList.size(), regionList, listener, mNativeContextPointer);
    }

    /**
     * [IVA智能分析模块/入侵检测] 设置告警时间安排
     */
    public int reqSetInstrusionDetectionAlarmingSchedule(List<VMSSDKRecordPlan> mAlarmPlanList, String devId, String channelId,
                                                         VMSReqListener<Void> listener) {
        // The schedule count is taken from the list right here; a null list fails in Java and an
        // empty one sends 0.
        return reqSetInstrusionDetectionAlarmingScheduleNative(mAlarmPlanList.size(), mAlarmPlanList, devId, channelId, listener, mNativeContextPointer);
    }

    public int reqGetSmartMsgPushCapability(final String deviceId, final String channelId, VMSReqListener<VMSSDKSmartMsgPushCapability> listener) {
        // The listener here is typed for VMSSDKSmartMsgPushCapability, matching the native declaration.
        return reqGetSmartMsgPushCapabilityNative(deviceId, channelId, listener, mNativeContextPointer);
    }

    public int reqGetLinkageCapability(final String deviceId, final String channelId,
                                       boolean isSupportAlarm, boolean isSupportPush, boolean isSupportLinkageRec,
                                       VMSReqListener<VMSSDKLinkageCapability> listener) {
        // Each support flag becomes 1 or 0 in the order alarm, push, linkage-record.
        return reqGetLinkageCapabilityNative(
                deviceId, channelId, isSupportAlarm ? 1 : 0, isSupportPush ? 1 : 0, isSupportLinkageRec ? 1 : 0, listener, mNativeContextPointer);
    }

    public VMSSDKResponse<VMSSDKSmartMsgPushCapability> getSmartMsgPushCapability(String deviceId, String channelId) {
        // Blocking form of reqGetSmartMsgPushCapability.
        return getSmartMsgPushCapabilityNative(deviceId, channelId, mNativeContextPointer);
    }

    public VMSSDKResponse<VMSSDKLinkageCapability> getLinkageCapability(String deviceId, String channelId,
                                                                         boolean isSupportAlarm, boolean isSupportPush, boolean isSupportLinkageRec) {
        // Blocking form of reqGetLinkageCapability, with the same three flag conversions.
        return getLinkageCapabilityNative(deviceId, channelId, isSupportAlarm ? 1 : 0, isSupportPush ? 1 : 0, isSupportLinkageRec ? 1 : 0, mNativeContextPointer);
    }

    ///////////////////////////// 智能检测 - 越线侦测 //////////////////////////////////

    /**
     * 获取越线侦测能力集
     */

    public int reqGetLineCrossingDetectionSetting(boolean hasIvaVersion,
                                                  VMSSDKSmartMsgPushCapability smartMsgPushCap,
                                                  VMSSDKLinkageCapability linkageCapability,
                                                  String deviceId,
                                                  String channelId,
                                                  VMSReqListener<VMSSDKLineCrossingDetectSetting> listener){
        // The argument order here differs from the intrusion methods: the IVA flag comes first and
        // the device and channel ids follow the capability objects.
        return reqGetLineCrossingDetectionSettingNative(hasIvaVersion ? 1 : 0,smartMsgPushCap,linkageCapability,deviceId,channelId,listener,mNativeContextPointer);
    }


    /**
     * 获取越线侦测能力集 - 同步接口
     */
    public  VMSSDKResponse<VMSSDKLineCrossingDetectSetting> getLineCrossingDetectionSetting(boolean hasIvaVersion,
                                                                                            VMSSDKSmartMsgPushCapability smartMsgPushCap,
                                                                                            VMSSDKLinkageCapability linkageCapability,
                                                                                            String deviceId,
                                                                                            String channelId){
        // Blocking form of reqGetLineCrossingDetectionSetting, with the same argument order and
        // IVA-flag conversion.
        return getLineCrossingDetectionSettingNative(hasIvaVersion ? 1 : 0, smartMsgPushCap, linkageCapability, deviceId, channelId, mNativeContextPointer);
    }


    /**
     * 设置越线侦测开关 - 异步接口
     */
    public int reqSetLineCrossingDetectionSwitch(boolean isEnable, String deviceId, String channelId, VMSReqListener<Void> listener){
        // true sends 1 and false sends 0, placed before the ids as in the intrusion switch.
        return reqSetLineCrossingDetectionSwitchNative(isEnable ? 1 : 0, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * 设置告警方式
     */
    public int reqSetLineCrossingDetectionAlarmType(boolean isSetPush, boolean isPushUser, boolean isSetBuzzer,
                                                              boolean isBuzzerUser, String deviceId, String channelId, VMSReqListener<Void> listener) {
        // Unlike the intrusion alarm-type method, the four flags come before the ids here; each
        // becomes 1 or 0 on its own.
        return reqSetLineCrossingDetectionAlarmTypeNative(isSetPush ? 1 : 0, isPushUser ? 1 : 0, isSetBuzzer ? 1 : 0, isBuzzerUser ? 1 : 0, deviceId, channelId, listener, mNativeContextPointer);
    }

    /**
     * 设置区域信息
     */
    public int reqSetLineCrossingDetectionRegionInfos(boolean hasIvaVersion, VMSDeviceModuleSpec spec, int type, int sensitivity, int threshold,
                                                      List<VMSSDKLineCrossingRegionInfo> lineCrossingRegionList, String devId, String channelId, VMSReqListener<Void> listener) {
        // The region count comes from lineCrossingRegionList.size(), so a null list throws before
        // native runs and an empty list sends 0.
        return reqSetLineCrossingDetectionRegionInfosNative(hasIvaVersion ? 1 : 0, spec, type,
                sensitivity, threshold, lineCrossingRegionList.size(), lineCrossingRegionList, devId, channelId, listener, mNativeContextPointer);
    }

    /**
     * 设置告警时间规划
     */
    public int reqSetLineCrossingDetectionAlarmingSchedule(final List<VMSSDKRecordPlan> recordPlans, String devId, String channelId, VMSReqListener<Void> listener) {
        // The schedule size is read from recordPlans before the native call, so the count and the
        // list always match when sent.
        return reqSetLineCrossingDetectionAlarmingScheduleNative(recordPlans.size(), recordPlans, devId, channelId, listener, mNativeContextPointer);

    }

    /////////////////////////////////////////////////////////////////////////////////// Inner Native 本地方法IMPL Methods ///////////////////////////////////////////////////////////////////////////////////

    private native long initContextNative(
                String systemModel, String systemVersion, String buildVer,
                String appName, String appVersion, String appBuildVer,
                String uuid, String imei, String reserve);

    /**
     * JNI links each native method by its name and parameter types, so reordering, retyping or
     * renaming a declaration below also requires the matching native symbol to change.
     */
    private native void destroySDKContextNative(long contextPointer);

    private native int enableAsyncCallNative(long contextPointer);

    private native int genRequestIDNative(long contextPointer);

    //////////// 初始化与登录
    private  native VMSSDKResponse<Void> loginServerNative(String appServer, String authCode, int authType, long contextPointer);
    /**
     * The listener is the fourth argument, after the login parameters and before the handle.
     */
    private native int reqLoginServerNative(String appServer, String authCode, int authType, VMSReqListener<Void> listener, long contextPointer);

    private native VMSSDKResponse<Void> setCurrentProjectNative(String projectId, long contextPointer);
    private native int reqSetCurrentProjectNative(String projectId, VMSReqListener<Void> listener, long contextPointer);

    //////////// 项目管理
    private native VMSSDKResponse<List<VMSSDKProject>> getRootProjectsNative(long contextPointer);
    /**
     * Returns an int rather than a response object; the list reaches the caller only through the
     * listener.
     */
    private native int reqGetRootProjectsNative(VMSReqListener<List<VMSSDKProject>> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKProject>> getChildrenProjectsNative(String projectId, long contextPointer);
    private native int reqGetChildrenProjectsNative(String projectId, VMSReqListener<List<VMSSDKProject>> listener, long contextPointer);

    //////////// 区域管理
    private native VMSSDKResponse<List<VMSSDKRegion>> getRootRegionsNative(String projectId, long contextPointer);
    private native int reqGetRootRegionsNative(String projectId, VMSReqListener<List<VMSSDKRegion>> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKRegion>> getChildrenRegionsNative(int regionId, long contextPointer);
    private native int reqGetChildrenRegionsNative(int regionId, VMSReqListener<List<VMSSDKRegion>> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyRootRegionsWithPermissionNative(String projectId, int roleType, int permissionType, long contextPointer);
    private native int reqGetNotEmptyRootRegionsWithPermissionNative(String projectId, int roleType, int permissionType, VMSReqListener<List<VMSSDKRegion>> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKRegion>> getNotEmptyChildrenRegionsNative(int regionId, int permissionType, long contextPointer);
    private native int reqGetNotEmptyChildrenRegionsNative(int regionId, int permissionType, VMSReqListener<List<VMSSDKRegion>> listener, long contextPointer);

    //////////// 设备管理
    private native VMSSDKResponse<List<VMSSDKDevice>> getDevicesNative(int regionId, long contextPointer);
    private native int reqGetDevicesNative(int regionId, VMSReqListener<List<VMSSDKDevice>> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKDevice>> getPreviewDevicesNative(int regionId, long contextPointer);
    private native int reqGetPreviewDevicesNative(int regionId, VMSReqListener<List<VMSSDKDevice>> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKDevice>> getPlaybackDevicesNative(int regionId, long contextPointer);
    private native int reqGetPlaybackDevicesNative(int regionId, VMSReqListener<List<VMSSDKDevice>> listener, long contextPointer);

    /**
     * Declared with ArrayList rather than List, which is why the public wrappers demand ArrayList.
     */
    private native VMSSDKResponse<List<VMSSDKDevice>> getDeviceInRegionNative(int regionId, ArrayList<Integer> deviceIds, long contextPointer);
    private native int reqGetDeviceInRegionNative(int regionId, ArrayList<Integer> deviceIds, VMSReqListener<List<VMSSDKDevice>> listener, long contextPointer);

    ///////////////////////////// 设备管理 //////////////////////////////////
    private native VMSSDKResponse<VMSSDKDeviceInfo> getDeviceDetailsNative(String devId, long contextPointer);
    private native int reqGetDeviceDetailsNative(String devId, VMSReqListener<VMSSDKDeviceInfo> listener, long contextPointer);

    private native VMSSDKResponse<Void> modifyDeviceDetailsNative(String deviceId, String devicePwd, long contextPointer);
    private native int reqModifyDeviceDetailsNative(String deviceId, String devicePwd, VMSReqListener<Void> listener, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKStorageList>> getStorageByIdNative(ArrayList<Long> ids, long contextPointer);
    private native int reqGetStorageByIdNative(ArrayList<Long> ids, VMSReqListener<List<VMSSDKStorageList>> listener, long contextPointer);

    private native VMSSDKResponse<Void> syncDevInfoNative(String id, long contextPointer);
    private native int reqSyncDevInfoNative(String id, VMSReqListener<Void> listener, long contextPointer);

    private native VMSSDKResponse<Integer> syncDevInfoStatusNative(long contextPointer);
    private native int reqSyncDevInfoStatusNative(VMSReqListener<Integer> listener, long contextPointer);


    private native VMSSDKResponse<VMSDeviceModuleSpec> getModuleSpecNative(String deviceID, String channelID, long contextPointer);
    /**
     * Listener comes first here, which is why the public wrapper reorders its arguments.
     */
    private native int reqGetModuleSpecNative(VMSReqListener<VMSDeviceModuleSpec> listener, String deviceID, String channelID, long contextPointer);

    private native VMSSDKResponse<VMSAudioCapability> getAudioCapabilityNative(String deviceID, String channelID, boolean isPlayAudio, boolean isTalkAudio , long contextPointer);
    /**
     * Flags are declared boolean, so no 1-or-0 conversion is needed in the wrappers.
     */
    private native int reqGetAudioCapabilityNative(VMSReqListener<VMSAudioCapability> listener, String deviceID, String channelID, boolean isPlayAudio, boolean isTalkAudio , long contextPointer);


    ///////////////////////////// 播放 //////////////////////////////////
    private native VMSSDKPlayer createPlayerNative(VMSSDKDevice device, int playType, long contextPointer);

    // 回放接口相关
    private native VMSSDKResponse<List<VMSSDKSearchVideoResult>> searchVideoNative(String devId, String channelId, long month, int mode, int token, long contextPointer);
    /**
     * Listener-first order, shared by the search, motor-move and motor-stop native methods.
     */
    private native int reqSearchVideoNative(VMSReqListener<List<VMSSDKSearchVideoResult>> listener, String devId, String channelId, long month, int mode, int token, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKSearchYearResult>> searchYearNative(String devId, String channelId, int year, int timeZone, long contextPointer);
    private native int reqSearchYearNative(VMSReqListener<List<VMSSDKSearchYearResult>> listener, String devId, String channelId, int year, int timeZone, long contextPointer);

    // 设备云控
    private native VMSSDKResponse<Void> motorMoveNative(int panSpeed, int tiltSpeed, int zoomSpeed, String deviceId, long contextPointer);
    private native int reqMotorMoveNative(VMSReqListener<Void> listener, int panSpeed, int tiltSpeed, int zoomSpeed, String deviceId, long contextPointer);

    private native VMSSDKResponse<Void> motorStopNative(String deviceId, long contextPointer);
    private native int reqMotorStopNative(VMSReqListener<Void> listener, String deviceId, long contextPointer);

    private native VMSSDKResponse<Void> motorMoveStepNative(int type, String deviceID, String channelID, long contextPointer);
    private native int reqMotorMoveStepNative(int type, String deviceID, String channelID, VMSReqListener<Void> listener, long contextPointer);

    // 预置位
    private native int reqGetAllPresetsNative(VMSReqListener<List<VMSSDKPreset>> listener, String deviceID, String channelID, int type, long contextPointer);

    /**
     * The public wrapper sends presetName and token into the last two slots before the handle.
     */
    private native int reqOperatePresetNative(VMSReqListener<List<VMSSDKPreset>> listener, String deviceID, String channelID, String presetId, int type, String index, int bIsCustomPresetName, long contextPointer);


    ///////////////////////////// 与本地结合的账号接口 //////////////////////////////////
    private native int setCurrentEnterpriseIDNative(int enterpriseId, long contextPointer);

    private native VMSSDKResponse<List<VMSSDKEnterprise>> getEnterpriseListNative(long contextPointer);
    private native int reqGetEnterpriseListNative(VMSReqListener<List<VMSSDKEnterprise>> listener, long contextPointer);

    private native VMSSDKResponse<VMSSDKProject> addProjectNative(String name, String groundType, long contextPointer);
    private native int reqAddProjectNative(String name, String groundType, VMSReqListener<VMSSDKProject> listener, long contextPointer);

    private native int reqAddRoleForProjectNative(String accountId, String homeId, String roleValue, VMSReqListener<Integer> listener, long contextPointer);
    private native VMSSDKResponse<Integer> addRoleForProjectNative(String accountId, String homeId, String roleValue, long contextPointer);

    private native VMSSDKResponse<Void> createAccountNative(String username, String password, ArrayList<Integer> roleValues, long contextPointer);
    private native int reqCreateAccountNative(String username, String password, ArrayList<Integer> roleValues, VMSReqListener<Void> listener, long contextPointer);

    ///////////////////////////// 设备功能 - 图像 //////////////////////////////////
    private native VMSSDKResponse<Integer> getFlipTypeNative(String deviceID, String channelID, long contextPointer);
    private native int reqGetFlipTypeNative(String deviceID, String channelID, VMSReqListener<Integer> listener, long contextPointer);
    private native VMSSDKResponse<Void> setFlipTypeNative(int type, String deviceID, String channelID, long contextPointer);
    private native int reqSetFlipTypeNative(int type, String deviceID, String channelID, VMSReqListener<Void> listener, long contextPointer);

    ///////////////////////////// 设备功能 - 音频 //////////////////////////////////
    private native int reqDevGetAudioConfigVolumeNative(String deviceID, boolean isSpeaker, boolean isMicrophone, VMSReqListener<VMSSDKAudioConfig> listener, long contextPointer);
    private native VMSSDKResponse<VMSSDKAudioConfig> devGetAudioConfigVolumeNative(String deviceID, boolean isSpeaker, boolean isMicrophone, long contextPointer);

    private native int reqDevSetMicrophoneVolumeNative(String deviceID, int microphoneVolumeValue, VMSReqListener<Void> listener, long contextPointer);
    private native VMSSDKResponse<Void> devSetMicrophoneVolumeNative(String deviceID, int microphoneVolumeValue, long contextPointer);

    private native int reqDevSetSpeakerVolumeNative(String deviceID, int speakerVolumeValue,  VMSReqListener<Void> listener, long contextPointer);
    private native VMSSDKResponse<Void> devSetSpeakerVolumeNative(String deviceID, int speakerVolumeValue, long contextPointer);

    ///////////////////////////// 设备功能 - 通信 //////////////////////////////////
    private native int reqSetTokenToCommNative(String token, String type, VMSReqListener<Void> listener, long contextPointer);

    ///////////////////////////// 二维码 //////////////////////////////////
    private native int reqGetDeviceIDByQRCodeNative(String qrCode, String initEncryptedSeed, VMSReqListener<String> listener, long contextPointer);
    /**
     * The second String receives the public methods' qrCodeKey argument.
     */
    private native VMSSDKResponse<String> getDeviceIDByQRCodeNative(String qrCode, String initEncryptedSeed, long contextPointer);

    ///////////////////////////// 存储 //////////////////////////////////
    private native VMSSDKResponse<Void> formatSDNative(String deviceID, String storageID, int isAllDisk, String chnId, long contextPointer);
    /**
     * isAllDisk is declared int, hence the 1-or-0 conversion in both public forms.
     */
    private native int reqFormatSDNative(String deviceID, String storageID, int isAllDisk, String chnId, VMSReqListener<Void> listener, long contextPointer);

    ///////////////////////////// 手动告警 //////////////////////////////////
    private native int reqDoManualAlarmNative(String deviceID, String channelID, int operation, VMSReqListener<Integer> listener, long contextPointer);

    ///////////////////////////// Smart Detect //////////////////////////////////
    private native VMSSDKResponse<VMSSDKSmartDetectSetting> getInstrusionDetectionSettingNative(String deviceId, String channelId, VMSSDKSmartMsgPushCapability smartMsgPushCap, VMSSDKLinkageCapability linkageCapability, int hasIvaVersion, long contextPointer);
    private native int reqGetInstrusionDetectionSettingNative(String deviceId, String channelId, VMSSDKSmartMsgPushCapability smartMsgPushCap, VMSSDKLinkageCapability linkageCapability, int hasIvaVersion, VMSReqListener<VMSSDKSmartDetectSetting> listener, long contextPointer);
    private native int reqSetInstrusionDetectionSwitchNative(int isnEnable, String deviceId, String channelId, VMSReqListener<Void> listener, long contextPointer);
    private native int reqSetInstrusionDetectionAlarmTypeNative(String deviceId, String channelId, int isPush, int isPushUser, int isBuzzer, int isBuzzerUser, VMSReqListener<Void> listener, long contextPointer);
    /**
     * alertCount receives regionList.size() from the public wrapper, followed by the list itself.
     */
    private native int reqSetInstrusionDetectionRegionInfosNative(String deviceId, String channelId, int hasIvaVersion, VMSDeviceModuleSpec iMoudleSpecInfo, int machineStrengthe, int silenceTimeCount, int validityTimeCount, int alertCount, List<VMSSDKSmartDetectRegionInfo> list, VMSReqListener<Void> listener, long contextPointer);
    /**
     * scheduleSize carries the list's size and is followed by the list.
     */
    private native int reqSetInstrusionDetectionAlarmingScheduleNative(int scheduleSize, List<VMSSDKRecordPlan> mAlarmPlanList, String deviceId, String channelId, VMSReqListener<Void> listener, long contextPointer);

    private native int reqGetSmartMsgPushCapabilityNative(String deviceId, String channelId, VMSReqListener<VMSSDKSmartMsgPushCapability> listener, long contextPointer);
    private native int reqGetLinkageCapabilityNative(String deviceId, String channelId, int isSupportAlarm, int isSupportPush, int isSupportLinkageRec, VMSReqListener<VMSSDKLinkageCapability> listener, long contextPointer);
    private native VMSSDKResponse<VMSSDKSmartMsgPushCapability> getSmartMsgPushCapabilityNative(String deviceId, String channelId, long contextPointer);
    private native VMSSDKResponse<VMSSDKLinkageCapability> getLinkageCapabilityNative(String deviceId, String channelId, int isSupportAlarm, int isSupportPush, int isSupportLinkageRec, long contextPointer);


    ///////////////////////////// Line Crossing //////////////////////////////////

    private native int reqGetLineCrossingDetectionSettingNative(int hasIvaVersion, VMSSDKSmartMsgPushCapability smartMsgPushCap, VMSSDKLinkageCapability linkageCapability, String deviceId, String channelId, VMSReqListener<VMSSDKLineCrossingDetectSetting> listener, long contextPointer);

    /**
     * Line-crossing settings use int for the IVA flag, matching the intrusion native methods.
     */
    private native  VMSSDKResponse<VMSSDKLineCrossingDetectSetting> getLineCrossingDetectionSettingNative(int hasIvaVersion, VMSSDKSmartMsgPushCapability smartMsgPushCap, VMSSDKLinkageCapability linkageCapability, String deviceId, String channelId, long contextPointer);

    private native int reqSetLineCrossingDetectionSwitchNative(int isEnable, String deviceId, String channelId, VMSReqListener<Void> listener, long contextPointer);
    private native int reqSetLineCrossingDetectionAlarmTypeNative( int isSetPush, int isPushUser, int isSetBuzzer, int isBuzzerUser, String deviceId, String channelId, VMSReqListener<Void> listener, long contextPointer);
    /**
     * regionSize receives the list size from the public method, just ahead of the list itself.
     */
    private native int reqSetLineCrossingDetectionRegionInfosNative(int hasIvaVersion, VMSDeviceModuleSpec spec, int type, int sensitivity, int threshold, int regionSize, List<VMSSDKLineCrossingRegionInfo> regionList, String devId, String channelId, VMSReqListener<Void> listener, long contextPointer);
    /**
     * Same size-then-list pattern as the intrusion schedule method, but with the ids placed after
     * the list.
     */
    private native int reqSetLineCrossingDetectionAlarmingScheduleNative(int scheduleSize, List<VMSSDKRecordPlan> scheduleList, String devId, String channelId, VMSReqListener<Void> listener, long contextPointer);




}
