/*
 * Copies the playUrl, title and id string extras from the target activity's intent into its fields
 * of the same names; each is null when its extra is absent.
 */
package com.alvatix.shouhushen.ui.featured.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class FeaturedPlayVideoActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    FeaturedPlayVideoActivity substitute = (FeaturedPlayVideoActivity)target;
    substitute.playUrl = substitute.getIntent().getStringExtra("playUrl");
    substitute.title = substitute.getIntent().getStringExtra("title");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
