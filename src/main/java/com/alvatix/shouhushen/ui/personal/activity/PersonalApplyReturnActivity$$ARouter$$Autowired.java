/*
 * Fills PersonalApplyReturnActivity.mId from the launching intent's "mId" string extra when router
 * injection runs, so the submit call has the record id; a missing extra yields null.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalApplyReturnActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalApplyReturnActivity substitute = (PersonalApplyReturnActivity)target;
    substitute.mId = substitute.getIntent().getStringExtra("mId");
  }
}
