/*
 * Handles Firebase Cloud Messaging callbacks: a refreshed token is stored in Prefs, and each
 * incoming message becomes a system notification and, when its data carries a type key, is
 * rebroadcast inside the app. onMessageReceived chooses the builder from the data type and whether
 * a notification payload is present: type 11 goes to the chat builder, type 22 to the podcast
 * builder, and anything else to a general builder split by API level. Every builder opens
 * SplashScreen with the message data copied in as string extras and takes notification ids and
 * request codes from getUniquePendingIntentId, so messages arriving in different milliseconds do
 * not replace each other.
 */
package com.solteren.app.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.pixplicity.easyprefs.library.Prefs
import com.solteren.app.R
import com.solteren.app.activity.SplashScreen
import com.solteren.app.utility.SharedPrefClass

class MyFirebaseMessagingService : FirebaseMessagingService() {
    override fun onNewToken(s: String) {
        super.onNewToken(s)
        Log.d("fcmToken", "token refreshed")
        // Stored under the SharedPrefClass.device_token key, so the newest token replaces any
        // earlier one.
        Prefs.putString(SharedPrefClass.device_token, s)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.e("FCM_NOTIFICATION_TITLE", "" + remoteMessage.notification?.title)
        Log.e("FCM_NOTIFICATION_BODY", "" + remoteMessage.notification?.body)
        Log.e("FCM_NOTIFICATION_DATA", "" + remoteMessage.data)
        Log.e("FCM_NOTIFICATION", "" + remoteMessage)

        // Missing notification fields become empty strings for the general path; the chat and
        // podcast paths read the nullable fields directly.
        val title =remoteMessage.notification?.title?:""
        val body = remoteMessage.notification?.body?:""

        // Branches are tried in order; chat and podcast both need a notification payload, so a
        // data-only message of type 11 or 22 falls through to the general path.
        when {
            // A missing type gives null, which the comparison with true turns into false.
            remoteMessage.notification!=null && remoteMessage.data["type"]?.equals("11")==true-> {// Chat message
                Log.d("CHAT_MESSAGE", "Notification=" + remoteMessage.notification?.body + ", Data=" + remoteMessage.data)
                // The title comes from the data's senderName, which may be null, and the image URL
                // is empty, so the chat notification is posted without waiting for an image.
                sendNotificationChat(remoteMessage.data["senderName"], remoteMessage.notification?.body, "", remoteMessage.data as Map<String, String>)
            }
            // The nullable String equals extension returns false for a missing type instead of
            // throwing.
            remoteMessage.notification!=null && remoteMessage.data["type"].equals("22")-> {// Podcast message
                sendNotificationPodcast(remoteMessage.notification?.title, remoteMessage.notification?.body, remoteMessage.data as Map<String, String>)
            }
            else -> {
                // Only this branch catches exceptions; a failure while building a chat or podcast
                // notification propagates out of onMessageReceived.
                try {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        sendNotificationOreoUp(title, body, remoteMessage.data as Map<String, String>)
                    }
                    else {
                        sendNotification(title, body,  remoteMessage.data as Map<String, String>)
                    }
                }catch (e:Exception)
                {
                    e.printStackTrace()
                }
            }
        }
        // Runs after the notification branch, whichever it was; messages without a type key are
        // not rebroadcast.
        if (remoteMessage.data.containsKey("type")) {
            // launch intent to update in the application
            val intent = Intent("notification")
            // Each data pair becomes a string extra, so receivers of the notification action read
            // the same keys as the FCM data.
            val bundle = Bundle()
            for ((key, value) in remoteMessage.data) {
                bundle.putString(key, value)
            }
            intent.putExtras(bundle)
            // LocalBroadcastManager delivers only to receivers registered in this process.
            LocalBroadcastManager.getInstance(this).sendBroadcast(intent)
        }
    }




    /*
    Only for Oreo or top
    */
    private fun sendNotificationOreoUp(title: String, body: String, hashMap: Map<String, String>?) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val intent = Intent(applicationContext, SplashScreen::class.java)
            // If SplashScreen is already in the task, the activities above it are closed.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            if (hashMap != null) {
                val bundle = Bundle()
                for ((key, value) in hashMap) {
                    bundle.putString(key, value)
                }
                intent.putExtras(bundle)
            }
            // A request code of its own gives each notification its own PendingIntent and data.
            val pendingIntent: PendingIntent
            // Android 12 and later require a mutability flag; FLAG_UPDATE_CURRENT replaces the
            // extras of a matching PendingIntent with the new data.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                pendingIntent = PendingIntent.getActivity(
                    this,
                    getUniquePendingIntentId(),
                    intent,
                    PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
                );
            } else {
                // Android version is below 12
                pendingIntent =
                    PendingIntent.getActivity(this, getUniquePendingIntentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
            }
            val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val importance = NotificationManager.IMPORTANCE_HIGH
            // The same channel id is used by sendNotification.
            val notificationChannel = NotificationChannel("general_notification_2022", "General Message", importance)
            // The channel description is taken from the body of each message in turn.
            notificationChannel.description = body // Configure the notification channel.
            notificationChannel.enableLights(true)
            notificationChannel.lightColor = Color.RED
            notificationManager.createNotificationChannel(notificationChannel)
            // On Android 8.0 and later the channel's high importance decides how intrusive the
            // notification is; setPriority matters only on older versions.
            val notification = NotificationCompat.Builder(this, "general_notification_2022")
                    .setSmallIcon(R.drawable.mon_logo_light)
                    .setSmallIcon(R.drawable.mon_logo_light)
                    .setContentTitle(title)
                    .setStyle(NotificationCompat.BigTextStyle().bigText(body))
                    .setContentText(body)
                    .setAutoCancel(true)
                    .setPriority(Notification.PRIORITY_HIGH)
                    .setSound(defaultSoundUri)
            notification.setContentIntent(pendingIntent)
            // The id here is read from the clock again, separately from the request code above, so
            // two messages in the same millisecond share an id and the later replaces the earlier.
            notificationManager.notify(getUniquePendingIntentId(), notification.build())
        }
    }

    /*** Create and show a simple notification containing the received FCM message.  */
    private fun sendNotification(title: String, body: String, hashMap: Map<String, String>?) {
        val intent = Intent(applicationContext, SplashScreen::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        if (hashMap != null) {
            val bundle = Bundle()
            for ((key, value) in hashMap) {
                bundle.putString(key, value)
            }
            intent.putExtras(bundle)
        }
        // This path runs only below Android 8.0 (see onMessageReceived), so no mutability flag is
        // needed.
        val pendingIntent = PendingIntent.getActivity(this, getUniquePendingIntentId(), intent, PendingIntent.FLAG_UPDATE_CURRENT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // The channel id is ignored on these versions.
        val notification = NotificationCompat.Builder(this, "general_notification_2022")
                .setSmallIcon(R.drawable.mon_logo_light)
                .setContentTitle(title)
                .setContentText(body)
                .setAutoCancel(true)
                .setPriority(Notification.PRIORITY_HIGH)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent)
        notificationManager.notify(getUniquePendingIntentId(), notification.build())
    }

    /*** Displays a chat message notification.  */
    private fun sendNotificationChat(title: String?, message: String?, imageUrl: String?, data: Map<String, String>?) {
        // One clock value serves as both notification id and request code, and the Glide callback
        // later posts under the same id.
        val notificationId: Int = getUniquePendingIntentId()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Below Android 8.0 channels do not exist and the empty id is ignored.
        val channelId=if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) "chat_notification_2022" else ""
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_NAME = "Chat Message"
            val importance = NotificationManager.IMPORTANCE_HIGH
            val mChannel =
                NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        // Unlike the general path, this intent sets no activity flags.
        val notificationIntent = Intent(applicationContext, SplashScreen::class.java)
        if (data != null) {
            val bundle = Bundle()
            for ((key, value) in data) {
                bundle.putString(key, value)
            }
            notificationIntent.putExtras(bundle)
        }
        // The chat PendingIntent is mutable on Android 12 and later, while the podcast and general
        // ones are immutable.
        val pendingIntent: PendingIntent=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // Android version is 12 or higher
            PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_MUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            // Android version is below 12
            PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        // A var builder is captured by the Glide callback, which adds the picture style before
        // posting.
        var notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.mon_logo_light)
            .setColor(ResourcesCompat.getColor(resources, R.color.white, null))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
            .setPriority(NotificationCompat.PRIORITY_DEFAULT)
            .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            .setDefaults(Notification.DEFAULT_ALL) // Set notification defaults for LED, vibrate, and sound
            .setCategory(Notification.CATEGORY_MESSAGE)
        // Null or empty URLs post at once; onMessageReceived passes an empty string, so its chat
        // notifications never take the image path.
        if (!TextUtils.isEmpty(imageUrl)) {
            // Load the image using Glide
             Glide.with(this)
                .asBitmap()
                .load(imageUrl)
                 .into(object : CustomTarget<Bitmap>() {
                     // Posting happens only here once the bitmap is ready, with the same
                     // notificationId computed at the start.
                     override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                         notificationBuilder.setStyle(NotificationCompat.BigPictureStyle().bigPicture(resource))
                         notificationManager.notify(notificationId, notificationBuilder.build())
                     }
                     // Required by CustomTarget; nothing is kept here to release.
                     override fun onLoadCleared(placeholder: Drawable?) {
                     }
                 })
        }  else {
            notificationManager.notify(notificationId, notificationBuilder.build())
        }
    }

    /**
     * Keeps the low 28 bits of the epoch milliseconds, a non-negative Int that wraps about every
     * 74.6 hours; for example 0x123456789 ms becomes 0x3456789, which is 54880137. Calls in the
     * same millisecond return the same value.
     */
    private fun getUniquePendingIntentId(): Int {
        return (System.currentTimeMillis() and 0xfffffffL).toInt()
    }



    /*** Displays a podcast notification.  */
    private fun sendNotificationPodcast(title: String?, message: String?, data: Map<String, String>?) {
        // As in the chat path, this value is both the notification id and the request code.
        val notificationId: Int = getUniquePendingIntentId()
        val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        val channelId=if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O )"podcast_notification_2022" else ""
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
            val NOTIFICATION_CHANNEL_NAME = "Podcast Message"
            // Low importance keeps podcast notifications quieter than chat ones on Android 8.0 and
            // later.
            val importance = NotificationManager.IMPORTANCE_LOW
            val mChannel =
                NotificationChannel(channelId, NOTIFICATION_CHANNEL_NAME, importance)
            mChannel.enableLights(true)
            mChannel.enableVibration(true)
            notificationManager.createNotificationChannel(mChannel)
        }
        val notificationIntent = Intent(applicationContext, SplashScreen::class.java)
        if (data != null) {
            val bundle = Bundle()
            for ((key, value) in data) {
                bundle.putString(key, value)
            }
            notificationIntent.putExtras(bundle)
        }
        val pendingIntent: PendingIntent=if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S)
        {
            // Android version is 12 or higher
            PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        } else {
            // Android version is below 12
            PendingIntent.getActivity(this, notificationId, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }
        val notificationBuilder = NotificationCompat.Builder(this, channelId)
            .setSmallIcon(R.drawable.mon_logo_light)
            .setColor(ResourcesCompat.getColor(resources, R.color.white, null))
            .setContentTitle(title)
            .setContentText(message)
            .setAutoCancel(true)
            .setContentIntent(pendingIntent)
        // Posted at once, with no image and no explicit priority.
        notificationManager.notify(notificationId, notificationBuilder.build())
    }
}
