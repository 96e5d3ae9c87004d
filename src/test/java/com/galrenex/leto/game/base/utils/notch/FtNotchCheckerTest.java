/*
 * Checks FtNotchChecker on a plain test activity window lacking the feature it looks for: it
 * reports no notch and a height of zero, yet still reports the notch as enabled. A null window
 * also gives no notch and zero height.
 */
package com.galrenex.leto.game.base.utils.notch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.Window;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FtNotchCheckerTest {

    @Test
    public void withoutFtFeatureThereIsNoNotch() {
        Window window = Robolectric.buildActivity(Activity.class).setup().get().getWindow();
        FtNotchChecker checker = new FtNotchChecker();
        assertFalse(checker.hasNotch(window));
        assertEquals(0, checker.getNotchHeight(window));
        assertTrue(checker.isNotchEnabled(window));
        assertFalse(checker.hasNotch(null));
        assertEquals(0, checker.getNotchHeight(null));
    }
}
