/*
 * Lets the user pick one of five radio options and stores the choice in the static field madzhab,
 * so other screens can read it without an Intent extra. A click on any option runs pilihmadzhab,
 * which records the chosen index and then opens MainActivity.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

public class Madzhab extends Activity{
	/**
	 * Holds the position of the checked button among rg's children. It stays 0 until a choice is
	 * made and is shared by every instance of this screen.
	 */
	public static int madzhab;
	RadioGroup rg;
	RadioButton rb0;
	RadioButton rb1;
	RadioButton rb2;
	RadioButton rb3;
	RadioButton rb4;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_madzhab);
		rg = (RadioGroup) findViewById(R.id.rg_madzhab);
		rb0 =(RadioButton) findViewById(R.id.radio0);
		rb1 =(RadioButton) findViewById(R.id.radio1);
		rb2 =(RadioButton) findViewById(R.id.radio2);
		rb3 =(RadioButton) findViewById(R.id.radio3);
		rb4 =(RadioButton) findViewById(R.id.radio4);
		
		rb0.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pilihmadzhab();
				
			}
		});
		rb1.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pilihmadzhab();
				
			}
		});
		rb2.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pilihmadzhab();
				
			}
		});
		rb3.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pilihmadzhab();
				
			}
		});
		rb4.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				pilihmadzhab();
				
			}
		});
	}
	public void pilihmadzhab(){
		
		// The click listener runs after the clicked button is checked, so getCheckedRadioButtonId
		// already names it; for example, clicking the third child stores 2.
		madzhab = rg.indexOfChild(findViewById(rg.getCheckedRadioButtonId()));
		
		Intent i = new Intent(getApplicationContext(), MainActivity.class);
		startActivity(i);
	}

}
