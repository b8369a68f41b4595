/*
 * Serializes parts of a DeviceProfile to hex strings and back: the panel key mapping with LED
 * colors, the pedal key mapping with three response curves, the lever key mapping, and the wheel
 * parameters. Each writer emits a version byte followed by fields in a fixed order, then
 * hex-encodes the bytes with HexDump. Each reader decodes the hex and reads the same fields back
 * in the same order, writing straight into the profile's existing map and arrays. Multi-byte
 * values are stored low byte first and rebuilt by toShort.
 */
package com.lanvaro.v12.ui.bean;

import com.lanvaro.lib.util.HexDump;
import com.lanvaro.v12.device.DeviceProfile;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import timber.log.Timber;

public class ProfileHelper {

    /**
     * Keymap entries saved in panel strings. The array order is the byte order, so reordering or
     * removing entries breaks strings already stored.
     */
    private static final int[] PANEL_MAPPING_KEY = new int[]{
        0, 1, 2, 3, 4, 5, 6, 7,
        8, 9, 10, 11, 12, 13, 14, 15,
        16, 17,
        36, 37, 38, 39, 40, 41, 42, 43, 44, 45
    };

    private static final int[] PEDAL_MAPPING_KEY = new int[]{20, 21, 22};

    private static final int[] LEVER_MAPPING_KEY = new int[]{
        26, 25, 27, 28, 29, 30, 31, 32, 33
    };

    public static String toPanelHexString(DeviceProfile profile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Version
        bos.write(1);
        for (int key : PANEL_MAPPING_KEY) {
            // The key itself is passed as the fallback value for unmapped keys. Because write
            // keeps only the low 8 bits, mapped values above 255 are truncated.
            bos.write(profile.getKeymap().get(key, key));
        }
        for (int[] panelLed : profile.getPanelLed()) {
            // Three bytes are written per LED entry. The reader fills the profile's existing LED
            // arrays, so it relies on the profile having the same number of entries as when the
            // string was written.
            bos.write(panelLed[0]);
            bos.write(panelLed[1]);
            bos.write(panelLed[2]);
        }
        String result = HexDump.toHexString(bos.toByteArray());
        Timber.d("SAVE:%s", result);
        return result;
    }

    public static void fromPanelHexString(String hexString, DeviceProfile profile) {
        Timber.d("READ:%s", hexString);
        byte[] data = HexDump.hexStringToByteArray(hexString);
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // Version
        int version = bis.read();
        // Only version 1 is understood, and any other version byte leaves the profile unchanged.
        // If the data is shorter than expected, read returns -1 and that value is stored.
        if(version == 1) {
            for (int key : PANEL_MAPPING_KEY) {
                profile.getKeymap().put(key, bis.read());
            }
            for (int[] panelLed : profile.getPanelLed()) {
                panelLed[0] = bis.read();
                panelLed[1] = bis.read();
                panelLed[2] = bis.read();
            }
        }
    }

    public static String toPedalHexString(DeviceProfile profile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Version
        bos.write(1);
        for (int key : PEDAL_MAPPING_KEY) {
            bos.write(profile.getKeymap().get(key, key));
        }
        // Each curve point is two 16-bit values written low byte first, four bytes per point. For
        // example, 900 becomes 0x84 then 0x03.
        for (int[] curve : profile.getAccChart()) {
            bos.write(curve[0]);
            bos.write(curve[0] >> 8);
            bos.write(curve[1]);
            bos.write(curve[1] >> 8);
        }
        for (int[] curve : profile.getBrakeChart()) {
            bos.write(curve[0]);
            bos.write(curve[0] >> 8);
            bos.write(curve[1]);
            bos.write(curve[1] >> 8);
        }
        for (int[] curve : profile.getClutchChart()) {
            bos.write(curve[0]);
            bos.write(curve[0] >> 8);
            bos.write(curve[1]);
            bos.write(curve[1] >> 8);
        }
        return HexDump.toHexString(bos.toByteArray());
    }

    public static void fromPedalHexString(String hexString, DeviceProfile profile) {
        byte[] data = HexDump.hexStringToByteArray(hexString);
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // Version
        int version = bis.read();
        if(version == 1) {
            for (int key : PEDAL_MAPPING_KEY) {
                profile.getKeymap().put(key, bis.read());
            }
            int[][] accChart = profile.getAccChart();
            for (int i = 0; i < accChart.length; i++) {
                // Java evaluates arguments left to right, so the first read is the low byte,
                // matching the writer's order.
                accChart[i][0] = toShort(bis.read(), bis.read());
                accChart[i][1] = toShort(bis.read(), bis.read());
            }
            int[][] brakeChart = profile.getBrakeChart();
            for (int i = 0; i < brakeChart.length; i++) {
                brakeChart[i][0] = toShort(bis.read(), bis.read());
                brakeChart[i][1] = toShort(bis.read(), bis.read());
            }
            int[][] clutchChart = profile.getClutchChart();
            for (int i = 0; i < clutchChart.length; i++) {
                clutchChart[i][0] = toShort(bis.read(), bis.read());
                clutchChart[i][1] = toShort(bis.read(), bis.read());
            }
        }
    }

    public static String toLeverHexString(DeviceProfile profile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Version
        bos.write(1);
        for (int key : LEVER_MAPPING_KEY) {
            bos.write(profile.getKeymap().get(key, key));
        }
        return HexDump.toHexString(bos.toByteArray());
    }

    public static void fromLeverHexString(String hexString, DeviceProfile profile) {
        byte[] data = HexDump.hexStringToByteArray(hexString);
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // Version
        int version = bis.read();
        if(version == 1) {
            for (int key : LEVER_MAPPING_KEY) {
                profile.getKeymap().put(key, bis.read());
            }
        }
    }

    /**
     * Params use version 2, which adds a trailing ffbReverse byte after the angle, the force
     * feedback and one byte per game parameter.
     */
    public static String toParamsHexString(DeviceProfile profile) {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        // Version
        bos.write(2);
        bos.write(profile.getAngle());
        bos.write(profile.getAngle() >> 8);
        bos.write(profile.getForceFeedback());
        int[] gameParams = profile.getGameParams();
        for (int gameParam : gameParams) {
            bos.write(gameParam);
        }
        bos.write(profile.getFfbReverse());
        return HexDump.toHexString(bos.toByteArray());
    }

    public static void fromParamsHexString(String hexString, DeviceProfile profile) {
        byte[] data = HexDump.hexStringToByteArray(hexString);
        ByteArrayInputStream bis = new ByteArrayInputStream(data);
        // Version
        int version = bis.read();
        // Unlike the other readers, these shared fields are read for any version byte. For
        // example, toShort(0x84, 0x03) gives 0x0384, which is 900.
        profile.setAngle(toShort(bis.read(), bis.read()));
        profile.setForceFeedback(bis.read());
        int[] gameParams = profile.getGameParams();
        for (int i = 0; i < gameParams.length; i++) {
            gameParams[i] = bis.read();
        }
        // ffbReverse is only read for version 2, and data with any other version leaves it as it
        // was.
        if(version == 2) {
            profile.setFfbReverse(bis.read());
        }
    }

    /**
     * Joins a low byte and a high byte into an unsigned 16-bit value, and the final mask keeps the
     * result within 0 to 65535.
     */
    private static int toShort(int v1, int v2) {
        return ((v1 & 0xFF) | ((v2 << 8))) & 0xFFFF;
    }
}
