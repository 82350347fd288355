/*
 * Tests the consent dialog and the bottom tabs of MainActivity. Agreeing must store consent, start
 * statistics and stop the dialog on a later launch. Refusing must finish the activity and store
 * nothing. Tab clicks must move the pager and the selected state.
 */
package com.selvito.mmzs;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.baidu.mobstat.StatService;
import com.selvito.mmzs.utils.AppInfoSPManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class MainActivityTest extends AppTest {

    @Test
    public void agreeStoresConsentAndStartsStatistics() {
        start(MainActivity.class, null);
        // AppTest clears consent before each test, so the dialog is shown on this first start.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(AppInfoSPManager.getInstance().isAgreement());
        assertTrue(StatService.started);
        // reset forgets earlier dialogs, so a null latest dialog proves the second start showed
        // none.
        ShadowAlertDialog.reset();
        start(MainActivity.class, null);
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void refuseClosesTheApp() {
        MainActivity activity = start(MainActivity.class, null);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(activity.isFinishing());
        assertFalse(AppInfoSPManager.getInstance().isAgreement());
        // StatService.started stays false because InitManager.init never ran.
        assertFalse(StatService.started);
    }

    @Test
    public void tabsSwitchPages() {
        MainActivity activity = start(MainActivity.class, null);
        ViewPager pager = activity.findViewById(R.id.pager);
        View home = activity.findViewById(R.id.tab_home);
        View me = activity.findViewById(R.id.tab_me);
        assertTrue(home.isSelected());
        me.performClick();
        idle();
        // Index 2 is the third fragment, matching the tab order.
        assertEquals(2, pager.getCurrentItem());
        assertTrue(me.isSelected());
        assertFalse(home.isSelected());
        activity.findViewById(R.id.tab_memo).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
    }
}
