/*
 * Fills PersonalProvideServiceDetailsActivity's mId and mType from the intent extras of the same
 * names when routing injection runs.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalProvideServiceDetailsActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonalProvideServiceDetailsActivity substitute = (PersonalProvideServiceDetailsActivity)target;
        substitute.mId = substitute.getIntent().getStringExtra("mId");
        // The field's current value is the fallback, so a missing mType keeps 0 and showData picks
        // the repair layout.
        substitute.mType = substitute.getIntent().getIntExtra("mType", substitute.mType);
    }
}
