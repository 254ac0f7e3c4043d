/*
 * A Handler that forwards each message to a listener held only weakly, so a pending message does
 * not keep the listener alive. Once the listener is collected, its messages are dropped.
 */
package app.util2;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

/**
 * 弱引用Handler - 避免内存泄漏
 * 使用WeakReference持有监听器，监听器不再被引用时可以被回收
 */
public class WeakHandler extends Handler {

    private final WeakReference<MessageListener> listenerRef;

    /**
     * Handler消息监听接口
     */
    public interface MessageListener {
        /**
         * 处理消息
         * @param msg 消息对象
         */
        void onMessage(Message msg);
    }

    /**
     * 构造函数
     * @param listener 消息监听器
     */
    public WeakHandler(MessageListener listener) {
        // The implicit no-argument Handler constructor binds this handler to the Looper of the
        // constructing thread, so the constructing thread must have a Looper, such as the main
        // thread.
        this.listenerRef = new WeakReference<>(listener);
    }

    @Override
    public void handleMessage(Message msg) {
        final WeakHandler.MessageListener listener = listenerRef.get();
        if (listener == null || msg == null) {
            return;
        }
        listener.onMessage(msg);
    }
}
