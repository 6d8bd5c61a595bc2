/*
 * Collects the total estate amount and the sex, then hands both to the Kewajiban screen. The
 * amount travels as the Intent extra "totalharta", while the sex is left in the static field
 * jeniskelamin. The amount field shows thousands separators through WatcherDelimiter, so the dots
 * are stripped before parsing. The back and home buttons replace the disabled system back key, and
 * touching empty screen space hides the keyboard.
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
import android.widget.RadioButton;
import android.widget.Toast;

public class MainActivity extends Activity {

	EditText et_harta;
	long totalharta;
	Button next;
	public static int jeniskelamin; //0 = laki-laki, 1 = perempuan
	RadioButton lk,pr;
	Button home , back;
	int laki_laki =0;
	int perempuan =1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		
		et_harta = (EditText) findViewById(R.id.et_totalharta);
		et_harta.addTextChangedListener(new WatcherDelimiter(et_harta));
		// Nineteen characters, with the dot separators counted, allow at most 15 digits, as in
		// 999.999.999.999.999, which stays well inside what Long.parseLong accepts.
		et_harta.setFilters(new InputFilter[] { new InputFilter.LengthFilter(19) });
		lk = (RadioButton)findViewById(R.id.rb_laki2);
		pr = (RadioButton)findViewById(R.id.rb_perempuan);
	    
	    next = (Button) findViewById(R.id.btn_next);
	    next.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				
				if(et_harta.getText().toString().equals(""))
				{
					Toast.makeText(getApplicationContext(), "Masukan jumlah harta yang dimiliki jenazah", Toast.LENGTH_LONG).show();
				}
				else
				{
					// The Italian-style grouping uses dots, so removing them turns "1.250.000"
					// back into 1250000.
					totalharta  = Long.parseLong(et_harta.getText().toString().replaceAll("\\.",""));
					// If neither radio button is checked, jeniskelamin keeps whatever value it
					// held before.
					if(lk.isChecked())
					{
						jeniskelamin = laki_laki;
					}
					else if(pr.isChecked())
					{
						jeniskelamin = perempuan;
					}
					Intent i = new Intent(getApplicationContext(), Kewajiban.class);
					i.putExtra("totalharta", totalharta);
					startActivity(i);
				}
				
				
				
			}
		});
	    
	    back = (Button) findViewById(R.id.btn_back);
	    back.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View arg0) {
				finish();
			}
		});
	    
	    home = (Button) findViewById(R.id.btn_home);
	    home.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent i = new Intent(getApplicationContext(), MenuUtama.class); 
			    // CLEAR_TOP closes every screen stacked above an existing MenuUtama in the task
			    // instead of piling another one on top.
			    i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			    startActivity(i);
				
			}
		});
	}
	@Override
	public void onBackPressed() {
	}
	@Override
	public boolean onTouchEvent(MotionEvent event) {
	    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
	    if (getCurrentFocus() != null)
	    	imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	    return true;
	}

}
