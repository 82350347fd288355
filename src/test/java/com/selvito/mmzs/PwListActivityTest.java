/*
 * Holds the shared steps for the list screens and a full add, edit and delete run on password list
 * 1. save drives CreateBkActivity, row resumes the list and returns a view from the first row, and
 * delete clicks the edit icon and then the dialog's delete button. The run also reloads StaticMe
 * from preferences, which checks that edits and deletes were written to storage and not only kept
 * in memory.
 */
package com.selvito.mmzs;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvito.mmzs.utils.Entity;
import com.selvito.mmzs.utils.StaticMe;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class PwListActivityTest extends AppTest {

    /** Fills the editor that the last started intent opens, saves, and returns it. */
    static CreateBkActivity save(Intent intent, String name, String paw) {
        // Robolectric does not launch the started activity, so the editor is built here from the
        // intent.
        CreateBkActivity editor = start(CreateBkActivity.class, intent);
        ((EditText) editor.findViewById(R.id.name)).setText(name);
        ((EditText) editor.findViewById(R.id.acc)).setText("me@example.com");
        // A null paw leaves the field untouched, as the memo test does with its hidden field.
        if (paw != null) {
            ((EditText) editor.findViewById(R.id.paw)).setText(paw);
        }
        editor.findViewById(R.id.save).performClick();
        return editor;
    }

    static View row(ActivityController<?> controller, int id) {
        // Pausing and resuming runs onResume, which rebuilds the adapter. idle then lets the
        // RecyclerView lay out, so position 0 has a view holder.
        controller.pause().resume();
        idle();
        RecyclerView list = controller.get().findViewById(R.id.listview);
        return list.findViewHolderForAdapterPosition(0).itemView.findViewById(id);
    }

    static void delete(ActivityController<?> controller) {
        row(controller, R.id.edit).performClick();
        // The latest dialog is the options dialog that the edit icon just opened.
        ShadowDialog.getLatestDialog().findViewById(R.id.del).performClick();
    }

    @Test
    public void addsEditsAndDeletesPasswords() {
        Intent open = new Intent(app, PwListActivity.class).putExtra("type", "邮箱").putExtra("datatype", "1");
        ActivityController<PwListActivity> controller = Robolectric.buildActivity(PwListActivity.class, open).setup();
        PwListActivity activity = controller.get();
        assertEquals("邮箱", ((TextView) activity.findViewById(R.id.title)).getText().toString());

        activity.findViewById(R.id.add).performClick();
        Intent add = next();
        assertEquals("1", add.getStringExtra("datatype"));
        // An empty name shows a toast and keeps the editor open, and nothing is saved.
        assertFalse(save(add, "", "secret").isFinishing());
        assertTrue(ShadowToast.showedCustomToast("请输入名称", R.id.toast_show));
        assertTrue(StaticMe.tempsmlist1.isEmpty());
        // The same add intent is reused. It has no id, so this save adds the first record.
        assertTrue(save(add, "QQ邮箱", "secret").isFinishing());

        row(controller, R.id.lin_r).performClick();
        CreateBkActivity editor = save(next(), "163邮箱", "secret2");
        assertTrue(editor.isFinishing());
        // Clearing the memory copy and reloading it from preferences proves the edit was stored:
        // one record with the new name and password, and the account that save typed.
        StaticMe.tempsmlist1.clear();
        StaticMe.gettemplist(app);
        assertEquals(1, StaticMe.tempsmlist1.size());
        Entity stored = StaticMe.tempsmlist1.get(0);
        assertEquals("163邮箱", stored.getName());
        assertEquals("secret2", stored.getPaw());
        assertEquals("me@example.com", stored.getAcc());
        assertEquals(View.GONE, activity.findViewById(R.id.empty).getVisibility());

        delete(controller);
        assertTrue(StaticMe.tempsmlist1.isEmpty());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty).getVisibility());
        // Reloading after the delete shows that the empty list was stored too.
        StaticMe.gettemplist(app);
        assertTrue(StaticMe.tempsmlist1.isEmpty());
    }
}
