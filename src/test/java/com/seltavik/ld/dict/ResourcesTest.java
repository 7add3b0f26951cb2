/*
 * Checks that the resource ids in app.resids agree with the generated R class. One string id keeps
 * a pinned number and resolves to the same text as its R constant. Two differently named string
 * ids resolve to equal text. A layout id from LayoutResourceIds inflates.
 */
package com.seltavik.ld.dict;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import app.resids.LayoutResourceIds;
import app.resids.StringResourceIds;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ResourcesTest {

    @Test
    public void pinnedStringsKeepTheirNumbersAndLayoutsInflate() {
        Application app = RuntimeEnvironment.getApplication();
        assertEquals(0x7f1202db, StringResourceIds.discardYes);
        assertEquals(app.getString(R.string.discard_yes), app.getString(StringResourceIds.discardYes));
        assertEquals(app.getString(StringResourceIds.pr_writing), app.getString(StringResourceIds.secondNewsPage));
        // A null parent only checks that the layout resolves and builds a view tree.
        View view = LayoutInflater.from(app).inflate(LayoutResourceIds.appExitLayout, null);
        assertNotNull(view);
    }
}
