/*
 * Copies the "description" string extra from the launching intent into the activity's description
 * field. The target passed in must be a MonitorPurchaseDetailsActivity, or the cast throws.
 */
package com.alvatix.shouhushen.ui.monitor.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class MonitorPurchaseDetailsActivity$$ARouter$$Autowired implements ISyringe {
  private SerializationService serializationService;

  @Override
  public void inject(Object target) {
    serializationService = ARouter.getInstance().navigation(SerializationService.class);
    MonitorPurchaseDetailsActivity substitute = (MonitorPurchaseDetailsActivity)target;
    // getStringExtra returns null when the extra is missing. In that case description stays null,
    // and initView skips it.
    substitute.description = substitute.getIntent().getStringExtra("description");
  }
}
