package com.alvatix.shouhushen.ui.monitor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import com.alvatix.shouhushen.util.PreferencesUtils;
import com.jaltatia.vmscloudsdk.VMSCloudSDK;
import com.jaltatia.vmscloudsdk.VMSSDKContext;
import com.jaltatia.vmscloudsdk.bean.VMSSDKEnterprise;
import com.jaltatia.vmscloudsdk.bean.VMSSDKProject;
import com.jaltatia.vmscloudsdk.bean.VMSSDKRegion;
import com.jaltatia.vmscloudsdk.cloudctx.VMSSDKResponse;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.junit.Test;

/**
 * A5 at the SDK level, the calls of MainViewModel.loginTpServer in its order: the cloud account
 * the login gave leads to its enterprise, root project and root region.
 */
public class CameraCloudLoginTest extends CameraSupport {

    private <T> VMSSDKResponse<T> answer(Consumer<AtomicReference<VMSSDKResponse<T>>> request) {
        AtomicReference<VMSSDKResponse<T>> answer = new AtomicReference<>();
        request.accept(answer);
        waitFor(() -> answer.get() != null);
        return answer.get();
    }

    @Test
    public void loginChainReachesTheUsersRootRegion() {
        givenUser();
        VMSSDKContext context = VMSCloudSDK.getInstance().getSdkContext(app());
        assertNotEquals(0, this.<Void>answer(a -> context.reqLoginServer(PreferencesUtils.getString(app(), "tp_user_name"), "wrong", 1, r -> { a.set(r); return 0; })).getErrCode());
        assertEquals(0, this.<Void>answer(a -> context.reqLoginServer(PreferencesUtils.getString(app(), "tp_user_name"), PreferencesUtils.getString(app(), "tp_password"), 1, r -> { a.set(r); return 0; })).getErrCode());
        int enterprise = this.<List<VMSSDKEnterprise>>answer(a -> context.reqGetEnterpriseList(r -> { a.set(r); return 0; })).getData().get(0).getEnterpriseId();
        assertEquals(0, context.setCurrentEnterpriseID(enterprise));
        String project = this.<List<VMSSDKProject>>answer(a -> context.reqGetRootProjects(r -> { a.set(r); return 0; })).getData().get(0).getID();
        assertEquals(0, context.setCurrentProject(project).getErrCode());
        assertEquals(Integer.parseInt(String.valueOf(owner.get("id"))),
                this.<List<VMSSDKRegion>>answer(a -> context.reqGetRootRegions(project, r -> { a.set(r); return 0; })).getData().get(0).getID());
    }
}
