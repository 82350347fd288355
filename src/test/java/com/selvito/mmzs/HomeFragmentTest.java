/*
 * Checks HomeFragment's counters against seeded data: three passwords split across lists 0 and 3,
 * one memo that must not count, and a start time stored three days and a minute ago. It then
 * clicks a category row and checks the intent sent to PwListActivity.
 */
package com.selvito.mmzs;

import android.content.Intent;
import android.widget.TextView;

import com.selvito.mmzs.utils.Entity;
import com.selvito.mmzs.utils.PreferenceHelper;
import com.selvito.mmzs.utils.StaticMe;

import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.Assert.assertEquals;

public class HomeFragmentTest extends AppTest {

    private String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsCountsAndDaysAndOpensACategory() {
        for (String sm : new String[]{"0", "0", "3"}) {
            // Saving through StaticMe stores each Entity, so list 0 ends with two records and list
            // 3 with one.
            StaticMe.savetemplist(app, sm, new Entity());
        }
        StaticMe.savebwl(app, new Entity());
        // The date format drops milliseconds, which could push the gap just under three days. The
        // extra minute keeps it above, so whole days come to 3.
        Date threeDaysAgo = new Date(System.currentTimeMillis() - 3 * 24 * 3600 * 1000L - 60000);
        PreferenceHelper.write(app, "starttime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(threeDaysAgo));

        MainActivity activity = start(MainActivity.class, null);
        idle();
        // The total is 3: the memo is left out.
        assertEquals("累计存放密码:3条", text(activity, R.id.cfcount));
        assertEquals("累计保持时常:3天", text(activity, R.id.cftime));
        // The rows show 2 for list 0 and 1 for list 3, and the third row checked belongs to a list
        // with no records.
        assertEquals("2条记录", text(activity, R.id.cy_c));
        assertEquals("1条记录", text(activity, R.id.yx_t));
        assertEquals("0条记录", text(activity, R.id.qt_t));

        activity.findViewById(R.id.kh_l).performClick();
        Intent intent = next();
        assertEquals(PwListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("2", intent.getStringExtra("datatype"));
        assertEquals("卡号", intent.getStringExtra("type"));
    }
}
