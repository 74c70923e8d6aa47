/*
 * Adds nothing to VMSSDKDevice and only names the type within this package.
 */
package com.alvatix.shouhushen.base;

import com.jaltatia.vmscloudsdk.bean.VMSSDKDevice;

public class VmssdkDeviceModel extends VMSSDKDevice {
}
