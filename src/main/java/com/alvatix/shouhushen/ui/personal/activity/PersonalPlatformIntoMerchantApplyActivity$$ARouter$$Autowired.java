/*
 * Fills the activity's @Autowired type field from the launching intent's "type" string extra when
 * ARouter injection runs. getStringExtra returns null when that extra is absent, and the
 * activity's initView then fails on that null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalPlatformIntoMerchantApplyActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalPlatformIntoMerchantApplyActivity substitute = (PersonalPlatformIntoMerchantApplyActivity)target;
    substitute.type = substitute.getIntent().getStringExtra("type");
  }
}
