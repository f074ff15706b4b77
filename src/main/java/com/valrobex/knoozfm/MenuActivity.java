/*
 * Menu screen whose play button sends PlayerService an intent on every tap and whose text view
 * mirrors broadcast status messages. display is assigned before the receiver is registered because
 * onReceive writes to it, and the receiver lives from onCreate until onDestroy.
 */
package com.valrobex.knoozfm;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

public class MenuActivity extends Activity {

	TextView display;

	// Shows the messages that CommonUtilities.displayMessage broadcasts.
	private final BroadcastReceiver handleMessageReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			display.setText(intent.getStringExtra(CommonUtilities.EXTRA_MESSAGE));
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_menu);

		display = findViewById(R.id.display);

		// Each intent toggles the stream in PlayerService.
		findViewById(R.id.play).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startService(new Intent(MenuActivity.this, PlayerService.class));
			}
		});

		// RECEIVER_NOT_EXPORTED limits delivery to broadcasts sent from within this app.
		registerReceiver(handleMessageReceiver, new IntentFilter(
				CommonUtilities.DISPLAY_MESSAGE_ACTION), Context.RECEIVER_NOT_EXPORTED);
	}

	@Override
	protected void onDestroy() {
		// Unregistering here keeps later messages from reaching a destroyed view.
		unregisterReceiver(handleMessageReceiver);
		super.onDestroy();
	}
}
