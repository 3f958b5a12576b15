/*
 * Records audio into a WAV file in app-specific storage and lets the user pause, resume, play
 * back, discard or save the take. Recording and playback share one path: initMediaPlayer sets
 * filePath, WaveRecorder writes to it, and MediaPlayer reads it through prepareAsync, with
 * onPrepared starting playback. The isRecording flag, together with whether mediaRecorder is null,
 * marks the session as fresh, recording or paused. A single Timer drives the on-screen counter for
 * whichever of recording or playback is active. Save renames the file to a fixed name and returns
 * RESULT_OK with no data, so the caller must read that known path.
 */
package com.solteren.app.activity

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioAttributes
import android.media.AudioFormat
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageButton
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat

import com.github.squti.androidwaverecorder.WaveRecorder
import com.solteren.app.R
import com.solteren.app.utility.Utility

import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Timer
import java.util.TimerTask

/**
 * Registers itself as the player's prepared and completion listener, so playback start and end
 * come back through onPrepared and onCompletion.
 */
class AudioRecorderActivity : AppCompatActivity(),
    MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener {

    private var isRecording = false
    private var recorderSecondsElapsed = 0
    private var playerSecondsElapsed = 0
    private var timer: Timer? = null
    private var mediaRecorder: WaveRecorder? = null
    private var player: MediaPlayer? = null
    private var restartView: ImageButton? = null
    private var timerView: TextView? = null
    private var statusView: TextView? = null
    private var recordView: ImageButton? = null
    private var playView: ImageButton? = null
    private var tvCancel: TextView? = null
    private var tvSave: TextView? = null
    /**
     * Runs the delayed toggle actions on the main thread; onPause clears its queue.
     */
    private val handler = Handler()

    /**
     * Set in initMediaPlayer from onCreate, and must be set before any record, play or save call
     * reads it.
     */
    private lateinit var filePath: String

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.aar_activity_audio_recorder)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Must run before any click can fire, since it assigns filePath.
        initMediaPlayer()

        statusView = findViewById(R.id.status)
        timerView = findViewById(R.id.timer)
        tvCancel = findViewById(R.id.tvCancel)
        tvSave = findViewById(R.id.tvSave)

        restartView = findViewById(R.id.restart)
        recordView = findViewById(R.id.record)
        playView = findViewById(R.id.play)
        restartView!!.visibility = View.GONE
        playView!!.visibility = View.GONE
        tvCancel!!.setOnClickListener {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }

        tvSave!!.setOnClickListener {
            selectAudio()
        }

        playView?.setOnClickListener { togglePlaying() }
        recordView?.setOnClickListener { toggleRecording() }
        restartView?.setOnClickListener { restartRecording() }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        // Drops queued toggles first, so a delayed action cannot run after the reset below.
        handler.removeCallbacksAndMessages(null)
        restartRecording()
        super.onPause()
    }

    override fun onDestroy() {
        restartRecording()
        player?.let {
            it.release()
            player = null
        }
        // restartRecording also stops a paused recorder, so any recorder still alive here is
        // stopped and released.
        mediaRecorder?.let {
            it.stopRecording()
            mediaRecorder = null
        }

        super.onDestroy()

    }

    /**
     * Left empty, so back presses are consumed and the screen closes only through Cancel or Save.
     */
    override fun onBackPressed() {

    }

    override fun onCompletion(mediaPlayer: MediaPlayer) {
        stopPlaying()
    }

    private fun selectAudio() {
        // Stops and drops the recorder before the file is moved. The result of renameTo is not
        // checked.
        stopRecording()
        val fpPath = Utility.getAppSpecificAlbumStorageDir(this@AudioRecorderActivity).path + "/recorded_audio_save.wav"
        val fromFile = File(filePath)
        val toFile = File(fpPath)
        fromFile.renameTo(toFile);
        setResult(Activity.RESULT_OK)
        finish()

    }

    public fun toggleRecording() {
        stopPlaying()
        // The choice is made 100 ms later and reads isRecording at that point, after playback has
        // been stopped.
        handler.postDelayed({
            if (isRecording) {
                pauseRecording()
            } else {
                resumeRecording()
            }

        }, 100)
    }

    public fun togglePlaying() {
        // Clears isRecording first, because isPlaying reports false while recording.
        pauseRecording()
        handler.postDelayed({
            if (isPlaying()) {
                stopPlaying()
            } else {
                startPlaying()
            }

        }, 100)
    }

    public fun restartRecording() {
        // A paused recorder is non-null with isRecording false, so this branch also ends a paused
        // take. Playback is stopped only when there is no recorder.
        if (isRecording || mediaRecorder != null) {
            stopRecording()
        } else if (isPlaying()) {
            stopPlaying()
        }
        tvSave!!.visibility = View.INVISIBLE
        statusView!!.visibility = View.INVISIBLE
        restartView!!.visibility = View.GONE
        playView!!.visibility = View.GONE
        recordView!!.setImageResource(R.drawable.ic_record4)
        timerView!!.text = "00:00:00"
        recorderSecondsElapsed = 0
        playerSecondsElapsed = 0

    }





    private fun resumeRecording() {
        if (!isRecording) {
            isRecording = true
            tvSave!!.visibility = View.INVISIBLE
            statusView!!.setText(R.string.recording)
            statusView!!.visibility = View.INVISIBLE
            restartView!!.visibility = View.GONE
            playView!!.visibility = View.GONE
            val unwrappedDrawable: Drawable? = ContextCompat.getDrawable(this@AudioRecorderActivity, R.drawable.pause)
            unwrappedDrawable?.setTint(Color.WHITE)
            recordView!!.setImageResource(R.drawable.pause)
            playView!!.setImageResource(R.drawable.ic_record4)
            // A null recorder means a new take, which starts on the same filePath. A non-null one
            // was paused and continues.
            if (mediaRecorder == null) {
                timerView!!.text = "00:00:00"
                initMediaRecorder()
            } else {
                mediaRecorder?.resumeRecording()
                Log.i("mediaRecorder"," resume recoding")
            }
            startTimer()
        }
    }

    private fun pauseRecording() {
        if (isRecording) {
            isRecording = false

            // Keeps Save hidden while the activity is finishing.
            if (!isFinishing) {
                tvSave!!.visibility = View.VISIBLE
            }
            statusView!!.setText(R.string.recording_pause)
            statusView!!.visibility = View.INVISIBLE
            restartView!!.visibility = View.GONE
            playView!!.visibility = View.VISIBLE
            // The elapsed count is kept across a pause. Because the timer restarts, a partial
            // second is lost: pausing at 5.7 s shows 5, and one second after resuming it shows 6.
            recordView!!.setImageResource(R.drawable.ic_record4)
            playView!!.setImageResource(R.drawable.play_button)
            mediaRecorder?.pauseRecording()
            Log.i("mediaRecorder"," pause recoding")
            stopTimer()
        }
    }

    private fun stopRecording() {
        // Changes no views, so callers update the UI themselves.
        isRecording = false
        recorderSecondsElapsed = 0
        mediaRecorder?.stopRecording()
        mediaRecorder = null
        Log.i("mediaRecorder"," stop recoding")

        stopTimer()
    }

    private fun startPlaying() {
        try {
            Log.i("mediaPlayer"," start Playing")
            // After this the recorder is null, so the next record press starts a new take rather
            // than resuming.
            stopRecording()

            Log.i("MEDIA_FILE",filePath)
            // setDataSource is only allowed on an idle MediaPlayer, and reset returns it to that
            // state even after an earlier playback.
            player?.reset()
            player?.setDataSource(filePath)
            player?.prepareAsync()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopPlaying() {
        Log.i("mediaPlayer"," stop Playing")
        statusView!!.text = ""
        statusView!!.visibility = View.INVISIBLE
        playView!!.setImageResource(R.drawable.play_button)
        try {

            // stop can throw when the player is idle or not yet prepared, which is why the
            // exception is swallowed. reset then returns it to idle for the next setDataSource.
            player?.stop()
            player?.reset()
        } catch (ignored: Exception) {

        }
        stopTimer()
    }

    private fun isPlaying(): Boolean {
        return try {
            // Reading isPlaying in a bad player state can throw, and that case counts as not
            // playing.
            player != null && player!!.isPlaying && !isRecording
        } catch (e: Exception) {
            false
        }
    }

    private fun startTimer() {
        // Cancels any running timer, so only one is ever scheduled.
        stopTimer()
        timer = Timer()
        // The first tick fires after one second, so the counter reads 1 after one second and 3
        // after three.
        timer!!.scheduleAtFixedRate(object : TimerTask() {
            override fun run() {
                updateTimer()
            }
        }, 1000, 1000)
    }

    private fun stopTimer() {
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            timer = null
        }
    }

    private fun updateTimer() {
        // TimerTask runs on the Timer's own thread, so the counter and views are updated on the UI
        // thread. Recording wins when both counters could apply.
        runOnUiThread {
            if (isRecording) {
                recorderSecondsElapsed++
                timerView!!.text = Utility.formatSeconds(recorderSecondsElapsed)
            } else if (isPlaying()) {
                playerSecondsElapsed++
                timerView!!.text = Utility.formatSeconds(playerSecondsElapsed)
            }
        }
    }

    override fun onPrepared(mp: MediaPlayer?) {
        player?.start()
        player?.setOnCompletionListener(this)
        // The playback count starts again at zero for each play, while the recording count is
        // kept.
        timerView!!.text = "00:00:00"
        statusView!!.setText(R.string.recording_playing)
        statusView!!.visibility = View.INVISIBLE
        playView!!.setImageResource(R.drawable.stop_button_1)
        playerSecondsElapsed = 0
        startTimer()
    }

    private fun initMediaPlayer() {
        player = MediaPlayer()
        player?.reset()
        player?.setAudioAttributes(
            AudioAttributes.Builder()
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .build()
        )
        player?.setOnPreparedListener(this)

        filePath = Utility.getAppSpecificAlbumStorageDir(this@AudioRecorderActivity).path  + "/recorded_audio.wav"

    }

    private fun initMediaRecorder() {
        mediaRecorder = WaveRecorder(filePath)

        // The config is set before startRecording: 44100 Hz stereo, 8-bit PCM, with noise
        // suppression. The amplitude callback does nothing.
        mediaRecorder?.waveConfig?.sampleRate = 44100
        mediaRecorder?.waveConfig?.channels = AudioFormat.CHANNEL_IN_STEREO
        mediaRecorder?.waveConfig?.audioEncoding = AudioFormat.ENCODING_PCM_8BIT
        mediaRecorder?.noiseSuppressorActive = true
        mediaRecorder?.onAmplitudeListener = { }
        mediaRecorder?.startRecording()
        Log.i("mediaRecorder"," start recoding")
    }

    @Throws(IOException::class)
    private fun copyDirectoryOneLocationToAnotherLocation(
        sourceLocation: File,
        targetLocation: File
    ) {
        // Recursively mirrors a directory tree, creating missing target directories and copying
        // each regular file.
        if (sourceLocation.isDirectory) {
            if (!targetLocation.exists()) {
                targetLocation.mkdir()
            }
            val children = sourceLocation.list()
            for (i in sourceLocation.listFiles()!!.indices) {
                copyDirectoryOneLocationToAnotherLocation(
                    File(sourceLocation, children!![i]),
                    File(targetLocation, children[i])
                )
            }
        } else {
            val `in`: InputStream = FileInputStream(sourceLocation)
            val out: OutputStream = FileOutputStream(targetLocation)

            // Copy the bits from input stream to output stream
            val buf = ByteArray(1024)
            var len: Int
            // Loops until read returns a length of 0 or less, which includes end of stream at -1,
            // and writes only the bytes actually read.
            while (`in`.read(buf).also { len = it } > 0) {
                out.write(buf, 0, len)
            }
            // The streams are closed only after a full copy. An exception thrown inside the loop
            // skips these lines.
            `in`.close()
            out.close()
        }
    }

}
