/*
 * Takes two amounts and a whole-number percentage and passes them through hitungu, hitungv and
 * hitungw with nisab. The results are shown beside a grand total from hitungtotal, which adds the
 * hitungw result to the statics ZakatHarta1Tahun.i and ZakatHartaProfesi.q. One WatcherUsaha per
 * field rereads all three fields on each change, so every shown value follows the current input.
 * The two amount fields are regrouped with dots as on the earlier screens. This screen is opened
 * by the next button of ZakatHartaProfesi, and its back button returns there.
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
import android.widget.Toast;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class ZakatHartaUsaha extends Activity {
	
	EditText et_r, et_s;
	EditText et_t;
	TextView tv_u, tv_v, tv_w, tv_total;
	long revenue, expenses, netBusinessAssets, netAboveNisab, zakatUsaha, total;
	/**
	 * Parsed from at most three digits and clamped in onTextChanged, so it holds 0 to 100 when
	 * hitungu receives it.
	 */
	float percentage;
	Button back, home, next;
	NumberFormat nf2;
	long nisab;
	RumusZakat rumus = new RumusZakat();
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_zakat_harta_usaha);
		// Read once here; only hitungv receives it.
		nisab = PerhitunganNisab.nisab;
		
	   nf2 = NumberFormat.getInstance(Locale.ITALIAN);
	   ((DecimalFormat)nf2).applyPattern("###,###");
	   

		et_r = (EditText)findViewById(R.id.et_zhr);
		et_s = (EditText)findViewById(R.id.et_zhs);
		et_t = (EditText)findViewById(R.id.et_zht);
		et_r.addTextChangedListener(new WatcherUsaha(et_r));
		et_s.addTextChangedListener(new WatcherUsaha(et_s));
		et_t.addTextChangedListener(new WatcherUsaha(et_t));
		
		et_r.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		et_s.setFilters(new InputFilter[]{new InputFilter.LengthFilter(19)});
		// Three characters allow 0 to 999, and onTextChanged brings anything above 100 back to
		// 100.
		et_t.setFilters(new InputFilter[]{new InputFilter.LengthFilter(3)});
		
		tv_u = (TextView)findViewById(R.id.tv_zhub);
		tv_v = (TextView)findViewById(R.id.tv_zhvb);
		tv_w = (TextView)findViewById(R.id.tv_zhwb);
		tv_total = (TextView)findViewById(R.id.tv_zhtotalb);
		next = (Button)findViewById(R.id.btn_next);
		
		back = (Button)findViewById(R.id.btn_back);
		
		back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				ZakatHartaUsaha.this.finish();				
			}
		});
		
		home = (Button)findViewById(R.id.btn_home);
		home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class);
				// CLEAR_TOP drops every screen above an existing MenuUtama, including this one and
				// the two earlier calculation screens.
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
			}
		});

	}
	@Override
    public boolean onTouchEvent(MotionEvent event){ 
        // Touches that no view consumed close the keyboard of the focused field and are reported
        // as handled.
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        if (getCurrentFocus() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);            
        return true;
    }
	
	 @Override
	    public void onBackPressed() {
	    	// back key is ignored; navigation uses the on-screen buttons
	    }
	private class WatcherUsaha implements TextWatcher{
		EditText et;
		public WatcherUsaha(EditText et) {
			this.et = et;
		}
		
		@Override
		public void afterTextChanged(Editable e) {
			// An empty field counts as 0, and the grouping dots are stripped before parsing.
			if(et_r.getText().toString().equals(""))
				revenue = 0;
			else
				revenue = Long.parseLong(et_r.getText().toString().replaceAll("\\.", ""));
			
			if(et_s.getText().toString().equals(""))
				expenses = 0;
			else
				expenses = Long.parseLong(et_s.getText().toString().replaceAll("\\.", ""));
			
			// The percentage field is never regrouped, so removing dots normally leaves its digits
			// as typed.
			if(et_t.getText().toString().equals(""))
				percentage=0;
			else
				percentage = Float.parseFloat(et_t.getText().toString().replaceAll("\\.", ""));
			
			// Each step feeds the next: the hitungu result goes with nisab to hitungv, and the
			// hitungv result goes to hitungw.
			netBusinessAssets = rumus.hitungu(revenue, expenses, percentage);
			netAboveNisab = rumus.hitungv(netBusinessAssets, nisab);
			zakatUsaha = rumus.hitungw(netAboveNisab);
			// i and q are statics from the earlier screens of this calculation: 0 where those were
			// left empty, otherwise their last values, even after those screens were finished.
			total = rumus.hitungtotal(ZakatHarta1Tahun.i, ZakatHartaProfesi.q, zakatUsaha);
			
			tv_u.setText("Rp"+nf2.format(netBusinessAssets)+",-");
			tv_v.setText("Rp"+nf2.format(netAboveNisab)+",-");
			tv_w.setText("Rp"+nf2.format(zakatUsaha)+",-");
			tv_total.setText("Rp"+nf2.format(total)+",-");
			
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
			
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			if(!s.toString().equals("")){
				// the percentage field is capped at 100 and not grouped
				if(et.getId() == R.id.et_zht){
				if (Integer.parseInt(s.toString())>100){
					// Detached so that setting 100 does not re-enter this method.
					et.removeTextChangedListener(this);
					et.setText("100");
					et.setSelection(3);
					et.addTextChangedListener(this);
					Toast.makeText(getApplicationContext(), "Maksimal 100 persen",Toast.LENGTH_LONG).show();
				}}
				else{
				
	        	et.removeTextChangedListener(this);
	        	String cleanString = s.toString().replaceAll("\\."  , "");
	        	// Example: 12.3456 is cleaned to 123456 and shown as 123.456, with the cursor at
	        	// the end.
	        	String formated = nf2.format(Long.parseLong(cleanString));
	        	et.setText(formated);
	            et.setSelection(formated.length());
	            et.addTextChangedListener(this);}
        }

			}
		}
		
	

}
