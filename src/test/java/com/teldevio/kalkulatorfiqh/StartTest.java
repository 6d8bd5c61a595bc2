package com.teldevio.kalkulatorfiqh;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The start, from the launcher to the main menu, and the main menu's buttons. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

	/** Launches the manifest's launcher and follows it to the main menu. */
	@Test
	public void launcherReachesMenuUtama() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertNotNull("no launcher in the manifest", launch);
		Activity screen = Ui.open(launch);
		System.out.println("start: " + screen.getClass().getSimpleName());
		assertEquals(SplashScreen.class, screen.getClass());

		for (Class<?> next : new Class<?>[] { Cover.class, MenuUtama.class }) {
			screen.onBackPressed();
			assertFalse("back closed " + screen.getClass().getSimpleName(), screen.isFinishing());
			Intent i = Ui.startedWithin(5000);
			assertNotNull(screen.getClass().getSimpleName() + " opened nothing", i);
			screen = Ui.open(i);
			System.out.println("start: " + screen.getClass().getSimpleName());
			assertEquals(next, screen.getClass());
		}
	}

	@Test
	public void menuButtonsOpenTheirScreens() {
		MenuUtama menu = Robolectric.buildActivity(MenuUtama.class).setup().get();
		int[] buttons = { R.id.btn_kalkulator_waris, R.id.btn_zakat_fitrah, R.id.btn_zakat_harta };
		Class<?>[] screens = { Madzhab.class, ZakatFitrah.class, PerhitunganNisab.class };
		for (int b = 0; b < buttons.length; b++) {
			menu.findViewById(buttons[b]).performClick();
			assertEquals(screens[b].getName(), Ui.started().getComponent().getClassName());
		}
	}
}
