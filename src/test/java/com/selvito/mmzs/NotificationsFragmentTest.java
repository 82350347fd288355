/*
 * Walks the memo page through add, edit and delete with the helpers from PwListActivityTest. Memos
 * use the same CreateBkActivity as passwords but without a datatype. The test checks that none is
 * sent and that the password field is hidden. It also checks that an edit keeps one memo, while a
 * delete empties bwllist and shows the empty image.
 */
package com.selvito.mmzs;

import android.content.Intent;
import android.view.View;

import com.selvito.mmzs.utils.StaticMe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import static com.selvito.mmzs.PwListActivityTest.delete;
import static com.selvito.mmzs.PwListActivityTest.row;
import static com.selvito.mmzs.PwListActivityTest.save;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

public class NotificationsFragmentTest extends AppTest {

    @Test
    public void addsEditsAndDeletesMemos() {
        // The controller is kept so that row() can pause and resume the activity, which makes the
        // memo page reload after each save.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        activity.findViewById(R.id.tab_memo).performClick();
        activity.findViewById(R.id.add).performClick();
        Intent add = next();
        assertNull(add.getStringExtra("datatype"));
        CreateBkActivity editor = save(add, "买菜", null);
        assertEquals(View.GONE, editor.findViewById(R.id.paw).getVisibility());
        assertEquals(1, StaticMe.bwllist.size());

        row(controller, R.id.lin_r).performClick();
        Intent edit = next();
        assertEquals(StaticMe.bwllist.get(0).getId(), edit.getStringExtra("id"));
        // The edit intent carries the memo's id, so the save replaces that memo and the size stays
        // 1.
        save(edit, "买水果", null);
        assertEquals(1, StaticMe.bwllist.size());
        assertEquals("买水果", StaticMe.bwllist.get(0).getName());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        delete(controller);
        assertTrue(StaticMe.bwllist.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
    }
}
