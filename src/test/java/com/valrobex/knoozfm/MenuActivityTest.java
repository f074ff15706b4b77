/*
 * Robolectric tests that the play button starts PlayerService and that status messages reach the
 * display text view only until the activity is destroyed.
 */
package com.valrobex.knoozfm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

	@Test
	public void buttonStartsPlayerService() {
		// setup runs onCreate through onResume, so the click listener and the receiver are in
		// place.
		MenuActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
		menu.findViewById(R.id.play).performClick();
		assertEquals(PlayerService.class.getName(),
				shadowOf(menu).getNextStartedService().getComponent().getClassName());
	}

	@Test
	public void showsDisplayedMessagesUntilDestroyed() {
		ActivityController<MenuActivity> controller = Robolectric.buildActivity(MenuActivity.class).setup();
		TextView display = controller.get().findViewById(R.id.display);

		CommonUtilities.displayMessage(controller.get(), "Connected");
		// The broadcast is delivered on the main looper, which must be idled before the text
		// changes.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Connected", display.getText().toString());

		controller.destroy();
		// After destroy the receiver is unregistered, so this message must leave the earlier text
		// in place.
		CommonUtilities.displayMessage(controller.get(), "Gone");
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("Connected", display.getText().toString());
	}
}
