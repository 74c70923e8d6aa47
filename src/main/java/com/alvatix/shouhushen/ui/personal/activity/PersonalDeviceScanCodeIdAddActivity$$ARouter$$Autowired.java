/*
 * Fills a PersonalDeviceScanCodeIdAddActivity's orderId, startType and deviceCodeList fields from
 * its launching Intent extras when ARouter injects it.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PersonalDeviceScanCodeIdAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDeviceScanCodeIdAddActivity substitute = (PersonalDeviceScanCodeIdAddActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    substitute.startType = substitute.getIntent().getIntExtra("startType", substitute.startType);
    // deviceCodeList stays null without the extra, and the confirm handler then skips its
    // duplicate check.
    substitute.deviceCodeList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("deviceCodeList");
  }
}
