/*
 * Copies the launch intent's extras userComboId, machineId, notScreenshot and tPDevice into the
 * matching fields of MonitorPlayerActivity when ARouter injects it. notScreenshot keeps the
 * field's current value when that extra is absent.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;
import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

public class MonitorPlayerActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonitorPlayerActivity substitute = (MonitorPlayerActivity)target;
    substitute.userComboId = substitute.getIntent().getStringExtra("userComboId");
    substitute.machineId = substitute.getIntent().getStringExtra("machineId");
    substitute.notScreenshot = substitute.getIntent().getBooleanExtra("notScreenshot", substitute.notScreenshot);
    // tPDevice is read as a Parcelable and cast, so a missing extra leaves the field null.
    substitute.tPDevice = (VMSSDKDevice) substitute.getIntent().getParcelableExtra("tPDevice");
  }
}
