/*
 * Fills a PersonalDeviceScanCodeActivity's orderId, startType and deviceCodeList fields from its
 * launching Intent extras when ARouter injects it.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.ArrayList;

public class PersonalDeviceScanCodeActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDeviceScanCodeActivity substitute = (PersonalDeviceScanCodeActivity)target;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
    // Without a startType extra the field keeps its value, 0 on a fresh activity, which matches no
    // start type.
    substitute.startType = substitute.getIntent().getIntExtra("startType", substitute.startType);
    substitute.deviceCodeList = (ArrayList<String>) substitute.getIntent().getSerializableExtra("deviceCodeList");
  }
}
