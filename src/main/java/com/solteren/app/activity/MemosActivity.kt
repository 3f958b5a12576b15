/*
 * Plays one remote audio track on a toggle and shows its position and total length in seconds, and
 * opens a comment bottom sheet. The play button and the reload button both go through
 * onRadioClick, which switches playback on or off depending on isPLAYING. The MediaPlayer in mp,
 * the isPLAYING flag and mHandler's repeating progress task are shared state. stoplayer and
 * onDestroy tear these down, and onDestroy stops the handler before the player is released.
 */
package com.solteren.app.activity

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solteren.app.R
import com.solteren.app.databinding.ActivityMemosBinding
import com.solteren.app.fragment.MemosCommentBottomSheet
import com.solteren.app.models.LoremModel
import java.io.IOException

class MemosActivity : AppCompatActivity() {

    var binding: ActivityMemosBinding? = null
    lateinit var context: Context
    private val commentList: ArrayList<LoremModel> = ArrayList()

    var mp: MediaPlayer? = null
    var songUrl: String = "https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3"

    var isPLAYING = false
    private val mHandler = Handler()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_memos)
        context = this@MemosActivity
        binding!!.imgPlay.setOnClickListener {
            onRadioClick()
        }

        // Releasing and clearing the player and flag first makes the following onRadioClick take
        // its start branch, so the track always restarts from the beginning.
        binding!!.imgReload.setOnClickListener {
            if (mp != null) {
                mp!!.release()
                mp = null
                isPLAYING = false
            }
            onRadioClick()

        }
        binding!!.llcomment.setOnClickListener {
            chatListBottomShee()

        }
    }

    /**
     * Toggles playback: when idle it creates the player, starts async preparation and the progress
     * loop; when playing it stops and releases the player.
     */
    fun onRadioClick() {
        if (!isPLAYING) {
            isPLAYING = true
            if (mp == null) {
                mp = MediaPlayer()
            }

            try {
                mp!!.setDataSource("https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3")
                // prepareAsync() returns at once; playback starts from the prepared listener below.
                mp!!.prepareAsync()

                binding!!.imgPlay.setImageResource(R.drawable.icon_pause)
                binding!!.imgPlay.tag = "reload"
                // On natural end the bar is reset to 0 and the player released, which also
                // restores the play icon.
                mp!!.setOnCompletionListener { player ->
                    binding!!.Progressbar.progress = 0
                    stoplayer()
                }

                mp!!.setOnPreparedListener { player ->
                    //Here the whole duration of the audio will be obtained
                    val d: Int = player!!.duration / 1000
                    binding!!.tvTotalCount.text = "" + d
                    player.start()
                }
                //This runnable will change the progress bar along with the progress of the audio that is playing
                mHandler.removeCallbacksAndMessages(null)
                // Called from the UI thread, this runs at once and then reposts itself through
                // mHandler every 1000 ms until callbacks are removed. For example, a position of
                // 65400 ms shows 65 on the bar and "65.0" as text.
                this@MemosActivity.runOnUiThread(object : Runnable {
                    override fun run() {
                        if (mp != null) {
                            val mCurrentPosition = mp!!.currentPosition / 1000

                            binding!!.Progressbar.progress=mCurrentPosition
                            binding!!.tvplayingCount.text=""+mCurrentPosition.toFloat()
                        }
                        mHandler.postDelayed(this, 1000)
                    }
                })
            } catch (e: IOException) {
                Log.e("LOG_TAG", "prepare() failed")
            }
        } else {
            isPLAYING = false
            stoplayer()
        }
    }

    @Throws(IOException::class)
    fun getduration(your_data_source: String): String? {
        var path: String? = null
        path = Uri.parse(your_data_source).path
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        return time
    }

    /**
     * Does nothing when no player exists; otherwise it restores the play icon, releases the player
     * and clears the flag.
     */
    private fun stoplayer() {
        if (mp != null) {
            binding!!.imgPlay.setImageResource(R.drawable.audio__02)
            binding!!.imgPlay.tag = "reload"
            mp!!.release()
            mp = null
            isPLAYING = false
        }


    }
    override fun onDestroy() {
        // The progress loop is removed before the player is released, so no tick remains queued
        // after the activity is gone.
        mHandler.removeCallbacksAndMessages(null)
        stoplayer()
        super.onDestroy()
    }

    private fun chatListBottomShee() {

        // The sheet is shown only when newInstance gives a non-null fragment.
        val myBottomSheet = MemosCommentBottomSheet.newInstance()
        if (myBottomSheet != null) {
            myBottomSheet.show(
                supportFragmentManager,
                MemosCommentBottomSheet().tag
            )
        }
    }
}
