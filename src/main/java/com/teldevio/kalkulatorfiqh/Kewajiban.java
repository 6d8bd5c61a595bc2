/*
 * Collects four amounts: obligations, funeral costs, debts and a bequest. It subtracts the first
 * three from the estate received in the Intent and checks the bequest against what remains. If the
 * check passes, it starts Kalkulasi with the remainder and jeniskelamin. The bequest is also kept
 * as a fraction in the static bequestShare for later screens to read. cekWasiat decides whether
 * navigation happens.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import java.math.BigInteger;

public class Kewajiban extends Activity {
	EditText et_kewajiban, et_pemakaman, et_hutang, et_wasiat;
	Button next, back, home;
	long kewajiban, pemakaman, hutang, wasiat, totalharta;
	/**
	 * Static and rewritten on every Next press, before the bequest is checked. So a rejected press
	 * still replaces it, and its value outlives this activity.
	 */
	public static Bagian bequestShare; 
	String jeniskelamin;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_kewajiban);
		
		Intent i = getIntent();
		totalharta=i.getLongExtra("totalharta", 0);
		jeniskelamin = i.getStringExtra("jeniskelamin");
		
		et_kewajiban=(EditText) findViewById(R.id.et_kewajiban);
		et_pemakaman=(EditText) findViewById(R.id.et_biayapemakaman);
		et_hutang=(EditText) findViewById(R.id.et_hutang);
		et_wasiat=(EditText) findViewById(R.id.et_wasiat);
		
		et_kewajiban.addTextChangedListener(new WatcherDelimiter(et_kewajiban));
		et_pemakaman.addTextChangedListener(new WatcherDelimiter(et_pemakaman));
		et_hutang.addTextChangedListener(new WatcherDelimiter(et_hutang));
		et_wasiat.addTextChangedListener(new WatcherDelimiter(et_wasiat));
		
		// Caps each field at 19 characters, dots included.
		et_kewajiban.setFilters(new InputFilter[] {new InputFilter.LengthFilter(19)});
		et_pemakaman.setFilters(new InputFilter[] {new InputFilter.LengthFilter(19)});
		et_hutang.setFilters(new InputFilter[] {new InputFilter.LengthFilter(19)});
		et_wasiat.setFilters(new InputFilter[] {new InputFilter.LengthFilter(19)});
		
		next=(Button) findViewById(R.id.btn_next);
		next.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {		
				int l;
				
				// All four fields must be non-empty; "0" counts as filled, so an absent cost has
				// to be entered as 0.
				if(!(et_kewajiban.getText().toString().equals("")) && !(et_pemakaman.getText().toString().equals("")) 
						&& !(et_hutang.getText().toString().equals("")) && !(et_wasiat.getText().toString().equals(""))){					
					
					// Dots are stripped before parsing, so grouped input such as 1.500.000 parses
					// as 1500000.
					kewajiban=Long.parseLong(et_kewajiban.getText().toString().replaceAll("\\.", ""));
					pemakaman=Long.parseLong(et_pemakaman.getText().toString().replaceAll("\\.", ""));
					hutang=Long.parseLong(et_hutang.getText().toString().replaceAll("\\.", ""));
					wasiat=Long.parseLong(et_wasiat.getText().toString().replaceAll("\\.", ""));
					// The estate after debts and costs; the field keeps the whole, so a second press
					// subtracts them only once.
					long sisa=totalharta-kewajiban-pemakaman-hutang;
					
					// No bequest gives the share 0/1 and skips the size check entirely.
					if(wasiat==0){
						bequestShare=new Bagian(0,1);
						
						Intent i = new Intent(getApplicationContext(),Kalkulasi.class);
						i.putExtra("totalharta", sisa);
						i.putExtra("jeniskelamin", jeniskelamin);
						startActivity(i);				
							
					}else{
						// Kalkulasi applies the share to the estate after debts, so it is taken of that.
						l=(int) Math.min(sisa/wasiat, Integer.MAX_VALUE);
						// The exact share in lowest terms, such as 3/10. Where its denominator needs more
						// than four digits, 1/l stands near it, as the int fractions and the rounding to
						// rupiah carry no larger denominators.
						long g=BigInteger.valueOf(wasiat).gcd(BigInteger.valueOf(sisa)).longValue();
						// Example of the fallback: a remainder of 1,000,003 and a bequest of
						// 100,000 have gcd 1. The denominator 1,000,003 exceeds 9999, so the share
						// becomes 1/10. With 9,000,000 and 2,000,000 the gcd is 1,000,000, and the
						// share is 2/9.
						bequestShare=(sisa/g<=9999)?new Bagian((int) (wasiat/g),(int) (sisa/g)):new Bagian(1,l);
						
						// Only a passing check moves on; otherwise cekWasiat has already shown a
						// toast and the screen stays.
						if(cekWasiat(l)){
							
							Intent i = new Intent(getApplicationContext(),Kalkulasi.class);
							i.putExtra("totalharta", sisa);
							i.putExtra("jeniskelamin", jeniskelamin);
							startActivity(i);							
							
						}	
					}

				}else{
					Toast.makeText(getApplicationContext(), "Data yang dimasukan tidak lengkap!", Toast.LENGTH_LONG).show();
				}
			}
		});	
				
		back = (Button) findViewById(R.id.btn_back);
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
				
		home = (Button) findViewById(R.id.btn_home);
		home.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
					Intent i = new Intent(getApplicationContext(),MenuUtama.class);
					i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
	            	startActivity(i);
			}
		});
	}
	

	/**
	 * A touch that reaches the activity hides the soft keyboard from the focused field, and
	 * returns true to consume the event.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		if (getCurrentFocus() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		return true;
	}
	
	/**
	 * Accepts only counts from 3 to 9,999,999. Below 3, the bequest exceeds a third of the
	 * remainder: 3,000,000 of 9,000,000 gives 3 and passes, while 3,000,001 gives 2 and is
	 * refused. Above the upper bound, the bequest is too small relative to the estate.
	 */
	public boolean cekWasiat(int l){
		boolean isWasiatOke=false;
		
		if(l<3){
			Toast.makeText(getApplicationContext(),"Wasiat maksimal 1/3 Tirkah", Toast.LENGTH_LONG).show();
		}else if(l>9999999){
			Toast.makeText(getApplicationContext(), "Jumlah wasiat terlalu kecil dari jumlah harta", Toast.LENGTH_LONG).show();
		}else{
			isWasiatOke=true;
		}
		
		return isWasiatOke;
	}

	/**
	 * The hardware back key does nothing; the screen's own back and home buttons are the ways out.
	 */
	@Override
	public void onBackPressed() {
		//Do nothing
	}
	
}
