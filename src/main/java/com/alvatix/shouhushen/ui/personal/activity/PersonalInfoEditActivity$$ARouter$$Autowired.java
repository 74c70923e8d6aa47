/*
 * Copies two string extras from the launching intent into PersonalInfoEditActivity's updateType
 * and contentValue fields, after casting the untyped target.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalInfoEditActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalInfoEditActivity substitute = (PersonalInfoEditActivity)target;
    // The extra keys must match what the caller puts in; if an extra is absent, its field is left
    // null.
    substitute.updateType = substitute.getIntent().getStringExtra("updateType");
    substitute.contentValue = substitute.getIntent().getStringExtra("contentValue");
  }
}
