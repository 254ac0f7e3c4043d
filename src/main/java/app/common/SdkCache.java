package app.common;

import java.util.concurrent.ConcurrentHashMap;

import agreement.SdkConfig;

import auth.AuthCallback;

/**
 * 线程缓存
 *
 */
public class SdkCache {
    /**
     * 各线程ID对应的Handler映射Map
     */
    private static ConcurrentHashMap<String, AuthCallback> handlers = new ConcurrentHashMap<>(16);
    /**
     * 各线程ID对应的SDK配置映射Map
     */
    private static ConcurrentHashMap<String, SdkConfig> configs = new ConcurrentHashMap<>();

    /**
     * 加载配置
     *
     * @param tid    线程ID
     * @param config 配置
     */
    public static void putConfig(String tid, SdkConfig config) {
        if (tid == null || config == null) {
            return;
        }
        configs.put(tid, config);
    }

    /**
     * 添加线程Handler
     *
     * @param tid     线程ID
     * @param handler Handler
     */
    public static void putHandler(String tid, AuthCallback handler) {
        // ConcurrentHashMap rejects nulls, so a null tid or handler throws here, unlike in
        // putConfig.
        handlers.put(tid, handler);
    }

    /**
     * 线程ID没有被注册
     *
     * @param tid 线程ID
     * @return true 线程ID没有被注册
     */
    public static boolean isNotRegistered(String tid) {
        // A null tid throws here, as it also does in unregister and getHandler.
        return !handlers.containsKey(tid);
    }

    /**
     * 取消注册
     *
     * @param tid 线程ID
     */
    public static void unregister(String tid) {
        // Only the handler is removed; the config for this tid stays cached.
        handlers.remove(tid);
    }

    /**
     * 获取某个线程对应的Handler
     *
     * @param tid 线程ID
     * @return AuthCallback
     */
    public static AuthCallback getHandler(String tid) {
        return handlers.get(tid);
    }

    /**
     * 获取某个线程对应的SDK配置
     *
     * @param tid 线程ID
     * @return SdkConfig
     */
    public static SdkConfig getConfig(String tid) {
        // A null tid gets a fresh default config, while an unknown tid gets null.
        if (tid != null) {
            return configs.get(tid);
        }
        return new SdkConfig(0);
    }
}
