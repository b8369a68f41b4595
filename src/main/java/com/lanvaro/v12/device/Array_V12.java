/*
 * Caches one Wheel_V12 per model number, created on first request; the no-argument get reads the
 * shared static model field.
 */
package com.lanvaro.v12.device;

import android.util.SparseArray;

public class Array_V12 {
    public static int model;
    private static final SparseArray<Wheel_V12> array = new SparseArray<>();
    public static Wheel_V12 get(){
        return get(model);
    }
    /**
     * Repeated calls with the same model return the same instance.
     */
    public static Wheel_V12 get(int model) {
        Wheel_V12 wheel = array.get(model);
        if (wheel == null) {
            wheel = new Wheel_V12();
            array.put(model,wheel);
        }
        return wheel;
    }
}
