/*
 * Reformats an EditText's digits with dot thousands separators after every edit. It strips the
 * existing separators, parses the rest as a long, writes the formatted text back and puts the
 * cursor at the end.
 */
package com.teldevio.kalkulatorfiqh;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

public class WatcherDelimiter implements TextWatcher {
	public EditText et;
	 
	  private String current = "";

	  public WatcherDelimiter(EditText et) {
	    this.et = et;
	  }
	  
	  
	@Override
	public void afterTextChanged(Editable s) {
		 if(!s.toString().equals(current)){
			 String cleanString;
		    	String formated;
		    	
		    	// The Italian locale groups with a dot, so "1234567" becomes "1.234.567".
		    	NumberFormat nf2 = NumberFormat.getInstance(Locale.ITALIAN);
				//pemisah ribuan
				((DecimalFormat)nf2).applyPattern( "###,###" );
				
		    	
		    	// The watcher is detached while setText runs, because setText would call
		    	// afterTextChanged again and loop; it is reattached below.
		    	et.removeTextChangedListener(this);	

		        cleanString= s.toString().replaceAll("\\"+ String.valueOf(((DecimalFormat)nf2).getDecimalFormatSymbols().getGroupingSeparator()),"");
		        System.out.println("cleas string "+ cleanString + " separator " + String.valueOf(((DecimalFormat)nf2).getDecimalFormatSymbols().getGroupingSeparator()) );
		       
		       formated = nf2.format((Long.parseLong(cleanString)));			
		     
		        et.setText(formated);
		        et.setSelection(formated.length());
		        
		        et.addTextChangedListener(this);
		    }
		
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
		
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		
	}

}
