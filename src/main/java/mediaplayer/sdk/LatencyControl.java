/*
 * Runs on its own thread and keeps a MediaPlayer's latency in a band by changing its playback rate
 * through setFFRate. run() polls the player every pollIntervalMs while its state is Opened,
 * Opening, Started or Paused. In buffer mode each pass averages the frames queued around the video
 * decoder and steps currentSpeed between slow, normal, fast and faster using hysteresis
 * thresholds. In PTS mode it compares the render position with externalPts instead. Thresholds
 * come either from one column of the static tables or from the explicit constructor, and
 * currentSpeed carries over between passes to decide which transitions are allowed next.
 */
package mediaplayer.sdk;

import android.util.Log;

public class LatencyControl implements Runnable {
	/**
	 * Each table is indexed by preset level. Column 0 seeds the field defaults, and
	 * applyPresetLevel only accepts columns 1 to 3. Within a column the values order the
	 * thresholds, for example column 0 gives faster 100, fast 60, back to normal at 50, slow at 30
	 * and back to normal from slow at 40.
	 */
	private static int[] UPPER_MAX_FRAMES1_TABLE = {100, 60, 40, 20};
	private static int[] UPPER_MAX_FRAMES_TABLE = {60, 30, 20, 5};
	private static int[] UPPER_NORMAL_FRAMES_TABLE = {50, 20, 10, 1};
	private static int[] LOWER_MIN_FRAMES_TABLE = {30, 10, 4, 0};
	private static int[] LOWER_NORMAL_FRAMES_TABLE = {40, 30, 10, 1};

	public static int MODE_BUFFERS = 1;
	public static int MODE_SYNC_PTS = 2;

	private MediaPlayer player = null;
	private int pollIntervalMs = 100;

	/**
	 * currentSpeed is the speed last chosen; normalSpeed is the baseline that every transition
	 * compares against.
	 */
	private int currentSpeed = 1000;
	private int normalSpeed = 1000;
	/**
	 * Only the PTS path reads and updates appliedSpeed, so that it skips setFFRate when the value
	 * is unchanged; starting at 0 makes the first PTS decision always call it.
	 */
	private int appliedSpeed = 0;
	private int fastSpeed = 1050;
	private int fasterSpeed = 1500;
	private int slowSpeed = 950;
	private int fasterFrameThreshold = UPPER_MAX_FRAMES1_TABLE[0];
	private int fastFrameThreshold = UPPER_MAX_FRAMES_TABLE[0];
	private int upperNormalFrames = UPPER_NORMAL_FRAMES_TABLE[0];
	private int lowerMinFrames = LOWER_MIN_FRAMES_TABLE[0];
	private int lowerNormalFrames = LOWER_NORMAL_FRAMES_TABLE[0];
	/**
	 * Zero means no sample yet, so the next frame count seeds the average instead of being halved
	 * with it.
	 */
	private int smoothedFrames = 0;
	private int loggingEnabled = 0;
	private int mode = MODE_BUFFERS;
	private long externalPts = 0L;

	/**
	 * A level outside 1 to 3 keeps the column-0 defaults.
	 */
	LatencyControl(MediaPlayer player, int preset) {
		this.player = player;
		applyPresetLevel(preset);
	}

	/**
	 * Arguments are stored without checks; a zero or negative fast or upper-normal threshold
	 * disables buffer-mode control entirely.
	 */
	LatencyControl(MediaPlayer player, int speedOver, int speedOver1, int speedDown, int upperMaxFrames1, int upperMaxFrames, int upperNormalFrames, int lowerMinFrames, int lowerNormalFrames) {
		if (DebugConfig.logEnabled) {
			Log.e("LatecnyControl", "LControl mSpeedOver:" + speedOver + " mSpeedOver1:" + speedOver1 + " mSpeedDown:" + speedDown + " mUpperMaxFrames1:" + upperMaxFrames1 + " mUpperMaxFrames:" + upperMaxFrames + " mUpperNormalFrames:" + upperNormalFrames + " mLowerMinFrames:" + lowerMinFrames + " mLowerNormalFrames:" + lowerNormalFrames);
		}

		this.player = player;
		this.currentSpeed = this.normalSpeed;
		this.fastSpeed = speedOver;
		this.fasterSpeed = speedOver1;
		this.slowSpeed = speedDown;
		this.fasterFrameThreshold = upperMaxFrames1;
		this.fastFrameThreshold = upperMaxFrames;
		this.upperNormalFrames = upperNormalFrames;
		this.lowerMinFrames = lowerMinFrames;
		this.lowerNormalFrames = lowerNormalFrames;
	}

	/**
	 * Drift above 500 slows playback if the local position is ahead and speeds it up if behind,
	 * and drift below 100 restores normal. Between 100 and 500 the current speed is kept, which
	 * avoids flapping. For example, local 10700 and external 10000 give a shift of 700, so
	 * slowSpeed is chosen; a shift of 300 changes nothing.
	 */
	private void adjustSpeedForPts(long local_pts, long external_pts) {
		long pts_shift = local_pts - external_pts;
		long pts_shift_abs = Math.abs(pts_shift);
		if (pts_shift_abs > 500L) {
			if (local_pts > external_pts) {
				this.currentSpeed = this.slowSpeed;
			} else {
				this.currentSpeed = this.fastSpeed;
			}

			if (DebugConfig.logEnabled) {
				Log.d("LatecnyControl", "LControl Threshold reached, setting playback c_speed to " + this.currentSpeed + " " + local_pts + "-" + external_pts + "=" + pts_shift);
			}

			if (this.appliedSpeed != this.currentSpeed) {
				this.player.setFFRate(this.currentSpeed);
				this.appliedSpeed = this.currentSpeed;
			}
		} else if (pts_shift_abs < 100L) {

			this.currentSpeed = this.normalSpeed;

			if (DebugConfig.logEnabled) {
				Log.d("LatecnyControl", "LControl Threshold reached, normal speed " + this.currentSpeed + " " + local_pts + "-" + external_pts + "=" + pts_shift);
			}

			if (this.appliedSpeed != this.currentSpeed) {
				this.player.setFFRate(this.currentSpeed);
				this.appliedSpeed = this.currentSpeed;
			}
		}
	}

	/**
	 * The branches below form a state machine on currentSpeed. Faster and fast are left only at or
	 * below upperNormalFrames, and slow is left only at or above lowerNormalFrames, so the gaps
	 * between thresholds hold the current speed.
	 */
	private void adjustSpeedForBuffers(MediaPlayer.BuffersState bufState) {
		if (bufState == null)
			return;

		//work only if we were provided with good values
		if (this.fastFrameThreshold > 0 && this.upperNormalFrames > 0) {

			int v_frames = bufState.getBufferFramesSourceAndVideoDecoder() + bufState.getBufferFramesBetweenVideoDecoderAndVideoRenderer();

			if (this.smoothedFrames == 0) {
				this.smoothedFrames = v_frames;
			} else {
				// Integer average that halves the weight of older samples, e.g. smoothed 60 and a
				// new count of 20 give 40. A result of 0 reseeds on the next pass.
				this.smoothedFrames = (this.smoothedFrames + v_frames) / 2; // simple running average
			}

			if (this.loggingEnabled != 0) {
				Log.d("LatecnyControl", "LControl Current v_frames: " + v_frames + " m:" + this.smoothedFrames);
			}

			if (this.smoothedFrames != 0) {
				//first we compare against the "faster" threshold
				if (this.smoothedFrames >= this.fasterFrameThreshold) {

					// The faster switch applies from any speed, including slow, and returns at
					// once. If the speed is already faster, control falls through, where only the
					// return-to-normal branch can match.
					if (this.fasterSpeed != this.currentSpeed) {
						this.currentSpeed = this.fasterSpeed;
						if (DebugConfig.logEnabled) {
							Log.d("LatecnyControl", "LControl Threshold reached, setting playback c_speed to " + this.currentSpeed + " v:" + v_frames + ":" + this.smoothedFrames);
						}
						this.player.setFFRate(this.currentSpeed);
						return;
					}
				}

				// With column-0 thresholds, a smoothed count of 65 at normal speed moves to
				// fastSpeed, while 55 at normal stays put.
				if (this.smoothedFrames >= this.fastFrameThreshold && this.normalSpeed == this.currentSpeed) {

					this.currentSpeed = this.fastSpeed;

					if (DebugConfig.logEnabled) {
						Log.d("LatecnyControl", "LControl Threshold reached, setting playback c_speed to " + this.currentSpeed + " v:" + v_frames + ":" + this.smoothedFrames);
					}

					this.player.setFFRate(this.currentSpeed);

				} else if (this.smoothedFrames <= this.upperNormalFrames && (this.fastSpeed == this.currentSpeed || this.fasterSpeed == this.currentSpeed)) {

					this.currentSpeed = this.normalSpeed;

					if (DebugConfig.logEnabled) {
						Log.d("LatecnyControl", "LControl Threshold reached setting playback c_speed " + this.currentSpeed + " v:" + v_frames + ":" + this.smoothedFrames);
					}

					this.player.setFFRate(this.currentSpeed);

				} else if (this.smoothedFrames <= this.lowerMinFrames && this.normalSpeed == this.currentSpeed) {

					this.currentSpeed = this.slowSpeed;

					if (DebugConfig.logEnabled) {
						Log.d("LatecnyControl", "LControl Threshold reached setting playback c_speed " + this.currentSpeed + " v:" + v_frames + ":" + this.smoothedFrames);
					}

					this.player.setFFRate(this.currentSpeed);

				} else if (this.smoothedFrames >= this.lowerNormalFrames && this.slowSpeed == this.currentSpeed) {

					this.currentSpeed = this.normalSpeed;

					if (DebugConfig.logEnabled) {
						Log.d("LatecnyControl", "LControl Threshold reached setting playback c_speed " + this.currentSpeed + " v:" + v_frames + ":" + this.smoothedFrames);
					}

					this.player.setFFRate(this.currentSpeed);

				}
			}
		}
	}

	/**
	 * Level 0 and anything above 3 are ignored, so the current thresholds remain.
	 */
	private void applyPresetLevel(int level) {

		if (level <= 0 || level > 3) {
			return;
		}

		this.fasterFrameThreshold = UPPER_MAX_FRAMES1_TABLE[level];
		this.fastFrameThreshold = UPPER_MAX_FRAMES_TABLE[level];
		this.upperNormalFrames = UPPER_NORMAL_FRAMES_TABLE[level];
		this.lowerMinFrames = LOWER_MIN_FRAMES_TABLE[level];
		this.lowerNormalFrames = LOWER_NORMAL_FRAMES_TABLE[level];
	}

	@Override
	public void run() {
		if (this.loggingEnabled != 0) {
			Log.d("LatecnyControl", "LControl Start State:" + this.player.getState());
		}

		// The state is re-read on every check; any other state ends the thread after the current
		// sleep.
		while (this.player.getState() == MediaPlayer.PlayerState.Opened || this.player.getState() == MediaPlayer.PlayerState.Opening || this.player.getState() == MediaPlayer.PlayerState.Started || this.player.getState() == MediaPlayer.PlayerState.Paused) {
			if (this.mode == MODE_BUFFERS) {
				MediaPlayer.BuffersState bufState = this.player.getInternalBuffersState();
				if (this.loggingEnabled != 0) {
					Log.d("LatecnyControl", "LControl Frames:" + bufState.getBufferFramesSourceAndVideoDecoder() + "/" + bufState.getBufferFramesBetweenVideoDecoderAndVideoRenderer() + "  V_L:" + bufState.getBufferVideoLatency() + "  A_L:" + bufState.getBufferAudioLatency());
				}
				adjustSpeedForBuffers(bufState);
			} else if (this.mode == MODE_SYNC_PTS) {
				long local_pts = this.player.getRenderPosition();
				if (this.loggingEnabled != 0) {
					Log.d("LatecnyControl", "LControl FPTS:local_pts:" + local_pts + "  external_pts:" + this.externalPts);
				}

				// A zero from either side is treated as not yet known, and the pass is skipped.
				if (local_pts != 0L && this.externalPts != 0L) {
					adjustSpeedForPts(local_pts, this.externalPts);
				}
			}
			// An interrupt is only printed, and polling continues; the loop ends only through the
			// player state.
			try {
				Thread.sleep(this.pollIntervalMs);
			} catch (InterruptedException e) {
				e.printStackTrace();
			}
		}

		if (DebugConfig.logEnabled) {
			Log.d("LatecnyControl", "LControl finished. Player state: " + this.player.getState());
		}

	}
}
