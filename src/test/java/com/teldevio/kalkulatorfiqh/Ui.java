package com.teldevio.kalkulatorfiqh;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** What the tests do as a user does: type key by key, and follow the screen the app opens. */
final class Ui {
	private Ui() {}

	/** Types one character at a time, so each keystroke runs the field's watchers. */
	static void type(EditText et, String keys) {
		for (char c : keys.toCharArray()) {
			et.append(String.valueOf(c));
		}
	}

	/** Types into the screen's field with that id. */
	static void type(Activity a, int id, String keys) {
		type((EditText) a.findViewById(id), keys);
	}

	static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	/** Clicks the view with that id and opens the screen that the click asks for. */
	static Activity next(Activity a, int id) throws ClassNotFoundException {
		a.findViewById(id).performClick();
		return open(started());
	}

	/** The last screen the app asked for, or null. Screens start it from the application context. */
	static Intent started() {
		return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
	}

	/** Waits for the screen that a timer thread starts, up to timeoutMs. */
	static Intent startedWithin(long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		Intent i;
		while ((i = started()) == null && System.currentTimeMillis() < end) {
			Thread.sleep(50);
		}
		return i;
	}

	/** Opens the screen an intent names, as the system would. */
	static Activity open(Intent i) throws ClassNotFoundException {
		Class<? extends Activity> c = Class.forName(i.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(c, i).setup().get();
	}
}
