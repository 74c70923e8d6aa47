/*
 * Copies the "startType" int extra from the launching intent into payEditActivity.startType when
 * ARouter injection runs.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class payEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    payEditActivity substitute = (payEditActivity)target;
    // The field's current value is the default, so a missing extra leaves it unchanged.
    substitute.startType = substitute.getIntent().getIntExtra("startType", substitute.startType);
  }
}
