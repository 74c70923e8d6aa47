/*
 * Copies the "mId" string extra from the launching intent into
 * PersonalAfterSaleReturnDetailsActivity.mId when router injection runs. An absent extra leaves
 * mId null, and any other target type fails the cast.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalAfterSaleReturnDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalAfterSaleReturnDetailsActivity substitute = (PersonalAfterSaleReturnDetailsActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
