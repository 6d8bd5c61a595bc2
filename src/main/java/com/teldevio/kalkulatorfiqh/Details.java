package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.webkit.WebView;

/**
 * Shows the steps of the last calculation, collected by Kalkulasi.detail as HTML.
 */
public class Details extends Activity {
	WebView wv_details;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_details);

		wv_details = (WebView) findViewById(R.id.wv_details);
		wv_details.setBackgroundColor(Color.TRANSPARENT);
		wv_details.setPadding(0, 0, 0, 0);
		wv_details.loadData(Kalkulasi.details, "text/html;charset=UTF-8", null);
	}
}
