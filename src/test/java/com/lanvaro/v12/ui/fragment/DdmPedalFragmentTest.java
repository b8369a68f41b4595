/*
 * Overrides PedalFragmentTest's two hooks, so its tests run against a wheel advertised as "DD
 * WHEEL" and a main screen reached through Launcher.connectDdm, which is given the inherited wheel
 * field.
 */
package com.lanvaro.v12.ui.fragment;

import androidx.fragment.app.FragmentActivity;

import com.lanvaro.v12.app.Launcher;

import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInWheel;

/** PedalFragmentTest's jobs on the DDM main screen's pedal page (DdmPedalFragment). */
@RunWith(RobolectricTestRunner.class)
public class DdmPedalFragmentTest extends PedalFragmentTest {

    @Override
    StandInWheel advertise() {
        return StandInWheel.advertise("DD WHEEL");
    }

    @Override
    FragmentActivity connect() {
        return Launcher.connectDdm(wheel);
    }
}
