/*
 * Unit tests for StaticMe's storage and input checks, each starting from the lists and preferences
 * that AppTest cleared. They check that lookup by id covers lists 0 and 6, and that an unknown
 * list number stores nothing. They check that a too-short stored value does not wipe a list on
 * reload, and that the total count leaves out memos. They also check how the email, phone and URL
 * tests treat edge inputs.
 */
package com.selvito.mmzs.utils;

import com.selvito.mmzs.AppTest;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

public class StaticMeTest extends AppTest {

    private static Entity named(String name) {
        Entity entity = new Entity();
        entity.setName(name);
        return entity;
    }

    @Test
    public void getidSearchesEverySevenLists() {
        Entity first = named("first");
        Entity last = named("last");
        StaticMe.savetemplist(app, "0", first);
        StaticMe.savetemplist(app, "6", last);
        // assertSame shows that getid returns the stored object itself, not a copy.
        assertSame(first, StaticMe.getid(first.getId()));
        assertSame(last, StaticMe.getid(last.getId()));
        assertNull(StaticMe.getid("none"));
    }

    @Test
    public void savetemplistIgnoresAnUnknownList() {
        Entity entity = named("lost");
        // List number 7 is outside 0 to 6. No id is given, nothing is counted and no tempsmlist7
        // key is written.
        StaticMe.savetemplist(app, "7", entity);
        assertNull(entity.getId());
        assertEquals(0, StaticMe.getcount());
        assertNull(PreferenceHelper.readString(app, "tempsmlist7"));
    }

    @Test
    public void gettemplistKeepsAListWhoseStoredTextIsTooShort() {
        StaticMe.tempsmlist2.add(named("kept"));
        // A three-character stored value is too short to read as a list, so the list in memory is
        // kept.
        PreferenceHelper.write(app, "tempsmlist2", " x ");
        StaticMe.gettemplist(app);
        assertEquals("kept", StaticMe.tempsmlist2.get(0).getName());
    }

    @Test
    public void getcountLeavesOutMemos() {
        StaticMe.savebwl(app, named("memo"));
        StaticMe.savetemplist(app, "4", named("password"));
        assertEquals(1, StaticMe.getcount());
    }

    @Test
    public void checksEmailPhoneAndUrl() {
        assertTrue(StaticMe.isemail("li.ming@example.com"));
        // A one-letter top-level part and a one-letter local part are both rejected.
        assertFalse(StaticMe.isemail("li.ming@example.c"));
        assertFalse(StaticMe.isemail("l@example.com"));
        StringBuilder typing = new StringBuilder();
        // 20000 letters with no @ must be rejected within two seconds, which guards against slow
        // matching on long input.
        for (int i = 0; i < 20000; i++) {
            typing.append('a');
        }
        long start = System.currentTimeMillis();
        assertFalse(StaticMe.isemail(typing.toString()));
        assertTrue(System.currentTimeMillis() - start < 2000);
        assertTrue(StaticMe.isPhoneNumber("13812345678"));
        // A bare 11-digit number passes; a country prefix with + fails.
        assertFalse(StaticMe.isPhoneNumber("+8613812345678"));
        assertTrue(StaticMe.isurl("example.com/help"));
        // A bare domain with a path passes, while a scheme with localhost and a port fails.
        assertFalse(StaticMe.isurl("http://localhost:8080"));
    }
}
