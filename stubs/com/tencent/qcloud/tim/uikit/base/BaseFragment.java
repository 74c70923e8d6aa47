/* Stand-in for TUIKit's BaseFragment (the kit is not served): the plain androidx Fragment its screens extend. */
package com.tencent.qcloud.tim.uikit.base;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
}
