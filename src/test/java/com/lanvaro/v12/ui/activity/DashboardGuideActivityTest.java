/*
 * Follows the DDM main screen's dashboard page to its guide button and checks that the guide
 * screen lists the games that can feed the dashboard, with Assetto Corsa first and 18 in all.
 */
package com.lanvaro.v12.ui.activity;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvaro.v12.R;
import com.lanvaro.v12.app.Launcher;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInWheel;

@RunWith(RobolectricTestRunner.class)
public class DashboardGuideActivityTest {

    @After
    public void tearDown() {
        Launcher.disconnect();
    }

    @Test
    public void guideListsTheGamesThatFeedTheDashboard() {
        DdmMainActivity main = Launcher.connectDdm(StandInWheel.advertise("DD WHEEL"));
        Launcher.tap(main.findViewById(R.id.tab_dashboard));
        // "f4" is the dashboard page's fragment, where img_guide starts DashboardGuideActivity.
        Launcher.tap(main.getSupportFragmentManager().findFragmentByTag("f4").requireView().findViewById(R.id.img_guide));
        DashboardGuideActivity guide = Launcher.follow(main, DashboardGuideActivity.class);

        RecyclerView games = guide.findViewById(R.id.rv_game);
        assertEquals(18, games.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition(0) is only non-null because the list has already been
        // laid out.
        assertEquals("Assetto Corsa", ((TextView) games.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_name)).getText().toString());
    }
}
