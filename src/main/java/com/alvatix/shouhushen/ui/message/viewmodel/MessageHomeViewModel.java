/*
 * Declares a view model that adds no state or behavior beyond BaseViewModel.
 */
package com.alvatix.shouhushen.ui.message.viewmodel;

import com.alvatix.shouhushen.base.BaseViewModel;

public class MessageHomeViewModel extends BaseViewModel {
}
