package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

/**
 * first screen of zakat harta: the price of 1 gram of gold gives the nisab, which the three
 * ZakatHarta screens read; next opens ZakatHarta1Tahun.
 */
public class PerhitunganNisab extends Activity {
	RumusZakat rumus = new RumusZakat();
	EditText et_z;
	TextView tv_nisab;
	Button back, next, home;
	int hargaemas;
	NumberFormat nf2;
	/**
	 * static so the ZakatHarta screens can read it when they are created; it keeps its last value
	 * after this screen is finished.
	 */
	public static long nisab;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_perhitungan_nisab);

		nf2 = NumberFormat.getInstance(Locale.ITALIAN);
		((DecimalFormat)nf2).applyPattern("###,###");

		et_z = (EditText)findViewById(R.id.et_zhz);
		tv_nisab = (TextView)findViewById(R.id.tv_zhnisabb);

		// as for the rice price, 9 characters with the dots, "9.999.999": 85 times it still fits
		// the int that hitungnisab takes.
		et_z.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
		et_z.addTextChangedListener(new WatcherDelimiter(et_z));
		et_z.addTextChangedListener(new TextWatcher() {

			@Override
			public void afterTextChanged(Editable s) {
				// an empty field counts as 0; dots are removed so "1.000.000" parses as 1000000.
				if(et_z.getText().toString().equals(""))
					hargaemas = 0;
				else
					hargaemas = Integer.parseInt(et_z.getText().toString().replaceAll("\\.", ""));

				nisab = rumus.hitungnisab(hargaemas);
				tv_nisab.setText("Rp"+nf2.format(nisab)+",-");
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}
		});

		next = (Button)findViewById(R.id.btn_next);
		next.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), ZakatHarta1Tahun.class);
				startActivity(i);
			}
		});

		back = (Button)findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				PerhitunganNisab.this.finish();
			}
		});

		home = (Button)findViewById(R.id.btn_home);
		home.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				startActivity(i);
			}
		});
	}
}
