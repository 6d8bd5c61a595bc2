/*
 * Collects six amounts: five go to hitungf, and the sixth goes with that result and nisab to
 * hitungh. Every result is recomputed on each keystroke and shown as "Rp", dot-grouped digits and
 * ",-". One Watcher1Tahun per field regroups that field's digits as the user types, then rereads
 * all six fields, so the results follow the whole screen, not just the edited field. The hitungi
 * result is kept in the static i for ZakatHartaUsaha, which is reached through ZakatHartaProfesi
 * by the next buttons while this screen stays on the back stack.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ZakatHarta1Tahun extends Activity {
	RumusZakat rumus = new RumusZakat();
	EditText et_a, et_b, et_c, et_d, et_e, et_g;
	TextView tv_f, tv_h, tv_i;
	Button back, next, home;
	/**
	 * Rebuilt from the text of all six fields on every change; an empty field counts as 0.
	 */
	long assetA, assetB, assetC, assetD, assetE, debtG;
	long totalAssets, netWealth;
	/**
	 * Italian-locale format with pattern ###,###, so 1234567 prints as 1.234.567; the watchers
	 * strip these dots again before parsing.
	 */
	NumberFormat nf2;
	/**
	 * static so ZakatHartaUsaha can add this zakat to its grand total; each new calculation starts
	 * it at 0 here, and it keeps its last value after this screen is finished.
	 */
	public static long i;
	/**
	 * Copied from PerhitunganNisab.nisab once in onCreate, so a later change there is not seen
	 * until this screen is created again.
	 */
	long nisab;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zakat_harta1_tahun);
		i = 0;
		
		nisab = PerhitunganNisab.nisab;
		et_a = (EditText)findViewById(R.id.et_zha);
		et_b = (EditText)findViewById(R.id.et_zhb);
		et_c = (EditText)findViewById(R.id.et_zhc);
		et_d = (EditText)findViewById(R.id.et_zhd);
		et_e = (EditText)findViewById(R.id.et_zhe);
		et_g = (EditText)findViewById(R.id.et_zhg);
		
		et_a.addTextChangedListener(new Watcher1Tahun(et_a));
		et_b.addTextChangedListener(new Watcher1Tahun(et_b));
		et_c.addTextChangedListener(new Watcher1Tahun(et_c));
		et_d.addTextChangedListener(new Watcher1Tahun(et_d));
		et_e.addTextChangedListener(new Watcher1Tahun(et_e));
		et_g.addTextChangedListener(new Watcher1Tahun(et_g));
		
		// The 19 characters include the grouping dots, so the longest entry is 15 digits, as in
		// 999.999.999.999.999, which fits in a long.
		et_a.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_b.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_c.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_d.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_e.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_g.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		
		tv_f = (TextView)findViewById(R.id.tv_zhfb);
		tv_h = (TextView)findViewById(R.id.tv_zhhb);
		tv_i = (TextView)findViewById(R.id.tv_zhib);
		
		next = (Button)findViewById(R.id.btn_next);
		nf2 = NumberFormat.getInstance(Locale.ITALIAN);
		((DecimalFormat)nf2).applyPattern("###,###");
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This screen is not finished, so finishing the next screen returns to it.
				Intent i = new Intent(getApplicationContext(), ZakatHartaProfesi.class);
				startActivity(i);
			}
		});
		
		home = (Button)findViewById(R.id.btn_home);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class);
				// CLEAR_TOP finishes the activities stacked above an existing MenuUtama, which
				// drops this calculation chain from the back stack.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
			}
		});
		
		back = (Button)findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                ZakatHarta1Tahun.this.finish();
            }
        });
		
		
		
	}
	/**
	 * Receives touches that no view consumed, closes the soft keyboard of the focused field and
	 * reports the touch as handled.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event){ 
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);            
        return true;
    }
	
	 @Override
	    public void onBackPressed() {
	    	// back key is ignored; navigation uses the on-screen buttons
	    }
	/**
	 * Holds only the field it reformats, but afterTextChanged reads all six fields, so a change to
	 * any field recomputes every result.
	 */
	private class Watcher1Tahun implements TextWatcher{
		EditText et;
		
		public Watcher1Tahun(EditText et) {
			this.et = et;
		}
		

		@Override
		public void afterTextChanged(Editable s) {
			// The dots are removed before parsing because onTextChanged inserts them as grouping
			// separators.
			if(et_a.getText().toString().equals(""))
				assetA = 0;
			else
				assetA = Long.parseLong(et_a.getText().toString().replaceAll("\\.", ""));
			
			if(et_b.getText().toString().equals(""))
				assetB = 0;
			else
				assetB = Long.parseLong(et_b.getText().toString().replaceAll("\\.", ""));
			
			if(et_c.getText().toString().equals(""))
				assetC = 0;
			else
				assetC = Long.parseLong(et_c.getText().toString().replaceAll("\\.", ""));

			if(et_d.getText().toString().equals(""))
				assetD = 0;
			else
				assetD = Long.parseLong(et_d.getText().toString().replaceAll("\\.", ""));
			
			if(et_e.getText().toString().equals(""))
				assetE = 0;
			else
				assetE = Long.parseLong(et_e.getText().toString().replaceAll("\\.", ""));
			
			if(et_g.getText().toString().equals(""))
				debtG = 0;
			else
				debtG = Long.parseLong(et_g.getText().toString().replaceAll("\\.", ""));
			
			// Each step feeds the next: the sum from hitungf goes with debtG and nisab to hitungh,
			// and that result goes to hitungi, whose value also lands in the static i.
			totalAssets = rumus.hitungf(assetA, assetB, assetC, assetD, assetE);
			netWealth = rumus.hitungh(totalAssets, debtG, nisab);
			i = rumus.hitungi(netWealth);
			
			tv_f.setText("Rp"+nf2.format(totalAssets)+",-");
			tv_h.setText("Rp"+nf2.format(netWealth)+",-");
			tv_i.setText("Rp"+nf2.format(i)+",-");
			
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(!s.toString().equals("")){
	        	// Detached while the text is replaced, because otherwise setText would re-enter
	        	// this method on the formatted text and keep setting it without end.
	        	et.removeTextChangedListener(this);
	        	String cleanString = s.toString().replaceAll("\\."  , "");
	        	// Example: typing 7 after 123.456 gives 123.4567, which is cleaned to 1234567 and
	        	// shown as 1.234.567 with the cursor at the end.
	        	String formated = nf2.format(Long.parseLong(cleanString));
	        	et.setText(formated);
	            et.setSelection(formated.length());
	        	// to place the cursor at the end of text
	            et.addTextChangedListener(this);
        }
			
		}
		
	}

}
