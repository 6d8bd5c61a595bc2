/*
 * Takes four amounts and passes the first two to hitungl and the last two to hitungo. Those
 * results go with nisab to hitungp, and that result goes to hitungq; every value is shown as the
 * user types. Each field's WatcherProfesi regroups that field's digits with dots and then rereads
 * all four fields, so the results do not depend on which field changed. The hitungq result is
 * stored in the static q for ZakatHartaUsaha, which the next button opens while this screen stays
 * on the back stack.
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

public class ZakatHartaProfesi extends Activity {
	RumusZakat rumus = new RumusZakat();
	EditText et_j, et_k, et_m, et_n;
	TextView tv_l, tv_o, tv_p, tv_q;
	/**
	 * Parsed from et_j, et_k, et_m and et_n after the grouping dots are removed; an empty field
	 * reads as 0.
	 */
	long incomeJ, incomeK, deductionM, deductionN;
	long grossIncome, totalDeductions, netIncome;
	/**
	 * Read from PerhitunganNisab.nisab once in onCreate and passed only to hitungp.
	 */
	long nisab;
	/**
	 * static so ZakatHartaUsaha can add it to its grand total; 0 from each creation of this screen
	 * until computed, and it keeps its last value after this screen is finished.
	 */
	public static long q;
	Button back, next, home;
	NumberFormat nf2;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zakat_harta_profesi);
		q = 0;
		nisab = PerhitunganNisab.nisab;
		
		// Italian grouping uses a dot, so 2500000 is shown as 2.500.000.
		nf2 = NumberFormat.getInstance(Locale.ITALIAN);
		((DecimalFormat)nf2).applyPattern("###,###");
		et_j = (EditText)findViewById(R.id.et_zhj);
		et_k = (EditText)findViewById(R.id.et_zhk);
		et_m = (EditText)findViewById(R.id.et_zhm);
		et_n = (EditText)findViewById(R.id.et_zhn);
		

		// The order of attachment does not matter, because whichever watcher fires rereads all
		// four fields.
		et_n.addTextChangedListener(new WatcherProfesi(et_n));
		et_j.addTextChangedListener(new WatcherProfesi(et_j));
		et_k.addTextChangedListener(new WatcherProfesi(et_k));
		et_m.addTextChangedListener(new WatcherProfesi(et_m));
		
		// Nineteen characters including the dots allow at most 15 digits, which fits in a long.
		et_j.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_k.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_m.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_n.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		
		tv_l = (TextView)findViewById(R.id.tv_zhlb);
		tv_o = (TextView)findViewById(R.id.tv_zhob);
		tv_p = (TextView)findViewById(R.id.tv_zhpb);
		tv_q = (TextView)findViewById(R.id.tv_zhqb);
		
		back = (Button)findViewById(R.id.btn_back);
		home = (Button)findViewById(R.id.btn_home);
		next = (Button)findViewById(R.id.btn_next);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ZakatHartaProfesi.this.finish();				
			}
		});
		
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class);
				// CLEAR_TOP removes the screens stacked above an existing MenuUtama, including
				// this one.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
			}
		});
		
		next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// This screen is not finished, so the back button on ZakatHartaUsaha returns here.
				Intent i = new Intent(getApplicationContext(), ZakatHartaUsaha.class);
                startActivity(i);
				
			}
		});
	}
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
	private class WatcherProfesi implements TextWatcher{
		EditText et;
		
		public WatcherProfesi(EditText et) {
			this.et = et;
		}

		@Override
		public void afterTextChanged(Editable s) {
			// All four fields are reread on every change, so the shown values match the whole
			// screen, not just the edited field.
			if(et_j.getText().toString().equals(""))
				incomeJ = 0;
			else
				incomeJ = Long.parseLong(et_j.getText().toString().replaceAll("\\.", ""));
			
			if(et_k.getText().toString().equals(""))
				incomeK = 0;
			else
				incomeK = Long.parseLong(et_k.getText().toString().replaceAll("\\.", ""));
			
			if(et_m.getText().toString().equals(""))
				deductionM = 0;
			else
				deductionM = Long.parseLong(et_m.getText().toString().replaceAll("\\.", ""));
			
			if(et_n.getText().toString().equals(""))
				deductionN = 0;
			else
				deductionN = Long.parseLong(et_n.getText().toString().replaceAll("\\.", ""));
			
			grossIncome = rumus.hitungl(incomeJ, incomeK);
			totalDeductions = rumus.hitungo(deductionM, deductionN);
			// The order is fixed: hitungp needs both earlier results plus nisab, and hitungq needs
			// the result of hitungp.
			netIncome = rumus.hitungp(grossIncome, totalDeductions, nisab);
			q = rumus.hitungq(netIncome);

			
			tv_l.setText("Rp"+nf2.format(grossIncome)+",-");
			tv_p.setText("Rp"+nf2.format(netIncome)+",-");
			tv_o.setText("Rp"+nf2.format(totalDeductions)+",-");
			tv_q.setText("Rp"+nf2.format(q)+",-");
			
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(!s.toString().equals("")){
	        	// Detached so that the setText below does not re-enter this method, which would
	        	// otherwise reformat and set the text again without end.
	        	et.removeTextChangedListener(this);
	        	String cleanString = s.toString().replaceAll("\\."  , "");
	        	// Example: a fifth digit turning 1.000 into 1.0000 is cleaned to 10000 and shown
	        	// as 10.000, with the cursor moved to the end.
	        	String formated = nf2.format(Long.parseLong(cleanString));
	        	et.setText(formated);
	            et.setSelection(formated.length());
	        	// to place the cursor at the end of text
	            et.addTextChangedListener(this);
        }
			
		}
		
	}

}
