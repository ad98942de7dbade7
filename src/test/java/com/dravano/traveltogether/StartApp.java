/*
 * Launches the app under Robolectric as a launcher tap would and prints the visible view tree of
 * each screen reached. start finds the launcher activity, shows it, then shows the one activity it
 * started next, if any. show drives each activity through setup and hands its content view to
 * print, which walks the tree depth first.
 */
package com.dravano.traveltogether;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric, from the manifest's launcher activity, follows it to
 * the screen it opens and prints what that screen holds. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(TestSupport.app().getPackageName());
        // Takes the first match; if the manifest declares no launcher activity, get(0) throws and
        // the test fails.
        ResolveInfo launcher = TestSupport.app().getPackageManager().queryIntentActivities(launch, 0).get(0);
        Activity activity = show(Class.forName(launcher.activityInfo.name), launch);
        // Only the first activity the launcher starts is followed, one level deep.
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next != null) {
            show(Class.forName(next.getComponent().getClassName()), next);
        }
    }

    @SuppressWarnings("unchecked")
    private static Activity show(Class<?> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the layout is inflated and
        // attached.
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) type, intent).setup().get();
        // The condition is already true, so this idles the main looper once to run any posted
        // work.
        TestSupport.await(() -> true);
        System.out.println("== " + type.getSimpleName());
        print(activity.getWindow().getDecorView().findViewById(android.R.id.content), "");
        return activity;
    }

    private static void print(View view, String indent) {
        // Invisible and gone views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            line.append(" \"").append(text.getText()).append('"');
            if (text.getHint() != null) {
                line.append(" hint \"").append(text.getHint()).append('"');
            }
        } else if (view.getContentDescription() != null) {
            line.append(" [").append(view.getContentDescription()).append(']');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Each level adds two spaces; for example, a TextView inside a layout inside the
                // content frame prints with four.
                print(group.getChildAt(i), indent + "  ");
            }
        }
    }
}
