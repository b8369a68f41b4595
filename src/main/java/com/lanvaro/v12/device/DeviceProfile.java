/*
 * Keeps a device's settings in memory and converts them to and from 20-byte report buffers. The
 * settings are a button keymap, a 16-bit angle, force-feedback values, nine game parameters, a
 * panel model and state with ten three-byte LED entries, and three eight-point charts. unpack
 * reads either a numbered profile page (0–11) or a single-setting edit reply and updates the
 * matching fields in place. pack(t) writes page t in the same byte layout that unpack reads for
 * that page, so a page packed here and read back restores the same fields.
 */
package com.lanvaro.v12.device;

import android.util.SparseIntArray;

import com.lanvaro.v12.app.Cons_V12;

public class DeviceProfile {
    /**
     * Keys are button ids, either taken from BUTTON_SEQUENCE or given directly by an edit reply;
     * values are single unsigned bytes.
     */
    private final SparseIntArray keymap = new SparseIntArray();
    private int angle;
    private int force_feedback;
    /**
     * Nine unsigned bytes: they sit at p[8..16] on page 2 and at p[3..11] in a force edit reply.
     */
    private final int[] game_params = new int[9];
    /**
     * Stored from a signed byte, so a wire value of 200 reads back as -56; pack casts it back to
     * the same byte.
     */
    private int ffb_reverse;

    private int panel_model;
    private int panel_state;
    /**
     * Ten entries of three bytes each: entries 0–4 travel on page 3 and entries 5–9 on page 4.
     */
    private final int[][] panel_led = new int[10][3];

    /**
     * Eight points of two 16-bit values each; rows 0–3 travel on pages 5, 7 and 9, and rows 4–7 on
     * pages 6, 8 and 10.
     */
    private final int[][] acc_chart = new int[8][2];
    private final int[][] brake_chart = new int[8][2];
    private final int[][] clutch_chart = new int[8][2];

    /**
     * Maps a position in the mapping pages to a button id, for 45 positions in all: page 0 carries
     * positions 0–15, page 1 positions 16–32, page 2 positions 33–34 and page 11 positions 35–44.
     * The order is not numeric: positions 14 and 15 hold ids 17 and 16, and position 18 holds id
     * 47.
     */
    private final int[] BUTTON_SEQUENCE = new int[]{
            0, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 17, 16,
            14, 15, 47, 20, 21, 22, 23, 24, 26, 25, 27, 28, 29, 30,
            31, 32, 33, 34, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45
    };

    /**
     * Like the array getters, this returns the live field, so writes through it change this
     * profile directly; use the copy constructor to get a separate snapshot.
     */
    public SparseIntArray getKeymap() {
        return keymap;
    }

    public int getAngle() {
        return angle;
    }

    public void setAngle(int angle) {
        this.angle = angle;
    }

    public int getForceFeedback() {
        return force_feedback;
    }

    public int[] getGameParams() {
        return game_params;
    }

    public int getFfbReverse() {
        return ffb_reverse;
    }

    public void setFfbReverse(int ffb_reverse) {
        this.ffb_reverse = ffb_reverse;
    }

    public int getPanelModel() {
        return panel_model;
    }

    public int getPanelState() {
        return panel_state;
    }

    public int[][] getPanelLed() {
        return panel_led;
    }

    public int[][] getAccChart() {
        return acc_chart;
    }

    public int[][] getBrakeChart() {
        return brake_chart;
    }

    public int[][] getClutchChart() {
        return clutch_chart;
    }

    public void setForceFeedback(int force_feedback) {
        this.force_feedback = force_feedback;
    }

    public DeviceProfile() {
    }

    /**
     * Copies each value into this instance's own map and arrays, so later edits to the copy leave
     * the source unchanged; the loops rely on both profiles having the same fixed array sizes.
     */
    public DeviceProfile(DeviceProfile deviceProfile) {
        for (int i = 0; i < deviceProfile.getKeymap().size(); i++) {
            keymap.put(deviceProfile.getKeymap().keyAt(i), deviceProfile.getKeymap().valueAt(i));
        }

        this.angle = deviceProfile.getAngle();
        this.force_feedback = deviceProfile.getForceFeedback();

        for (int i = 0; i < deviceProfile.getGameParams().length; i++) {
            this.game_params[i] = deviceProfile.getGameParams()[i];
        }

        this.ffb_reverse = deviceProfile.getFfbReverse();
        this.panel_model = deviceProfile.getPanelModel();
        this.panel_state = deviceProfile.getPanelState();

        for (int i = 0; i < deviceProfile.getPanelLed().length; i++) {
            this.panel_led[i][0] = deviceProfile.getPanelLed()[i][0];
            this.panel_led[i][1] = deviceProfile.getPanelLed()[i][1];
            this.panel_led[i][2] = deviceProfile.getPanelLed()[i][2];
        }

        for (int i = 0; i < deviceProfile.getAccChart().length; i++) {
            this.acc_chart[i][0] = deviceProfile.getAccChart()[i][0];
            this.acc_chart[i][1] = deviceProfile.getAccChart()[i][1];
        }

        for (int i = 0; i < deviceProfile.getBrakeChart().length; i++) {
            this.brake_chart[i][0] = deviceProfile.getBrakeChart()[i][0];
            this.brake_chart[i][1] = deviceProfile.getBrakeChart()[i][1];
        }

        for (int i = 0; i < deviceProfile.getClutchChart().length; i++) {
            this.clutch_chart[i][0] = deviceProfile.getClutchChart()[i][0];
            this.clutch_chart[i][1] = deviceProfile.getClutchChart()[i][1];
        }

    }

    /**
     * p[0] selects the report kind. Read replies carry a page index at p[2], and edit replies
     * carry a command at p[1]; for both, the data starts at p[3]. An unknown report id, page or
     * command leaves the profile unchanged. The buffer must be long enough for the page it holds,
     * because page 1 reads up to p[19].
     */
    public void unpack(byte[] p) {
        int r = p[0] & 0xff;
        switch (r) {
            case Cons_V12.REPORT_ID_READ_PROFILE_RESP:
                int i = p[2] & 0xff;
                switch (i) {
                    case 0:
                        unpackMapping(p, 0, 16);
                        break;

                    case 1:
                        unpackMapping(p, 16, 17);
                        break;

                    case 2:
                        unpackMapping(p, 33, 2);

                        // Little-endian: p[5]=0x84 and p[6]=0x03 give 900.
                        angle = toShort(p[5], p[6]);
                        force_feedback = p[7] & 0xff;

                        for (int j = 0; j < game_params.length; j++) {
                            game_params[j] = p[j + 8] & 0xff;
                        }

                        // Not masked, so it keeps its sign, unlike the other fields on this page.
                        ffb_reverse = p[17];
                        break;

                    case 3:
                        // Both values are kept as signed bytes; LED entries 0–4 follow at
                        // p[5..19].
                        panel_model = p[3];
                        panel_state = p[4];
                        unpackLed(p, 5, 0);
                        break;

                    case 4:
                        unpackLed(p, 3, 5);
                        break;

                    case 5:
                        unpackChart(p, 3, acc_chart, 0);
                        break;

                    case 6:
                        unpackChart(p, 3, acc_chart, 4);
                        break;

                    case 7:
                        unpackChart(p, 3, brake_chart, 0);
                        break;

                    case 8:
                        unpackChart(p, 3, brake_chart, 4);
                        break;

                    case 9:
                        unpackChart(p, 3, clutch_chart, 0);
                        break;

                    case 10:
                        unpackChart(p, 3, clutch_chart, 4);
                        break;

                    case 11:
                        unpackMapping(p, 35, 10);
                        break;
                }
                break;

            case Cons_V12.REPORT_ID_EDIT_PARAMS_RESP:
                switch (p[1]) {
                    case Cons_V12.CMD_UPDATE_KEYMAP:
                        int z = p[3] & 0xff;
                        int k = p[4] & 0xff;
                        // Here the key is a button id taken directly from the reply, not a
                        // position looked up in BUTTON_SEQUENCE.
                        keymap.put(z, k);
                        break;

                    case Cons_V12.CMD_UPDATE_FFB:
                        force_feedback = p[3] & 0xff;
                        ffb_reverse = p[4];
                        break;

                    case Cons_V12.CMD_UPDATE_ANGLE:
                        // In this reply the angle sits one byte later than on page 2, at p[4..5].
                        angle = toShort(p[4], p[5]);
                        break;

                    case Cons_V12.CMD_UPDATE_FORCE:
                        for (int m = 0; m < game_params.length; m++) {
                            game_params[m] = p[m + 3] & 0xff;
                        }
                        break;

                    case Cons_V12.CMD_UPDATE_LED_1:
                        unpackLed(p, 3, 0);
                        break;

                    case Cons_V12.CMD_UPDATE_LED_2:
                        unpackLed(p, 3, 5);
                        break;

                    case Cons_V12.CMD_UPDATE_CHART_1:
                    case Cons_V12.CMD_UPDATE_CHART_2:
                        // The pedal type takes p[3], so the points start at p[4], one byte later
                        // than in a chart page reply.
                        int pedal = p[3];
                        // CHART_2 fills rows 4–7, matching the second chart page of each pedal.
                        int n = p[1] == Cons_V12.CMD_UPDATE_CHART_2 ? 4 : 0;

                        int[][] chart = null;
                        switch (pedal) {
                            case Cons_V12.PEDAL_TYPE_ACC:
                                chart = acc_chart;
                                break;

                            case Cons_V12.PEDAL_TYPE_BRAKE:
                                chart = brake_chart;
                                break;

                            case Cons_V12.PEDAL_TYPE_CLUTCH:
                                chart = clutch_chart;
                                break;
                        }

                        // A pedal type that matches no case leaves every chart untouched.
                        if (chart != null) {
                            unpackChart(p, 4, chart, n);
                        }
                        break;
                }
                break;
        }
    }

    /**
     * Returns 20 bytes with p[2]=t and the payload from p[3]; p[0] and p[1] stay zero. A t outside
     * 0–11 gives only the index byte. Each cast keeps the low 8 bits, and a button with no keymap
     * entry packs as 0 because SparseIntArray.get returns 0 by default.
     */
    public byte[] pack(int t) {
        byte[] p = new byte[20];

        p[2] = (byte) t;
        switch (t) {
            case 0:
                for (int i = 0; i < 16; i++) {
                    // Position i goes to p[i+3]: position 14 writes the value for id 17 into
                    // p[17].
                    p[i + 3] = (byte) keymap.get(BUTTON_SEQUENCE[i]);
                }
                break;

            case 1:
                for (int i = 0; i < 17; i++) {
                    p[i + 3] = (byte) keymap.get(BUTTON_SEQUENCE[i + 16]);
                }
                break;

            case 2:
                // Ids 34 and 35 are BUTTON_SEQUENCE[33] and [34], the same two entries that
                // unpackMapping(p, 33, 2) reads.
                p[3] = (byte) keymap.get(34);
                p[4] = (byte) keymap.get(35);

                // Only the low 16 bits are sent: 900 is written as 0x84, then 0x03.
                p[5] = (byte) angle;
                p[6] = (byte) (angle >> 8);

                p[7] = (byte) force_feedback;

                for (int i = 0; i < game_params.length; i++) {
                    p[i + 8] = (byte) game_params[i];
                }

                p[17] = (byte) ffb_reverse;
                break;

            case 3:
                p[3] = (byte) panel_model;
                p[4] = (byte) panel_state;
                for (int j = 0; j < 5; j++) {
                    for (int i = 0; i < 3; i++) {
                        // Entry j starts at p[5+3j], so entry 4 ends at p[19], the last byte of
                        // the buffer.
                        p[i + 5 + j * 3] = (byte) panel_led[j][i];
                    }
                }
                break;

            case 4:
                for (int j = 0; j < 5; j++) {
                    for (int i = 0; i < 3; i++) {
                        p[i + 3 + j * 3] = (byte) panel_led[j + 5][i];
                    }
                }
                break;

            case 5:
                for (int j = 0; j < 4; j++) {
                    // Point j takes p[3+4j..6+4j], each value low byte first; for j=3 that is
                    // p[15..18].
                    p[j * 4 + 3] = (byte) acc_chart[j][0];
                    p[j * 4 + 4] = (byte) (acc_chart[j][0] >> 8);
                    p[j * 4 + 5] = (byte) acc_chart[j][1];
                    p[j * 4 + 6] = (byte) (acc_chart[j][1] >> 8);
                }
                break;

            case 6:
                for (int j = 0; j < 4; j++) {
                    p[j * 4 + 3] = (byte) acc_chart[j + 4][0];
                    p[j * 4 + 4] = (byte) (acc_chart[j + 4][0] >> 8);
                    p[j * 4 + 5] = (byte) acc_chart[j + 4][1];
                    p[j * 4 + 6] = (byte) (acc_chart[j + 4][1] >> 8);
                }
                break;

            case 7:
                for (int j = 0; j < 4; j++) {
                    p[j * 4 + 3] = (byte) brake_chart[j][0];
                    p[j * 4 + 4] = (byte) (brake_chart[j][0] >> 8);
                    p[j * 4 + 5] = (byte) brake_chart[j][1];
                    p[j * 4 + 6] = (byte) (brake_chart[j][1] >> 8);
                }
                break;

            case 8:
                for (int j = 0; j < 4; j++) {
                    p[j * 4 + 3] = (byte) brake_chart[j + 4][0];
                    p[j * 4 + 4] = (byte) (brake_chart[j + 4][0] >> 8);
                    p[j * 4 + 5] = (byte) brake_chart[j + 4][1];
                    p[j * 4 + 6] = (byte) (brake_chart[j + 4][1] >> 8);
                }
                break;

            case 9:
                for (int j = 0; j < 4; j++) {
                    p[j * 4 + 3] = (byte) clutch_chart[j][0];
                    p[j * 4 + 4] = (byte) (clutch_chart[j][0] >> 8);
                    p[j * 4 + 5] = (byte) clutch_chart[j][1];
                    p[j * 4 + 6] = (byte) (clutch_chart[j][1] >> 8);
                }
                break;

            case 10:
                for (int j = 0; j < 4; j++) {
                    p[j * 4 + 3] = (byte) clutch_chart[j + 4][0];
                    p[j * 4 + 4] = (byte) (clutch_chart[j + 4][0] >> 8);
                    p[j * 4 + 5] = (byte) clutch_chart[j + 4][1];
                    p[j * 4 + 6] = (byte) (clutch_chart[j + 4][1] >> 8);
                }
                break;

            case 11:
                for (int i = 0; i < 10; i++) {
                    // Positions 35–44 are ids 36–45, written to p[3..12].
                    p[i + 3] = (byte) keymap.get(BUTTON_SEQUENCE[i + 35]);
                }
                break;
        }

        return p;
    }

    /**
     * Reads count bytes from p[3] on and stores byte i under the id at position start+i; for start
     * 16 and count 17 it reads p[3..19].
     */
    private void unpackMapping(byte[] p, int start, int count) {
        for (int i = 0; i < count; i++) {
            keymap.put(BUTTON_SEQUENCE[i + start], p[i + 3] & 0xff);
        }
    }

    /**
     * Fills five LED entries starting at row n, three bytes each, from p[offset] on; the entries
     * read are offset..offset+14.
     */
    private void unpackLed(byte[] p, int offset, int n) {
        for (int j = 0; j < 5; j++) {
            for (int i = 0; i < 3; i++) {
                panel_led[n + j][i] = p[offset + j * 3 + i] & 0xff;
            }
        }
    }

    /**
     * Fills rows n..n+3 with four points; each point takes four bytes, and the last point ends at
     * p[offset+15].
     */
    private void unpackChart(byte[] p, int offset, int[][] chart, int n) {
        for (int j = 0; j < 4; j++) {
            int pos = offset + j * 4;
            int p1 = toShort(p[pos], p[pos + 1]);
            int p2 = toShort(p[pos + 2], p[pos + 3]);

            chart[n + j][0] = p1;
            chart[n + j][1] = p2;
        }
    }

    // Combines two bytes into an unsigned little-endian 16-bit value.
    private static int toShort(int lsb, int msb) {
        // Masking lsb stops a negative byte from sign-extending, and the outer mask clears the
        // high bits that a negative msb sets. For example, lsb -124 (0x84) and msb 3 give 0x0384,
        // which is 900.
        return (msb << 8 | lsb & 0xff) & 0xffff;
    }
}
