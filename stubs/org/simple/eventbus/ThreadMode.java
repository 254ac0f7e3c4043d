// Stands in for AndroidEventBus' ThreadMode (org.simple.eventbus.ThreadMode): where a subscriber
// method runs: MAIN on the main thread, POST on the posting thread, ASYNC on a background thread.
package org.simple.eventbus;

public enum ThreadMode {
    MAIN, POST, ASYNC
}
