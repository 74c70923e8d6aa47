/*
 * Copies the mId intent extra into PersonalProvideConfirmReturnActivity's mId field when routing
 * injection runs for that activity.
 */
package com.alvatix.shouhushen.ui.personal.activity;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class PersonalProvideConfirmReturnActivity$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    @Override
    public void inject(Object target) {
        serializationService = ARouter.getInstance().navigation(SerializationService.class);
        PersonalProvideConfirmReturnActivity substitute = (PersonalProvideConfirmReturnActivity)target;
        // getStringExtra yields null when the extra is absent, so mId is null in that case.
        substitute.mId = substitute.getIntent().getStringExtra("mId");
    }
}
