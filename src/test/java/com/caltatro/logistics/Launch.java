package com.caltatro.logistics;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start command (README): the host's part only. Starts the API stand-in, launches the app from its manifest's
 * launcher under Robolectric, follows the screens it opens by itself, and reports the one it reached with its texts.
 * With -Dlaunch.user and -Dlaunch.password it then logs in on the login screen, as a user does.
 * Not a test of its own (surefire's default pattern leaves it out): run it with -Dtest=Launch.
 */
public class Launch extends AppTest {

    @Test
    public void launch() {
        String user = System.getProperty("launch.user");
        if (user != null) pastFirstStart();
        Activity screen = StartTest.launch();
        if (user != null) {
            screen = opened(screen);
            type(screen, R.id.etUserName, user);
            type(screen, R.id.etPassWord, System.getProperty("launch.password"));
            click(screen.findViewById(R.id.checkbox));
            click(screen.findViewById(R.id.tvSave));
            waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null
                    || ShadowToast.getTextOfLatestToast() != null);
        }
        for (Activity next; (next = opened(screen)) != null; ) screen = next;
        StringBuilder texts = new StringBuilder();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("Reached " + screen.getClass().getName() + ":" + texts
                + (ShadowToast.getTextOfLatestToast() == null ? "" : " (toast: " + ShadowToast.getTextOfLatestToast() + ")"));
    }

    private static Activity opened(Activity from) {
        waitUntil(() -> true);
        android.content.Intent intent = nextIntent(from);
        if (intent == null) return null;
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append(" [").append(((TextView) view).getText()).append(']');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
