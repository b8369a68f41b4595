/*
 * Stand-in for the QR scan kit (com.huawei.hms), which no registry here serves. The camera is
 * replaced by an image file: the activity decodes the QR code in it with ZXing and returns at
 * once, showing nothing.
 */
package com.huawei.hms.hmsscankit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.huawei.hms.ml.scan.HmsScan;

/**
 * The system property IMAGE_PROPERTY names the image the stand-in camera sees; whoever runs the
 * app sets it before the scan. A QR code found there comes back as an HmsScan under
 * ScanUtil.RESULT with RESULT_OK. No property, an unreadable file or no code gives
 * RESULT_CANCELED and no data.
 */
public class ScanKitActivity extends Activity {
    public static final String IMAGE_PROPERTY = "scankit.image";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = System.getProperty(IMAGE_PROPERTY);
        HmsScan scan = path == null ? null : decode(path);
        if (scan == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putExtra(ScanUtil.RESULT, scan));
        }
        finish();
    }

    private static HmsScan decode(String path) {
        Bitmap bitmap = BitmapFactory.decodeFile(path);
        if (bitmap == null) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(width, height, pixels)));
        try {
            return new HmsScan(new QRCodeReader().decode(image).getText());
        } catch (NotFoundException | ChecksumException | FormatException e) {
            return null;
        }
    }
}
