/*
 * Fills the activity's id field from the "id" string extra of its launching intent when ARouter
 * injects into it; the SerializationService lookup only stores a reference in this injector.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeaturedDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeaturedDetailsActivity substitute = (FeaturedDetailsActivity)target;
    // getStringExtra gives null when the intent has no "id" extra, so id can end up null.
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
