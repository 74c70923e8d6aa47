/*
 * Fills the route extras of FeaturedTypeDetailsActivity. It casts the target and copies the
 * intent's categoryId string extra into the field, which becomes null when the extra is missing.
 * It also fetches the router's serialization service.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeaturedTypeDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeaturedTypeDetailsActivity substitute = (FeaturedTypeDetailsActivity)target;
    substitute.categoryId = substitute.getIntent().getStringExtra("categoryId");
  }
}
