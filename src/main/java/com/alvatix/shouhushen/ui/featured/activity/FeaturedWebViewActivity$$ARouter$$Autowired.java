/*
 * Copies the string extras webUrl, navigationTitle and id from the launching Intent into the
 * package-visible fields of a FeaturedWebViewActivity; an absent extra leaves its field null.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeaturedWebViewActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    // The cast throws ClassCastException if target is any other type.
    FeaturedWebViewActivity substitute = (FeaturedWebViewActivity)target;
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
    substitute.navigationTitle = substitute.getIntent().getStringExtra("navigationTitle");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
