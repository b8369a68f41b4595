/*
 * Checks BaseAdapter with a minimal subclass: a null list given to the constructor becomes an
 * empty list the caller can add to, and onCreateViewHolder inflates the layout named by
 * getItemLayoutRes. Also checks ViewUtils.getString for resource id 0.
 */
package com.lanvaro.lib.ui.adapter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.lanvaro.lib.util.ViewUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BaseAdapterTest {

    @Test
    public void nullListStartsEmptyAndRowsInflateTheirLayout() {
        // The subclass supplies only the row layout and an empty bind, which is enough for
        // counting items and creating holders.
        BaseAdapter<String> adapter = new BaseAdapter<String>(null) {
            @Override
            protected int getItemLayoutRes(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public void onBindViewHolder(ViewHolder holder, int position) {
            }
        };
        adapter.getData().add("row");
        assertEquals(1, adapter.getItemCount());
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // The root view of simple_list_item_1 is a TextView, so the holder's itemView shows the
        // layout was inflated.
        assertTrue(adapter.onCreateViewHolder(parent, 0).itemView instanceof TextView);
    }

    @Test
    public void missingKeyStringIsEmpty() {
        // Resource id 0 names no string, and the helper returns an empty string for it.
        assertEquals("", ViewUtils.getString(RuntimeEnvironment.getApplication(), 0));
    }
}
