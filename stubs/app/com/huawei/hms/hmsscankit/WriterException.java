/*
 * Stand-in for the QR scan kit (com.huawei.hms), which no registry here serves: the error
 * ScanUtil.buildBitmap throws when it cannot draw a code.
 */
package com.huawei.hms.hmsscankit;

public class WriterException extends Exception {

    public WriterException(String message) {
        super(message);
    }
}
