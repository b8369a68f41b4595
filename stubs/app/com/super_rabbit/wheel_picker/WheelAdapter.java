/*
 * Stand-in for the wheel picker library (com.super_rabbit.wheel_picker), which no registry here
 * serves: the adapter interface WheelPicker reads its entries from.
 */
package com.super_rabbit.wheel_picker;

/**
 * Entries are the indices getMinIndex() to getMaxIndex(), both included.
 */
public interface WheelAdapter {

    String getValue(int position);

    int getPosition(String value);

    /**
     * The widest label; the picker sizes itself to it.
     */
    String getTextWithMaximumLength();

    int getMaxIndex();

    int getMinIndex();
}
