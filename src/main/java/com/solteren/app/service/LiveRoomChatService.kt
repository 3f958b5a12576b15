/*
 * Runs as a started service switched by two intent actions: the start action puts it in the
 * foreground with a low-importance notification that reopens MainActivity in a cleared task, and
 * the stop action removes that notification and stops the service. getNotification registers the
 * channel and builds the notification and its PendingIntent, while getUniquePendingIntentId
 * supplies the foreground notification id from the clock. START_STICKY lets the system restart the
 * service after killing it, and such a restart brings a null intent, which the checks skip.
 */
package com.solteren.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.IBinder
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import com.solteren.app.MainActivity
import com.solteren.app.R

class LiveRoomChatService : Service() {
    private var startId : Int?=null
    override fun onBind(intent: Intent?): IBinder? {
       return null
    }
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        this.startId = startId

        // An intent without an action does nothing here but still keeps the service sticky.
        if (intent!=null && intent.action!=null)
        {
            if ((intent.action!!.equals("com.solteren.app.action.startforeground",false)))
            {
                Log.i("LiveRoomChatService","START LiveRoomChatService")
                    startForeground(
                        getUniquePendingIntentId(), getNotification(
                            "You are in the live room", "Tap to leave the live room"
                        )
                    )
            }
            else if ((intent.action!!.equals("com.solteren.app.action.stopforeground",false)))
            {
                Log.i("LiveRoomChatService","STOP LiveRoomChatService")
                // Passing true removes the notification along with the foreground state; stopSelf
                // with this start id stops the service only if no newer start has arrived since.
                stopForeground(true)
                stopSelf(startId)
            }
        }
        return START_STICKY
    }
    private fun getNotification( title:String,
                                 message:String): Notification
    {
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Below Android 8.0 channels do not exist, so the empty id is ignored by the builder.
        val channelId=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) "live_room_notification_2022" else ""
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_NAME = "Live Room"
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel =
                NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        val notificationIntent =
            Intent(applicationContext, MainActivity::class.java)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        val notificationPendingIntent: PendingIntent
        // Android 12 and later require an explicit mutability flag; request code 0 with the same
        // intent means every call returns the same PendingIntent.
        notificationPendingIntent = if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_IMMUTABLE
            )
        } else {
            PendingIntent.getActivity(
                this,
                0,
                notificationIntent,
                PendingIntent.FLAG_UPDATE_CURRENT
            )
        }

        // The later setColor call replaces the earlier one, so the accent colour ends up red.
        var notification = NotificationCompat.Builder(this, channelId)
                     .setSmallIcon(R.drawable.mon_logo_light)
            .setColor(ResourcesCompat.getColor(resources, R.color.white, null))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setColor(Color.RED)
            .setContentIntent(notificationPendingIntent)
            .build()
        return notification
    }
    /**
     * Keeps the low 28 bits of the epoch milliseconds, giving a non-negative Int that wraps about
     * every 74.6 hours; for example 0x123456789 ms becomes 0x3456789, which is 54880137.
     */
    private fun getUniquePendingIntentId(): Int {
        return (System.currentTimeMillis() and 0xfffffffL).toInt()
    }

    override fun onDestroy() {
        Log.i("LiveRoomChatService","onDestroy")
        super.onDestroy()
    }
}
