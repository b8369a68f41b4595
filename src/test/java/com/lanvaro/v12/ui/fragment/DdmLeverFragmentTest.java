/*
 * The parent initialises its wheel field by calling advertise(), so this override decides which
 * wheel every inherited lever test uses. connect() reaches the main screen through
 * Launcher.connectDdm.
 */
package com.lanvaro.v12.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.lanvaro.v12.app.Launcher;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInWheel;

/** LeverFragmentTest's jobs on the DDM main screen's lever page (DdmLeverFragment). */
@RunWith(RobolectricTestRunner.class)
public class DdmLeverFragmentTest extends LeverFragmentTest {

    @Override
    StandInWheel advertise() {
        return StandInWheel.advertise("DD WHEEL");
    }

    @Override
    FragmentActivity connect() {
        return Launcher.connectDdm(wheel);
    }
}
