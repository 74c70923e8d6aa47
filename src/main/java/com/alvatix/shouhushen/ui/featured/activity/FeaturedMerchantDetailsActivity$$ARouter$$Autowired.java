/*
 * Fills FeaturedMerchantDetailsActivity's fields from its launch intent: inject copies the "id"
 * string extra into id, which stays null when the extra is absent, and it also looks up the
 * serialization service.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeaturedMerchantDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeaturedMerchantDetailsActivity substitute = (FeaturedMerchantDetailsActivity)target;
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
