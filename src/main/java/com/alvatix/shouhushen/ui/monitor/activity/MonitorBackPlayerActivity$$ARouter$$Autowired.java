/*
 * Copies the launching Intent's extras into MonitorBackPlayerActivity's @Autowired fields when
 * ARouter injects it. The keys match the field names, and the device arrives as a Parcelable.
 * Missing string extras leave their fields null.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

public class MonitorBackPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonitorBackPlayerActivity substitute = (MonitorBackPlayerActivity) target;
    substitute.userComboId = substitute.getIntent().getStringExtra("userComboId");
    substitute.machineId = substitute.getIntent().getStringExtra("machineId");
    // The extra under "tPDevice" must hold a VMSSDKDevice for the assignment to succeed.
    substitute.tPDevice = substitute.getIntent().getParcelableExtra("tPDevice");
  }
}
