// Stand-in for helpers whose package was lost: the channel is the CHANNEL meta-data of the app's
// manifest, the device id is Settings.Secure.ANDROID_ID, and one MediaPlayer plays at a time.
package unnamed

import android.app.ActivityThread
import android.content.Context
import android.content.pm.PackageManager
import android.media.MediaPlayer
import android.provider.Settings

object ChannelUtils {
    fun getChannel(context: Context) = getOriginalChannel(context)

    fun getOriginalChannel(context: Context): String = context.packageManager
        .getApplicationInfo(context.packageName, PackageManager.GET_META_DATA).metaData.getString("CHANNEL")
}

object ActivityChannelUtils {
    fun getActivityChannel() = ChannelUtils.getChannel(ActivityThread.currentApplication())
}

object DeviceUtils {
    fun getDeviceId(context: Context): String? = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
}

object MediaPlayerUtils {
    private var player: MediaPlayer? = null

    fun play(url: String, onCompletion: MediaPlayer.OnCompletionListener, async: Boolean) {
        release()
        player = MediaPlayer().apply {
            setDataSource(url)
            setOnCompletionListener(onCompletion)
            setOnPreparedListener { it.start() }
            if (async) prepareAsync() else prepare()
        }
    }

    fun stop() {
        player?.takeIf { it.isPlaying }?.stop()
    }

    fun release() {
        player?.release()
        player = null
    }
}
