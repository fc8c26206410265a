/*
 * Checks under Robolectric that changeAppLanguage sets the activity's resource locale to the
 * requested language and restarts the given screen as a fresh task. A second call on the same
 * activity, with an empty code and the JVM default set to German, must end in English.
 */
package com.caltatro.logistics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;

import com.caltatro.logistics.util.AppLanguageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppLanguageUtilsTest {

    @Test
    public void changeAppLanguageSwitchesLocaleAndRestartsTheGivenScreen() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AppLanguageUtils.changeAppLanguage(activity, "lo", Activity.class);
        assertEquals("lo", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // The shadow records started intents instead of launching them, so the restart is read
        // here without running it.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(Activity.class.getName(), next.getComponent().getClassName());
        // The flags are compared exactly, so any extra flag set on the restart intent fails the
        // test.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, next.getFlags());

        // an unknown code keeps a system language that the app knows, else English
        Locale.setDefault(Locale.GERMAN);
        AppLanguageUtils.changeAppLanguage(activity, "", Activity.class);
        assertEquals("en", activity.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
