/*
 * Shows the splash layout for one second, then opens MenuActivity with custom transition
 * animations and finishes, so Back never returns here.
 */
package com.valrobex.knoozfm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.LinearLayout;

public class SplashScreen extends Activity {

	LinearLayout home;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.spash_screen);

		home = findViewById(R.id.main);

		// Created in onCreate, this Handler runs the posted task on the UI thread.
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {

				Intent i = new Intent(SplashScreen.this, MenuActivity.class);
				startActivity(i);
				overridePendingTransition(R.animator.animsplash1,
						R.animator.animsplash2);
				finish();
			}

		}, 1000);
	}
}
