/*
 * Computes zakat fitrah from a dependant count and a price the user enters, using
 * RumusZakat.hitungfitrah, and shows the result with dot thousands separators. WatcherDelimiter
 * formats the price field as the user types, so its dots are removed before parsing, while the
 * count field holds plain digits. Other buttons open a prayer screen or return to MenuUtama, and
 * touching empty space hides the keyboard.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ZakatFitrah extends Activity {
	EditText et_tanggungan;
	EditText et_hargaberas;
	TextView tv_zakatyangdibayar;
	long tanggungan;
	long hargaberas;
	long zakat;
	Button btn_hitung,doa;
	Button home ;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zakat_fitrah);
		final RumusZakat rumus = new RumusZakat();
		
		et_tanggungan = (EditText) findViewById(R.id.et_zf_tanggungan);
		et_hargaberas = (EditText) findViewById(R.id.et_zf_harga1kg);

		// Caps the count at 5 digits (99999) and the price at 9 characters with separators
		// counted, which allows 7 digits, as in 9.999.999.
		et_tanggungan.setFilters(new InputFilter[] { new InputFilter.LengthFilter(5) });
		et_hargaberas.setFilters(new InputFilter[] { new InputFilter.LengthFilter(9) });
		et_hargaberas.addTextChangedListener(new WatcherDelimiter(et_hargaberas));
		
		
		tv_zakatyangdibayar = (TextView) findViewById(R.id.et_zf_yangdibayar);
		
		btn_hitung = (Button) findViewById(R.id.btn_hitung_zakat_fitrah);
		btn_hitung.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				// Both fields must be non-empty before anything is parsed; otherwise a toast is
				// shown and nothing else changes.
				if(et_tanggungan.getText().toString().equals("") || et_hargaberas.getText().toString().equals(""))
				{
					Toast.makeText(getApplicationContext(), "Data yang dimasukan tidak lengkap", Toast.LENGTH_LONG).show();
				}
				else
				{
					// Uses the same pattern as WatcherDelimiter so the result matches the input
					// style; for example, 90000 is shown as "90.000".
					NumberFormat nf2 = NumberFormat.getInstance(Locale.ITALIAN);
					//pemisah ribuan
					((DecimalFormat)nf2).applyPattern( "###,###" );
					tanggungan = Long.parseLong(et_tanggungan.getText().toString());
					hargaberas = Long.parseLong(et_hargaberas.getText().toString().replaceAll("\\.",""));
					tv_zakatyangdibayar.setText(nf2.format(rumus.hitungfitrah(tanggungan, hargaberas)));
				}
				
			}
		});
		
		doa = (Button) findViewById(R.id.btn_doa);
		doa.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				Intent i = new Intent(getApplicationContext(), DoaZakatFitrah.class);
				startActivity(i);
			}
		});
		
		home = (Button) findViewById(R.id.home);
	    home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class); 
			    // CLEAR_TOP returns to an existing MenuUtama with the screens above it closed, and
			    // finish also removes this screen.
			    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    startActivity(i);
				finish();
			}
		});
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		return true;
	}
}
