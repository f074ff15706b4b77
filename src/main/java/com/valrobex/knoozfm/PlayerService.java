package com.valrobex.knoozfm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.IBinder;

import java.io.IOException;

/**
 * An {@link IntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class PlayerService extends IntentService implements MediaPlayer.OnCompletionListener {

	/**
	 * Created in onCreate and released, with the audio focus, in onDestroy once idle; IntentService
	 * stops the service after each intent, so a playing stream outlives it and one player is reused
	 * for every intent.
	 */
	static MediaPlayer player;
	AudioManager audioManager;
	AudioManager.OnAudioFocusChangeListener afChangeListener;

	// ==========================

	public PlayerService() {
		super("PlayerService");
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		if (player == null)
			player = new MediaPlayer();
		player.setOnCompletionListener(this);

		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		// Transient loss pauses a playing stream, regaining focus restores full volume and restarts
		// that stream, ducking lowers volume to 20 percent; other changes leave the player as it is.
		afChangeListener = new AudioManager.OnAudioFocusChangeListener() {

			boolean paused;

			@Override
			public void onAudioFocusChange(int focusChange) {
				switch (focusChange) {
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					// Pause playback
					paused = player.isPlaying();
					if (paused)
						player.pause();
					break;
				case AudioManager.AUDIOFOCUS_GAIN:
					// Resume playback
					player.setVolume(1.0f, 1.0f);
					if (paused)
						player.start();
					paused = false;
					break;

				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					player.setVolume(0.2f, 0.2f);
					break;
				}
			}
		};

		// Request audio focus for playback
		audioManager.requestAudioFocus(afChangeListener,
				// Use the music stream.
				AudioManager.STREAM_MUSIC,
				// Request permanent focus.
				AudioManager.AUDIOFOCUS_GAIN);

	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// IntentService queues the intent for onHandleIntent; START_STICKY asks the system to
		// recreate the service after it is killed.
		super.onStartCommand(intent, flags, startId);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		if (!player.isPlaying()) {
			player.release();
			player = null;
			audioManager.abandonAudioFocus(afChangeListener);
		}
		super.onDestroy();
	}

	public void onCompletion(MediaPlayer _player) {
		stopSelf();
	}

	// ==========================

	/**
	 * The IntentService calls this method from the default worker thread with
	 * the intent that started the service. When this method returns, IntentService
	 * stops the service, as appropriate.
	 */
	@Override
	protected void onHandleIntent(Intent intent) {
		// Each intent toggles playback: a playing stream is stopped, otherwise it is reset and
		// started again.
		if (player.isPlaying()) {
			if (player != null)
				player.stop();
		} else {
			if (player != null) {
				try {
					// reset returns the player to idle so setDataSource is accepted after an
					// earlier stop or a failed prepare.
					player.reset();
					player.setAudioStreamType(AudioManager.STREAM_MUSIC);
					player.setDataSource("http://stream.radio-host.example:8000/live");
					// prepare blocks until the stream is ready; it runs on the worker thread, not
					// the main thread.
					player.prepare();
					player.start();

				} catch (IllegalArgumentException | IllegalStateException
						| IOException e) {
					CommonUtilities.displayMessage(this, e.toString());
				}

			}
		}

	}

}
