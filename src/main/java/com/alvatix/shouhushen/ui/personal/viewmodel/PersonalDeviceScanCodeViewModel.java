/*
 * Holds only a private start type for the scan screen and adds no behavior to BaseViewModel.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import com.alvatix.shouhushen.base.BaseViewModel;

/**
 * 类 名 称: PersonalDeviceScanCodeViewModel
 */
public class PersonalDeviceScanCodeViewModel extends BaseViewModel {

    private int startType;
}
