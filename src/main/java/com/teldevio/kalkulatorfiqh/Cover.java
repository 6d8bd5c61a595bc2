/*
 * Splash screen that shows its layout for three seconds on a background thread, then starts
 * MenuUtama and finishes itself. Back presses are ignored, so the splash cannot be left early.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Cover extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cover);
		//Harus ganti nih, masak buat thread timer gitu sih
		Thread Timer = new Thread() {
			@Override
			public void run() {
				try {
					sleep(3000);
					startActivity(new Intent(getApplicationContext(), MenuUtama.class));
				} catch (InterruptedException e) {
					e.printStackTrace();
				} finally {
					// Runs even when the sleep is interrupted, so the splash closes then without
					// starting the menu.
					finish();
				}
			}
		};
		Timer.start();
	}
	
	@Override
	public void onBackPressed() {
		//Do nothing
	}
}
