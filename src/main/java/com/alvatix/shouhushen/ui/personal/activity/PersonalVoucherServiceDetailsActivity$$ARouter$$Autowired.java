/*
 * Copies the "mId" string extra from the launching intent into
 * PersonalVoucherServiceDetailsActivity.mId when ARouter injection runs.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalVoucherServiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalVoucherServiceDetailsActivity substitute = (PersonalVoucherServiceDetailsActivity)target;
    // getStringExtra returns null when the extra is absent, so mId is then null for the details
    // and confirm requests.
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
