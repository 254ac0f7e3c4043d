package app.ring.util;

import android.content.Context;
import android.text.TextUtils;

import channel.ChannelReader;

/**
 * The install channel as the ad SDK's numeric channel id.
 */
public final class ChannelUtils {

    private ChannelUtils() {
    }

    /**
     * The channel when it is written as a number, else 0, which leaves the SDK's channel unset.
     */
    public static int getChannelId(Context context) {
        String channel = ChannelReader.getChannel(context);
        if (TextUtils.isEmpty(channel) || !TextUtils.isDigitsOnly(channel)) {
            return 0;
        }
        try {
            return Integer.parseInt(channel);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
