/*
 * Stand-in for the QR scan kit (com.huawei.hms), which no registry here serves. Only the members
 * the app calls: the code types a scan looks for.
 */
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    /**
     * The code types to look for, as HmsScan's *_SCAN_TYPE values; callers pass it to the scan
     * screen.
     */
    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mode;

        public Creator setHmsScanTypes(int type) {
            mode = type;
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
