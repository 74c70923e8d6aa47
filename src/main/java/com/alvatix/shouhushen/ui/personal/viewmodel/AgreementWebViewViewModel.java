/*
 * Adds no members, so all behaviour comes from BaseViewModel.
 */
package com.alvatix.shouhushen.ui.personal.viewmodel;

import com.alvatix.shouhushen.base.BaseViewModel;

public class AgreementWebViewViewModel extends BaseViewModel {

}
