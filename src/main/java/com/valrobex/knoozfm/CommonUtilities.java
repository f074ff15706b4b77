package com.valrobex.knoozfm;

import android.content.Context;
import android.content.Intent;

/**
 * Constants and helpers shared by the UI and the background service.
 */
public final class CommonUtilities {

	/**
	 * Intent used to display a message in the screen.
	 */
	static final String DISPLAY_MESSAGE_ACTION = "com.valrobex.knoozfm.DISPLAY_MESSAGE";

	/**
	 * Intent's extra that contains the message to be displayed.
	 */
	static final String EXTRA_MESSAGE = "message";

	/**
	 * Tag used on log messages.
	 */
	static final String TAG = "KnoozFm";

	/**
	 * URL of the registration server.
	 */
	static final String SERVER_URL = "http://www.radio-server.example/app/web/register.php";

	/**
	 * Google API project id registered to use GCM.
	 */
	static final String SENDER_ID = "YOUR_SENDER_ID";

	/**
	 * Notifies UI to display a message.
	 * <p>
	 * This method is defined in the common helper because it's used both by the
	 * UI and the background service.
	 * 
	 * @param context
	 *            application's context.
	 * @param message
	 *            message to be displayed.
	 */
	static void displayMessage(Context context, String message) {
		// Receivers must listen for DISPLAY_MESSAGE_ACTION and read the text from EXTRA_MESSAGE;
		// the broadcast is sent without a permission.
		Intent intent = new Intent(DISPLAY_MESSAGE_ACTION);
		intent.putExtra(EXTRA_MESSAGE, message);
		context.sendBroadcast(intent);
	}
}
