/*
 * Reads the orderId string extra from the activity's launching intent into its orderId field when
 * ARouter injects the activity. Because of the cast, inject must receive a
 * PersonalFlowPackageDetailsActivity, or a ClassCastException follows.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalFlowPackageDetailsActivity$$ARouter$$Autowired implements ISyringe {

  private SerializationService serializationService;

  @Override
  public void inject(Object col) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalFlowPackageDetailsActivity substitute = (PersonalFlowPackageDetailsActivity)col;
    substitute.orderId = substitute.getIntent().getStringExtra("orderId");
  }
}
