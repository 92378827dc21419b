/*
 * Shows a settings and start menu drawn on a SurfaceView in a fixed 960x540 design space, and
 * handles taps on it. The constructor loads stored settings, calls surfaceCreated itself to decode
 * shared bitmaps and start a MainThaerdWS with this view, then picks the background by language.
 * Each tap in onTouchEvent is compared with design rectangles scaled by the factors draw computes;
 * it then updates fields such as position, language, score, sound and music and commits them to
 * default SharedPreferences. Starting the game or opening help calls update(false) on the thread,
 * stops music and launches another activity.
 */
package il.co.zalvolio.canvas;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Locale;

public class WelcomeScreen extends SurfaceView implements SurfaceHolder.Callback {
	boolean sound = true;
	boolean start = true;
	/**
	 * Field initializers run after super(context), so getContext() already returns the view's
	 * context here.
	 */
	SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
	/**
	 * Ratio of the real view size to the design size, recomputed on each draw and reused by
	 * onTouchEvent; before the first draw both stay 1.0, so touches are compared with unscaled
	 * design coordinates.
	 */
	float scaleFactorX = 1.0f;
	/**
	 * Stored under key "b": 0 means none chosen yet, 1 picks R.drawable.en, 2 heb and 3 arab.
	 */
	int language = 0;
	float scaleFactorY = 1.0f;
	Bitmap background;
	MediaPlayer musicPlay;
	Bitmap tick;
	MediaPlayer click;
	/**
	 * Selected row from 1 to 3; draw places the diamond beside that row, and any other value draws
	 * no marker.
	 */
	int position = 1;
	SharedPreferences.Editor editor;
	float x, y;
	Bitmap diamond;
	Bitmap diamondScaled;
	/**
	 * Only 21 and 11 are offered; draw ticks the left box for 21 and the right box for 11. The
	 * constructor replaces this initial 21 with the stored value, which defaults to 11.
	 */
	int score = 21;
	Canvas canvas;
	MainThaerdWS mainThaerd;
	/**
	 * Design resolution in which all drawing positions and touch rectangles are written.
	 */
	public static final int HEIGHT = 540;
	public static final int WIDTH = 960;
	/**
	 * Static, so the value is shared across instances; cleared when leaving for help or the game.
	 */
	static boolean pause = true;

	/**
	 * The constructor overwrites this static flag from storage.
	 */
	public static boolean music = false;
	Bitmap helpEn;
	Bitmap helpHeb;

	/**
	 * Order matters: surfaceCreated decodes the en background, so the language choice below must
	 * run after it or would be overwritten.
	 */
	public WelcomeScreen(Context context) {
		super(context);

		// get settings from storage
		sound = prefs.getBoolean("sound", true);
		music = prefs.getBoolean("music", true);
		position = prefs.getInt("position", 1);
		score = prefs.getInt("score", 11);
		language = prefs.getInt("b", 0);
		// creating a new thread
		surfaceCreated(getHolder());
		// With nothing stored, the device locale picks the language, but that choice is saved only
		// when a language button or start is tapped.
		if (language == 0) {
			// if there no background selected, select by locale
			Locale locale = getResources().getConfiguration().locale;
			// Exact match, so a locale string of just "iw" goes on to the "ar" test and then to
			// en.
			if (locale.toString().equals("iw_IL")) {
				background = BitmapFactory.decodeResource(getResources(), R.drawable.heb);
				language =2;
				} else{
					// Substring test, so any locale string containing "ar" anywhere picks arab.
					if(locale.toString().contains("ar")){
						background = BitmapFactory.decodeResource(getResources(), R.drawable.arab);
						language = 3;
					}else{
						background = BitmapFactory.decodeResource(getResources(), R.drawable.en);
						language = 1;
					}
				}
		} else {
			if (language == 1) {
				background = BitmapFactory.decodeResource(getResources(), R.drawable.en);
			} else {
				if (language == 2) {
					background = BitmapFactory.decodeResource(getResources(), R.drawable.heb);
				} else {
					// A stored value outside 1 to 3 keeps the en background already decoded by
					// surfaceCreated.
					if(language ==3){
					background = BitmapFactory.decodeResource(getResources(), R.drawable.arab);
					} 
				}
			}
		}
		// help images
		helpEn = BitmapFactory.decodeResource(getResources(), R.drawable.rulls_en);
		// Help images are drawn only for languages 1 and 2; language 3 shows none.
		helpHeb = BitmapFactory.decodeResource(getResources(), R.drawable.rulls_heb);

	}

	/**
	 * Called directly from the constructor; when music is on it both creates musicPlay and starts
	 * playback through Music.SoundPlayer.
	 */
	@Override
	public void surfaceCreated(SurfaceHolder holder) {
		background = BitmapFactory.decodeResource(getResources(), R.drawable.en);
		diamond = BitmapFactory.decodeResource(getResources(), R.drawable.diamond);
		tick = BitmapFactory.decodeResource(getResources(), R.drawable.v);
		// Marker is a quarter of the source size with integer truncation, e.g. a 203x122 image
		// becomes 50x30.
		diamondScaled = Bitmap.createScaledBitmap(diamond, diamond.getWidth() * 25 / 100, diamond.getHeight() * 25 / 100, true);

		mainThaerd = new MainThaerdWS(getHolder(), this);
		// set it to running status
		mainThaerd.update(true);
		mainThaerd.start();
		// start the new thread
		// background music

		if (music) {
			musicPlay = MediaPlayer.create(getContext(), R.raw.beethoven_silence);
			Music.SoundPlayer(getContext(), R.raw.beethoven_silence);
		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {
	}

	@Override
	public void draw(Canvas canvas) {
		// E.g. a 1920x1080 view gives 2.0 and 2.0; a 1280x720 view gives about 1.333 each.
		scaleFactorX = (float) getWidth() / WIDTH;
		scaleFactorY = (float) getHeight() / HEIGHT;
		// Canvas scaling
		int savedState = canvas.save();
		canvas.scale(scaleFactorX, scaleFactorY);

		// background
		canvas.drawBitmap(background, 0, 0, null);
		switch (position) {
		case 1:
			// Markers share x 874 and step down to 236, 329 and 426, beside the three row
			// rectangles tested in onTouchEvent.
			canvas.drawBitmap(diamondScaled, 874, 236, null);
			break;
		case 2:
			canvas.drawBitmap(diamondScaled, 874, 329, null);
			break;
		case 3:
			canvas.drawBitmap(diamondScaled, 874, 426, null);
			break;
		default:
			break;
		}
		// if music on
		if (music) {
			// Ticks at x 183 sit beside the music and sound toggle rectangles.
			canvas.drawBitmap(tick, 183, 7, null);
		}
		// if sound on
		if (sound) {
			canvas.drawBitmap(tick, 183, 65, null);
		}
		if (score == 11) {
			canvas.drawBitmap(tick, 191, 495, null);
		}

		if (score == 21) {
			canvas.drawBitmap(tick, 54, 495, null);
		}
		// help image for the selected language
		if (language ==1) {
			canvas.drawBitmap(helpEn, 30, 140, null);
		} else {
			if (language ==2) {
				canvas.drawBitmap(helpHeb, 30, 140, null);
			}
		}

		canvas.restoreToCount(savedState);

	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {

		// Raw pixels; each rectangle multiplies its design bounds by the scale factors. On a
		// 1920x1080 view a tap at (1300, 520) lies within 1246..1630 by 496..602 and selects
		// position 1.
		x = event.getX();
		y = event.getY();

		// Every rectangle is tested on its own with no else, so one tap runs every handler whose
		// area contains it.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			// help
			if (x > (30 * scaleFactorX) && y > (140 * scaleFactorY) && x < (130 * scaleFactorX) && y < (265 * scaleFactorY)) {
				Intent intent = new Intent(getContext(), Help.class);
				mainThaerd.update(false);
				pause = false;
				if (music) {
					stopPlayingMusic();
					soundStop();
				}
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
				getContext().startActivity(intent);
			}
			if (x > (623 * scaleFactorX) && y > (248 * scaleFactorY) && x < (815 * scaleFactorX) && y < (301 * scaleFactorY)) {
				position = 1;
				editor = prefs.edit();
				editor.putInt("position", 1);
				editor.commit();
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
			}

			// Each language button swaps the background at once and commits the choice under "b".
			if (x > (862 * scaleFactorX) && y > (45 * scaleFactorY) && x < (945 * scaleFactorX) && y < (88 * scaleFactorY)) {
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
				background = BitmapFactory.decodeResource(getResources(), R.drawable.en);
				editor = prefs.edit();
				language=1;
				editor.putInt("b",1);
				editor.commit();

			}
			if (x > (766 * scaleFactorX) && y > (45 * scaleFactorY) && x < (845 * scaleFactorX) && y < (88 * scaleFactorY)) {
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
				background = BitmapFactory.decodeResource(getResources(), R.drawable.heb);
				editor = prefs.edit();
				language =2;
				editor.putInt("b",2);
				editor.commit();

			}
			if (x > (669 * scaleFactorX) && y > (45 * scaleFactorY) && x < (748 * scaleFactorX) && y < (88 * scaleFactorY)) {
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}

				background = BitmapFactory.decodeResource(getResources(), R.drawable.arab);
				editor = prefs.edit();
				language =3;
				editor.putInt("b",3);
				editor.commit();

			}

			if (x > (623 * scaleFactorX) && y > (340 * scaleFactorY) && x < (841 * scaleFactorX) && y < (393 * scaleFactorY)) {
				position = 2;
				editor = prefs.edit();
				editor.putInt("position", 2);
				editor.commit();
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
			}
			
			if (x > (623 * scaleFactorX) && y > (436 * scaleFactorY) && x < (841 * scaleFactorX) && y < (489 * scaleFactorY)) {
				position = 3;
				editor = prefs.edit();
				editor.putInt("position", 3);
				editor.commit();
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
			}

			if (x > (50 * scaleFactorX) && y > (499 * scaleFactorY) && x < (91 * scaleFactorX) && y < (533 * scaleFactorY)) {
				editor = prefs.edit();
				score = 21;
				editor.putInt("score", 21);
				editor.commit();
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
			}

			if (x > (183 * scaleFactorX) && y > (499 * scaleFactorY) && x < (224 * scaleFactorX) && y < (533 * scaleFactorY)) {
				editor = prefs.edit();
				score = 11;
				editor.putInt("score", 11);
				editor.commit();
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
			}

			// Score is not rewritten here because its buttons already committed it.
			if (x > (151 * scaleFactorX) && y > (304 * scaleFactorY) && x < (385 * scaleFactorX) && y < (397 * scaleFactorY)) {
				// start game
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
				// saving prefs
				editor = prefs.edit();
				editor.putBoolean("sound", sound);
				editor.putBoolean("music", music);
				editor.putInt("position", position);
				editor.putInt("b", language);
				editor.commit();
				mainThaerd.update(false);
				GamePanel.exit = false;
				Intent intent = new Intent(getContext(), MainActivity.class);
				pause = false;
				if (music) {
					stopPlayingMusic();
					soundStop();
				}
				getContext().startActivity(intent);
			}
			// Turning music on first stops any current playback before calling Music.SoundPlayer
			// again.
			if (x > (173 * scaleFactorX) && y > (10 * scaleFactorY) && x < (220 * scaleFactorX) && y < (49 * scaleFactorY)) {
				if (sound) {
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
				if (music) {
					music = false;
					stopPlayingMusic();
					soundStop();
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("music", music);
					editor.commit();
				} else {
					music = true;
					stopPlayingMusic();
					soundStop();
					// music play
					Music.SoundPlayer(getContext(), R.raw.beethoven_silence);
					SharedPreferences.Editor editor = prefs.edit();
					editor.putBoolean("music", music);
					editor.commit();

				}
			}
			// The click plays only when sound is switched on, so the feedback follows the new
			// setting.
			if (x > (173 * scaleFactorX) && y > (68 * scaleFactorY) && x < (219 * scaleFactorX) && y < (97 * scaleFactorY)) {

				if (sound) {
					sound = false;
				} else {
					sound = true;
					stopPlaying();
					click = MediaPlayer.create(getContext(), R.raw.click_on);
					click.start();
				}
				editor = prefs.edit();
				editor.putBoolean("sound", sound);
				editor.commit();

			}

			break;
		default:

		}

		// Returning false means the view does not consume ACTION_DOWN, so Android sends it no
		// later events of that gesture; only ACTION_DOWN is handled anyway.
		return false;
	}

	/**
	 * Each tap releases the previous click player before creating a new one; nulling it makes a
	 * repeat call do nothing.
	 */
	private void stopPlaying() {
		if (click != null) {
			click.stop();
			click.release();
			click = null;
		}
	}

	public void stopPlayingMusic() {
		if (musicPlay != null) {
			musicPlay.stop();
			musicPlay.release();
			musicPlay = null;
		}
	}

	/**
	 * Stops Music.player without releasing it.
	 */
	public void soundStop() {
		if (Music.player != null) {
			Music.player.stop();
		}
	}

	/**
	 * Rereads the flag from storage instead of the field, so a value committed elsewhere through
	 * default preferences takes effect.
	 */
	public void soundContinue() {
		prefs = PreferenceManager.getDefaultSharedPreferences(getContext());
		music = prefs.getBoolean("music", true);
		if (music) {
			Music.SoundPlayer(getContext(), R.raw.beethoven_silence);
		}
	}

}
