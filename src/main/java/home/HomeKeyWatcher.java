package home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Watches the home and recents keys through the system's close-dialogs broadcast, whose "reason"
 * extra tells which key was pressed.
 */
public class HomeKeyWatcher {

    public interface Listener {
        void home();

        void longHome();

        void recent();
    }

    private final Context context;
    private Listener listener;

    private final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String reason = intent.getStringExtra("reason");
            if (listener == null || reason == null) {
                return;
            }
            if (reason.equals("homekey")) {
                listener.home();
            } else if (reason.equals("recentapps")) {
                listener.recent();
            } else if (reason.equals("assist")) {
                listener.longHome();
            }
        }
    };

    public HomeKeyWatcher(Context context) {
        this.context = context;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        context.registerReceiver(receiver, new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS));
    }

    public void stop() {
        context.unregisterReceiver(receiver);
    }
}
