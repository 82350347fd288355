/*
 * Base class for all seven test classes here. It runs them under Robolectric and resets the shared
 * state before each test. It also offers helpers to start an activity, drain the main looper and
 * take the next started intent.
 */
package com.selvito.mmzs;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.baidu.mobstat.StatService;
import com.selvito.mmzs.utils.AppInfoSPManager;
import com.selvito.mmzs.utils.Entity;
import com.selvito.mmzs.utils.PreferenceHelper;
import com.selvito.mmzs.utils.StaticMe;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * StaticMe's lists and AppInfoSPManager outlive each test's application, so every test starts
 * with them and the preferences cleared.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    protected Application app;

    @Before
    public void clear() {
        app = RuntimeEnvironment.getApplication();
        // All eight lists are emptied in place, not replaced, so references that screens took
        // earlier still point at the live lists.
        for (List<Entity> list : Arrays.asList(StaticMe.bwllist, StaticMe.tempsmlist0, StaticMe.tempsmlist1,
                StaticMe.tempsmlist2, StaticMe.tempsmlist3, StaticMe.tempsmlist4, StaticMe.tempsmlist5, StaticMe.tempsmlist6)) {
            list.clear();
        }
        PreferenceHelper.clean(app);
        AppInfoSPManager.getInstance().clearAll();
        // Reset so that tests can check whether statistics were started.
        StatService.started = false;
    }

    protected static <T extends Activity> T start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so views exist and onResume
        // has run on return.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static void idle() {
        // Runs every task queued on the main looper, such as pager page changes and posted view
        // work.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The intent of the activity started last, or null. */
    protected Intent next() {
        // Each call removes the intent it returns, so a second call with no new start gives null.
        return shadowOf(app).getNextStartedActivity();
    }
}
