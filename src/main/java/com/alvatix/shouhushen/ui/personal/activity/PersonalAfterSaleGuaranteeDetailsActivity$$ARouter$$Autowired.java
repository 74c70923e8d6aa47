/*
 * When ARouter injection runs on the activity, this sets its mId from the launching intent's "mId"
 * string extra. An absent extra leaves mId null, and every later use in the activity then works
 * with that null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalAfterSaleGuaranteeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalAfterSaleGuaranteeDetailsActivity substitute = (PersonalAfterSaleGuaranteeDetailsActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
