/*
 * Robolectric tests of PlayerService's static player: each start intent toggles playback, audio
 * focus changes duck, pause and resume it, completion stops the service, and a failing source
 * leaves it stopped. handleIntent delivers one intent and drains every looper so the worker's
 * handling ends before the assertions run.
 */
package com.valrobex.knoozfm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.AudioManager;
import android.os.Looper;

import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class PlayerServiceTest {

	static final DataSource STREAM = DataSource.toDataSource("http://stream.radio-host.example:8000/live");

	ServiceController<PlayerService> controller;

	@Before
	public void setUp() {
		// Registers the stream as 60000 ms long with no preparation delay, so preparing it
		// completes at once.
		ShadowMediaPlayer.addMediaInfo(STREAM, new ShadowMediaPlayer.MediaInfo(60000, 0));
		// The player is static and outlives each service instance, so without this reset one
		// test's player would leak into the next.
		PlayerService.player = null;
		controller = Robolectric.buildService(PlayerService.class).create();
	}

	/** Sends the service an intent as startService does and waits for its worker to handle it. */
	private PlayerService handleIntent(int startId) {
		controller.startCommand(0, startId);
		for (Looper looper : ShadowLooper.getAllLoopers())
			shadowOf(looper).idle();
		return controller.get();
	}

	@Test
	public void eachIntentTogglesTheStream() {
		PlayerService service = handleIntent(1);
		assertTrue(PlayerService.player.isPlaying());
		// IntentService stops itself after each intent; the stream outlives the service.
		assertTrue(shadowOf(service).isStoppedBySelf());
		controller.destroy();
		assertTrue(PlayerService.player.isPlaying());

		// A fresh service instance sees the still-playing static player, so its intent stops the
		// stream instead of starting a new one.
		controller = Robolectric.buildService(PlayerService.class).create();
		service = handleIntent(2);
		assertFalse(PlayerService.player.isPlaying());
		controller.destroy();
		// Stopping and destroying releases the player and clears the static field, and the
		// listener that requested focus is the one abandoned.
		assertNull(PlayerService.player);
		assertSame(service.afChangeListener, shadowOf(service.audioManager).getLastAbandonedAudioFocusListener());
	}

	@Test
	public void audioFocusChangesSteerThePlayer() {
		PlayerService service = handleIntent(1);
		ShadowAudioManager.AudioFocusRequest request = shadowOf(service.audioManager).getLastAudioFocusRequest();
		assertEquals(AudioManager.STREAM_MUSIC, request.streamType);
		assertEquals(AudioManager.AUDIOFOCUS_GAIN, request.durationHint);

		request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK);
		// Ducking lowers the volume to 0.2; a full gain restores 1 and resumes playback after the
		// transient loss paused it.
		assertEquals(0.2f, shadowOf(PlayerService.player).getLeftVolume(), 0);
		request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
		assertFalse(PlayerService.player.isPlaying());
		request.listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_GAIN);
		assertEquals(1f, shadowOf(PlayerService.player).getLeftVolume(), 0);
		assertTrue(PlayerService.player.isPlaying());
	}

	@Test
	public void streamEndStopsTheService() {
		// setUp nulls the player and sends no intent, so create alone must have built this player.
		shadowOf(PlayerService.player).invokeCompletionListener();
		assertTrue(shadowOf(controller.get()).isStoppedBySelf());
	}

	@Test
	public void failingStreamLeavesThePlayerStopped() {
		// The data source now throws when used, so the toggle cannot start playback.
		ShadowMediaPlayer.addException(STREAM, new IOException("unreachable"));
		handleIntent(1);
		assertFalse(PlayerService.player.isPlaying());
	}
}
