/*
 * Shows an animated logo while a background thread waits three seconds, then opens Cover and
 * finishes this screen.
 */
package com.teldevio.kalkulatorfiqh;

import android.app.Activity;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

public class SplashScreen extends Activity {
	 @Override
	    public void onAttachedToWindow() {
	        super.onAttachedToWindow();
	        // Asks for a 32-bit RGBA window surface once the window exists.
	        getWindow().setFormat(PixelFormat.RGBA_8888);
	    }
	    
	    /** Called when the activity is first created. */
	    @Override
	    public void onCreate(Bundle savedInstanceState) {
	        super.onCreate(savedInstanceState);
	        setContentView(R.layout.splashscreen);
	        
	       
	       animateLogo();
	       Thread Timer= new Thread(){

	          public void run(){
	             try{
	                sleep(3000);
	                startActivity(new Intent(getApplicationContext(),Cover.class));
	             }catch(InterruptedException e){
	                e.printStackTrace();
	             }finally
	                {
	                // Runs even when the sleep is interrupted, so the splash always closes; in
	                // that case Cover is not started.
	                finish();
	             }
	          }
	       };
	       Timer.start();
	       
	    }
	    private void animateLogo() {
		           // reset rewinds the animation, and clearAnimation drops any earlier one, before
		           // the logo starts this one.
		           Animation anim = AnimationUtils.loadAnimation(this, R.anim.translate);
		           anim.reset();
		           
		           ImageView iv = (ImageView) findViewById(R.id.logo);
		           iv.clearAnimation();
		           iv.startAnimation(anim);
		    }
	    @Override
		public void onBackPressed() {
	    }
}
