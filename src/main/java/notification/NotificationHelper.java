package notification;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * The app's notifications: the quiet one its foreground services show while they run, with a button
 * that closes it, and the notice of an incoming call, which opens the app when tapped.
 */
public class NotificationHelper {

    private static final String SERVICE_CHANNEL = "app_service";
    private static final String CALL_CHANNEL = "call_notice";
    private static final int CALL_NOTICE_ID = 667;

    private static void createChannel(Context context, String id, int importance) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            CharSequence name = context.getApplicationInfo().loadLabel(context.getPackageManager());
            context.getSystemService(NotificationManager.class)
                    .createNotificationChannel(new NotificationChannel(id, name, importance));
        }
    }

    public static Notification createNotification(Context context) {
        createChannel(context, SERVICE_CHANNEL, NotificationManager.IMPORTANCE_LOW);
        return new NotificationCompat.Builder(context, SERVICE_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setOngoing(true)
                // Its button asks NotificationReceiver to take this notification (id 666) away.
                .addAction(0, "关闭", PendingIntent.getBroadcast(context, 0,
                        new Intent("com.notification.intent.action.button_click").setPackage(context.getPackageName()),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
    }

    /** A later call's notice replaces the earlier one. */
    public static void showCallNotice(Context context, String number, String title, String text, Intent intent) {
        createChannel(context, CALL_CHANNEL, NotificationManager.IMPORTANCE_HIGH);
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CALL_CHANNEL)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(title)
                .setContentText(text)
                .setSubText(number)
                .setAutoCancel(true);
        if (intent != null) {
            builder.setContentIntent(PendingIntent.getActivity(context, 0, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
        NotificationManagerCompat.from(context).notify(CALL_NOTICE_ID, builder.build());
    }
}
