/*
 * Copies the "mId" and "mDeviceId" intent extras into the matching fields of
 * PersonalDeviceIdAddActivity. It reads them as plain strings, so an absent extra becomes null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalDeviceIdAddActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalDeviceIdAddActivity substitute = (PersonalDeviceIdAddActivity)target;
    // Extra keys must match the field names exactly; a launcher using another key leaves the field
    // null.
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.mDeviceId = substitute.getIntent().getStringExtra("mDeviceId");
  }
}
