package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

/**
 * Main menu, opened by Cover and by the home button of every screen: inheritance, zakat fitrah
 * and zakat harta.
 */
public class MenuUtama extends Activity {
	Button btn_waris, btn_zakatfitrah, btn_zakatharta;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu_utama);

		btn_waris = (Button) findViewById(R.id.btn_kalkulator_waris);
		btn_waris.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), Madzhab.class);
				startActivity(i);
			}
		});

		btn_zakatfitrah = (Button) findViewById(R.id.btn_zakat_fitrah);
		btn_zakatfitrah.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ZakatFitrah.class);
				startActivity(i);
			}
		});

		btn_zakatharta = (Button) findViewById(R.id.btn_zakat_harta);
		btn_zakatharta.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), PerhitunganNisab.class);
				startActivity(i);
			}
		});
	}
}
