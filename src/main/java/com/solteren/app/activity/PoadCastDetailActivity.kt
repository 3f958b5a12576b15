/*
 * Plays one remote audio stream and keeps an in-memory list of reaction comments on a detail
 * screen. Each of the seven image buttons appends a LoremModel, holding the stored username and a
 * type code from "1" to "7", to commentList, and loadLoriam rebinds the RecyclerView to that list.
 * onRadioClick toggles playback: it creates a MediaPlayer, prepares it asynchronously, starts it
 * once prepared and runs a Runnable on progressHandler that updates the progress bar and the
 * elapsed-seconds text every second. A second tap, playback completion or reload releases the
 * player through stoplayer, and onDestroy clears the handler and releases the player.
 */
package com.solteren.app.activity

import android.content.Context
import android.media.MediaMetadataRetriever
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.adaptor.LoremIpsumAdapter
import com.solteren.app.databinding.ActivityPoadCastDetailBinding
import com.solteren.app.models.LoremModel
import com.solteren.app.utility.SharedPrefClass
import java.io.IOException

class PoadCastDetailActivity : AppCompatActivity() {
    /**
     * Set in onCreate; every later access uses !! and relies on that.
     */
    var binding: ActivityPoadCastDetailBinding?=null
    lateinit var context: Context
    /**
     * Null whenever nothing is playing. The progress Runnable checks this field to stop
     * rescheduling itself.
     */
    var mp: MediaPlayer? = null
    /**
     * Decides whether the next onRadioClick starts or stops playback.
     */
    var isPLAYING = false
    var songUrl:String = "https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3"
    /**
     * Kept only in memory, so comments are lost when the activity is recreated.
     */
    private var commentList= ArrayList<LoremModel>()
    /**
     * Shared between onRadioClick and onDestroy so both can remove the same pending progress
     * updates.
     */
    private val progressHandler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_poad_cast_detail)
        context = this

        // Shows the list empty before any comment is added.
        loadLoriam();
        binding!!.imgSmile.setOnClickListener(View.OnClickListener {
            sendComment("1")
        })
        binding!!.imgHundread.setOnClickListener(View.OnClickListener {
            sendComment("2")
        })

        binding!!.imgTag.setOnClickListener(View.OnClickListener {
            sendComment("3")
        })

        binding!!.imgTwemoji.setOnClickListener(View.OnClickListener {
            sendComment("4")
        })
        binding!!.imgWater.setOnClickListener(View.OnClickListener {
            sendComment("5")
        })
        binding!!.imgEggplant.setOnClickListener(View.OnClickListener {
            sendComment("6")
        })
        binding!!.imgHeart.setOnClickListener(View.OnClickListener {
            sendComment("7")
        })
        binding!!.imgPlay.setOnClickListener {
            onRadioClick()
        }

        binding!!.imgReload.setOnClickListener {
            // Releasing and clearing both fields makes the following onRadioClick start over with
            // a new player; if nothing is playing it simply starts.
            if (mp != null) {
                mp!!.release()
                mp = null
                isPLAYING = false
            }
            onRadioClick()
        }
    }

    private fun sendComment(type: String) {
        val name: String = Prefs.getString(SharedPrefClass.username,"")

        // New comments go to the end of the list.
        commentList.add(
           LoremModel(
                name, type
            )
        )
        loadLoriam()
    }

    /**
     * Builds a new layout manager and adapter on every call, so the whole list is rebound after
     * each comment.
     */
    fun loadLoriam(){
        val mLayoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding!!.recyclerView!!.setHasFixedSize(true)
        binding!!.recyclerView!!.setLayoutManager(mLayoutManager)
        val adapter = LoremIpsumAdapter(this,commentList)
        binding!!.recyclerView!!.setAdapter(adapter)

    }

    fun onRadioClick() {
        if (!isPLAYING) {
            isPLAYING = true
            // initialize MediaPlayer to start to download the audio
            if (mp == null) {
                mp = MediaPlayer()
            }
            try {
                mp!!.setDataSource("https://www.learningcontainer.com/wp-content/uploads/2020/02/Kalimba.mp3")
                // prepareAsync() buffers the stream without blocking the main thread; playback starts once prepared.
                mp!!.prepareAsync()
                // The pause icon appears before preparation finishes, while the stream is still
                // buffering.
                binding!!.imgPlay.setImageResource(R.drawable.icon_pause)
                binding!!.imgPlay.tag = "reload"
                // On completion the bar is reset and the player released. stoplayer nulls mp,
                // which ends the progress loop.
                mp!!.setOnCompletionListener {
                    binding!!.Progressbar.setProgress(0)
                    stoplayer()
                }

                mp!!.setOnPreparedListener { mp ->
                    val count:Int = mp.duration / 1000
                    binding!!.tvTotalCount.text = ""+count
                    mp.start()
                }
                val h = progressHandler
                // Removes any earlier progress loop so only one Runnable updates the views.
                h.removeCallbacksAndMessages(null)
                // make a Runnable that refreshes the progress every second
                runOnUiThread(object : Runnable {
                    override fun run() {
                        if (mp != null) {
                            // mp.duration gives duration of song but currentPosition give point at which it is playing
                            val mCurrentPosition =
                                mp!!.currentPosition / 1000 // current playing position in seconds


                            binding!!.Progressbar.progress = mCurrentPosition

                            // The position in whole seconds is converted to Float, so 42 shows as
                            // "42.0".
                            binding!!.tvplayingCount.text = ""+mCurrentPosition.toFloat()

                            h.postDelayed(this, 1000)
                        }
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

    /**
     * Parses the string as a URI, gives only its path to MediaMetadataRetriever and returns the
     * duration metadata as text in milliseconds, or null when the file has none. The retriever is
     * released before returning.
     */
    @Throws(IOException::class)
    fun getduration(your_data_source: String): String? {
        val uriString = your_data_source
        val uri = Uri.parse(uriString)
        val path = uri.path
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(path)
        val time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
        retriever.release()
        return time
    }



    /**
     * Does nothing when no player exists. Otherwise it restores the play icon, releases the player
     * and clears the playing flag.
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
        // Callbacks are removed before the release so no pending progress update touches the
        // player afterwards.
        progressHandler.removeCallbacksAndMessages(null)
        if (mp != null) {
            mp!!.release()
            mp = null
        }
        super.onDestroy()
    }

}
