/*
 * Copies the route's extras onto the activity. mId comes from the string extra of that name and is
 * null when that extra is absent. mOrderStatus comes from the int extra and keeps the field's
 * current value when that extra is missing.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalMyOrderInstallUseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalMyOrderInstallUseDetailsActivity substitute = (PersonalMyOrderInstallUseDetailsActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
    substitute.mOrderStatus = substitute.getIntent().getIntExtra("mOrderStatus", substitute.mOrderStatus);
  }
}
