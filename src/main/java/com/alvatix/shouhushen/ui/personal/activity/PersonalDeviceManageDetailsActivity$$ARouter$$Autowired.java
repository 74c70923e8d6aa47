/*
 * Copies the "machineId" intent extra into PersonalDeviceManageDetailsActivity.machineId; an
 * absent extra leaves it null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalDeviceManageDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDeviceManageDetailsActivity substitute = (PersonalDeviceManageDetailsActivity)target;
    // The extra key must match the field name; a launcher using any other key leaves machineId
    // null.
    substitute.machineId = substitute.getIntent().getStringExtra("machineId");
  }
}
