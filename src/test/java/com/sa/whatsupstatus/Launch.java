package com.sa.whatsupstatus;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The start: launches the manifest's launcher activity as Android would, brings it to resumed and
 * prints each view of its screen with its id and text. -Dpress=step,step... then hands it presses
 * as a user would: a view's id to click it, id:N to tap item N of a grid or list, or back.
 * Run by the README's start command; not part of the test run.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
	@Test
	public void start() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Activity activity = launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		for (String step : System.getProperty("press", "").split(",")) {
			if (step.isEmpty()) {
				continue;
			}
			String[] parts = step.split(":");
			if (parts[0].equals("back")) {
				activity.onBackPressed();
			} else {
				View view = activity.findViewById(context.getResources().getIdentifier(parts[0], "id", context.getPackageName()));
				if (parts.length > 1) {
					((AdapterView<?>) view).performItemClick(null, Integer.parseInt(parts[1]), 0);
				} else {
					view.performClick();
				}
			}
			System.out.println("pressed " + step + (activity.isFinishing() ? "; finished" : "") + "; toast: " + ShadowToast.getTextOfLatestToast());
			Intent started = shadowOf(activity).getNextStartedActivity();
			if (started != null && started.getComponent() != null) {
				activity = launch(started);
			} else {
				System.out.println(started == null ? "" : "started " + started.toUri(0));
				idle();
				print(activity.getWindow().getDecorView(), "  ");
			}
		}
	}

	private static Activity launch(Intent intent) throws Exception {
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(type, intent).setup().get();
		idle();
		System.out.println(type.getSimpleName() + " resumed:");
		print(activity.getWindow().getDecorView(), "  ");
		return activity;
	}

	/** Lets background work (the ad fetch, image loads) answer on the main looper. */
	private static void idle() throws InterruptedException {
		for (int i = 0; i < 20; i++) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
			Thread.sleep(50);
		}
	}

	private static void print(View view, String indent) {
		String line = indent + view.getClass().getSimpleName();
		if (view.getId() != View.NO_ID) {
			line += " id=" + view.getResources().getResourceEntryName(view.getId());
		}
		if (view instanceof TextView) {
			line += " text=\"" + ((TextView) view).getText() + "\"";
		}
		if (view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
			line += " (image shown)";
		}
		System.out.println(line);
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), indent + "  ");
			}
		}
	}
}
