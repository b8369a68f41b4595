/*
 * Stand-in for the QR scan kit (com.huawei.hms), which no registry here serves. Only the members
 * the app calls: the options of ScanUtil.buildBitmap. The app sets none, so the code is always
 * drawn black on white with ZXing's default quiet zone and there is nothing to hold.
 */
package com.huawei.hms.ml.scan;

public class HmsBuildBitmapOption {

    private HmsBuildBitmapOption() {
    }

    public static class Creator {

        public HmsBuildBitmapOption create() {
            return new HmsBuildBitmapOption();
        }
    }
}
