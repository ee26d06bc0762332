// Stand-in for the made-up "notifications" package (a notification builder, not served): the members the merged classes call.
package notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import androidx.core.graphics.drawable.IconCompat

open class NotificationStyle
class ExpandedTextStyle : NotificationStyle() { @JvmField var bigText: CharSequence? = null }
class ExpandedPictureStyle : NotificationStyle() {
    @JvmField var picture: IconCompat? = null
    @JvmField var largeIconOverride: IconCompat? = null
    @JvmField var largeIconOverridden = false
}

/** Collects a notification's fields; [build] makes the platform notification. */
class NotificationBuilder(private val context: Context, private val channelId: String?) {
    @JvmField val notification = Notification()
    @JvmField var contentTitle: CharSequence? = null
    @JvmField var contentText: CharSequence? = null
    @JvmField var contentIntent: PendingIntent? = null
    @JvmField var largeIcon: Bitmap? = null
    @JvmField var color = 0
    @JvmField var localOnly = false
    @JvmField var priority = 0
    @JvmField var visibility = 0
    @JvmField var number = 0
    @JvmField var showWhen = false
    @JvmField var style: NotificationStyle? = null
    fun setStyle(style: NotificationStyle) { this.style = style }
    fun setAutoCancel(on: Boolean) { notification.flags = if (on) notification.flags or Notification.FLAG_AUTO_CANCEL else notification.flags and Notification.FLAG_AUTO_CANCEL.inv() }
    /**
     * build passes on only the title, text, content intent, small icon and number, so style, large
     * icon, colour, priority, visibility, local-only, showWhen and the auto-cancel flag are all
     * dropped, whereas NotificationCompat.Builder applies them.
     */
    fun build(): Notification = Notification.Builder(context, channelId).setContentTitle(contentTitle).setContentText(contentText)
        .setContentIntent(contentIntent).setSmallIcon(notification.icon).setNumber(number).build()

    companion object { @JvmStatic fun limit(text: CharSequence?): CharSequence? = if (text != null && text.length > 5120) text.subSequence(0, 5120) else text }
}
