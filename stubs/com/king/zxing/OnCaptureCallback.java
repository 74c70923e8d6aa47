/* Stand-in for zxing-lite 1.x (com.king.zxing), which no registry serves: the scan result callback. */
package com.king.zxing;

public interface OnCaptureCallback {

    /**
     * @return true when the result was handled here; otherwise the scan screen finishes with the
     * result as "SCAN_RESULT".
     */
    boolean onResultCallback(String result);
}
