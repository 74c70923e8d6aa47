/*
 * Copies the string extras webUrl, navigationTitle and id from the launching intent into the
 * matching fields of the activity passed to inject, after fetching the serialization service from
 * the router.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalStatisticsTvActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    PersonalStatisticsTvActivity substitute = (PersonalStatisticsTvActivity)target;
    // An extra that is absent from the intent leaves its field null.
    substitute.webUrl = substitute.getIntent().getStringExtra("webUrl");
    substitute.navigationTitle = substitute.getIntent().getStringExtra("navigationTitle");
    substitute.id = substitute.getIntent().getStringExtra("id");
  }
}
