/*
 * Robolectric shadow of the native side of the camera SDK's VMSSDKContext (libvmscloudsdk, which
 * can't be had here): the calls the app makes are answered by the stand-in camera cloud
 * (CameraCloud). Registered in src/test/resources/robolectric.properties; natives the app never
 * calls keep Robolectric's default (0/null).
 */
package standin.camera;

import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.VMSSDKPlayer;
import com.jaltatia.vmscloudsdk.bean.VMSAudioCapability;
import com.jaltatia.vmscloudsdk.bean.VMSDeviceModuleSpec;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;
import com.jaltatia.vmscloudsdk.bean.VMSSDKEnterprise;
import com.jaltatia.vmscloudsdk.bean.VMSSDKProject;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.bean.VMSSDKSearchVideoResult;
import com.jaltatia.vmscloudsdk.bean.VMSSDKStorageList;
import com.jaltatia.vmscloudsdk.cloudctx.VMSReqListener;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(value = VMSSDKContext.class, isInAndroidSdk = false)
public class ShadowVMSSDKContext {

    private static final AtomicInteger REQUEST_IDS = new AtomicInteger();

    @Implementation
    protected long initContextNative(String systemModel, String systemVersion, String buildNumber, String appName,
                                     String appVersionName, String appVersionCode, String uuid, String imei, String reserve) {
        return CameraCloud.newPointer();
    }

    @Implementation
    protected void destroySDKContextNative(long contextPointer) {
        CameraCloud.logout(contextPointer);
    }

    @Implementation
    protected int enableAsyncCallNative(long contextPointer) {
        return CameraCloud.OK;
    }

    @Implementation
    protected int genRequestIDNative(long contextPointer) {
        // Request ids come from one static counter that all contexts share, starting at 1. The
        // context pointer is ignored.
        return REQUEST_IDS.incrementAndGet();
    }

    @Implementation
    protected int reqLoginServerNative(String appServer, String authCode, int authType, VMSReqListener<Void> listener, long contextPointer) {
        return CameraCloud.request(listener, () -> CameraCloud.login(appServer, authCode, contextPointer));
    }

    @Implementation
    protected int reqGetEnterpriseListNative(VMSReqListener<List<VMSSDKEnterprise>> listener, long contextPointer) {
        return CameraCloud.request(listener, () -> CameraCloud.enterprises(contextPointer));
    }

    @Implementation
    protected int setCurrentEnterpriseIDNative(int enterpriseId, long contextPointer) {
        return CameraCloud.setEnterprise(enterpriseId, contextPointer);
    }

    @Implementation
    protected int reqGetRootProjectsNative(VMSReqListener<List<VMSSDKProject>> listener, long contextPointer) {
        return CameraCloud.request(listener, () -> CameraCloud.rootProjects(contextPointer));
    }

    @Implementation
    protected VMSSDKResponse<Void> setCurrentProjectNative(String projectId, long contextPointer) {
        return CameraCloud.setProject(projectId, contextPointer);
    }

    @Implementation
    protected int reqGetRootRegionsNative(String projectId, VMSReqListener<List<VMSSDKRegion>> listener, long contextPointer) {
        return CameraCloud.request(listener, () -> CameraCloud.rootRegions(projectId, contextPointer));
    }

    @Implementation
    protected int reqGetModuleSpecNative(VMSReqListener<VMSDeviceModuleSpec> listener, String deviceID, String channelID, long contextPointer) {
        // channelID is dropped, so every channel of a device gets the same spec.
        return CameraCloud.request(listener, () -> CameraCloud.moduleSpec(deviceID, contextPointer));
    }

    @Implementation
    protected int reqGetAudioCapabilityNative(VMSReqListener<VMSAudioCapability> listener, String deviceID, String channelID,
                                              boolean isPlayAudio, boolean isTalkAudio, long contextPointer) {
        // channelID and both audio flags are dropped. The answer depends only on the device.
        return CameraCloud.request(listener, () -> CameraCloud.audioCapability(deviceID, contextPointer));
    }

    @Implementation
    protected int reqGetFlipTypeNative(String deviceID, String channelID, VMSReqListener<Integer> listener, long contextPointer) {
        // channelID is dropped here too.
        return CameraCloud.request(listener, () -> CameraCloud.flipType(deviceID, contextPointer));
    }

    @Implementation
    protected int reqSetFlipTypeNative(int type, String deviceID, String channelID, VMSReqListener<Void> listener, long contextPointer) {
        // channelID is dropped, so setting the flip type affects the device as a whole.
        return CameraCloud.request(listener, () -> CameraCloud.setFlipType(type, deviceID, contextPointer));
    }

    @Implementation
    protected int reqMotorMoveNative(VMSReqListener<Void> listener, int panSpeed, int tiltSpeed, int zoomSpeed, String deviceId, long contextPointer) {
        return CameraCloud.request(listener, () -> CameraCloud.motorMove(panSpeed, tiltSpeed, zoomSpeed, deviceId, contextPointer));
    }

    @Implementation
    protected int reqMotorStopNative(VMSReqListener<Void> listener, String deviceId, long contextPointer) {
        return CameraCloud.request(listener, () -> CameraCloud.motorStop(deviceId, contextPointer));
    }

    @Implementation
    protected VMSSDKPlayer createPlayerNative(VMSSDKDevice device, int playType, long contextPointer) {
        return CameraCloud.createPlayer(device.getID(), playType, contextPointer);
    }

    @Implementation
    protected int reqGetStorageByIdNative(ArrayList<Long> ids, VMSReqListener<List<VMSSDKStorageList>> listener, long contextPointer) {
        List<Long> copy = new ArrayList<>(ids);
        return CameraCloud.request(listener, () -> CameraCloud.storages(copy, contextPointer));
    }

    @Implementation
    protected int reqSearchVideoNative(VMSReqListener<List<VMSSDKSearchVideoResult>> listener, String devId, String channelId,
                                       long month, int mode, int token, long contextPointer) {
        // mode and token are not passed on. The search depends only on the device, the channel and
        // the month.
        return CameraCloud.request(listener, () -> CameraCloud.searchVideo(devId, channelId, month, contextPointer));
    }
}
