/*
 * Result screen. It reads an HTML string "results" and a long "totalharta" from the starting
 * Intent. It renders the HTML into a TextView and the total with dot thousands separators. It also
 * wires four controls: back, home, reset to Madzhab, and a link to Details. Back presses are
 * ignored, so these controls are the only way out.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Locale;

public class HasilPerhitungan extends Activity{
	WebSettings settings;
	ListView lv;
	WebView wv;
	Button btn_back;
	Button btn_home, btn_reset;
	TextView tv_hasil,tv_totalharta,tv_sisa,tv_rumus;
	String results;
	long totalharta;   
	long total=0;
  
	ArrayList<DataHasil> listHasil= new ArrayList<DataHasil>();
	 
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hasil_perhitungan); 
			
		Intent i = getIntent();
		// Expected to hold HTML markup, since it goes through Html.fromHtml below.
		results = i.getStringExtra("results");
		
		// The Italian locale uses '.' as its grouping separator, so with this pattern 1500000
		// formats as "1.500.000" and is shown as "Rp1.500.000,-".
		NumberFormat nf2 = NumberFormat.getInstance(Locale.ITALIAN); 
		((DecimalFormat)nf2).applyPattern("###,###");
		
		// Defaults to 0 when the extra is missing.
		totalharta=i.getLongExtra("totalharta",0);
		
		tv_hasil=(TextView) findViewById(R.id.wv_hasil);		
		tv_hasil.setText(Html.fromHtml(results));
		
		btn_back = (Button)findViewById(R.id.back);
		btn_back.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Returns to whichever screen started this one.
				finish();
			}
		});
		
		btn_home=(Button)findViewById(R.id.home);
		btn_home.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// CLEAR_TOP brings an existing MenuUtama to the front and removes every activity
				// above it, instead of stacking a new menu on top.
				Intent i = new Intent(getApplicationContext(),MenuUtama.class);
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            	startActivity(i);
			}
		});
		
		btn_reset=(Button)findViewById(R.id.btn_reset);
		btn_reset.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				// Jumps back to the Madzhab screen to start a new calculation, clearing the
				// screens above it when Madzhab is already in the stack.
				Intent i = new Intent(getApplicationContext(),Madzhab.class);				
				i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				startActivity(i);
			}
		});
					
		tv_totalharta=(TextView) findViewById(R.id.tv_totalharta);
		tv_totalharta.setText("Rp"+nf2.format(totalharta)+",-");
		
		tv_rumus = (TextView) findViewById(R.id.tv_lihatrumus);
		tv_rumus.setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View view) {
				// Opens Details on top of this screen without clearing anything, so back returns
				// here.
				Intent i = new Intent(getApplicationContext(),Details.class);				
				startActivity(i);
			}
		});
		
	}
	
	@Override
	public void onBackPressed() {
		//Do nothing
	}
}
