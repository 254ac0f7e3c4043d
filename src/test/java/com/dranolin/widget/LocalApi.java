package com.dranolin.widget;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.session.H5TabManager;
import prefs.SpHelper;

/**
 * The content server for tests: answers on 127.0.0.1 with the status and body set for each path
 * (404 for any other), and records the paths asked for and the bodies sent. point() sets the
 * app's own server settings to it.
 */
public final class LocalApi implements AutoCloseable {

    private final HttpServer server;
    private final Map<String, Object[]> answers = new ConcurrentHashMap<>();
    public final List<String> asked = new CopyOnWriteArrayList<>();
    public final List<String> bodies = new CopyOnWriteArrayList<>();

    public LocalApi() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            asked.add(path);
            bodies.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            Object[] answer = answers.getOrDefault(path, new Object[]{404, "{}"});
            byte[] body = answer[1] instanceof byte[] ? (byte[]) answer[1] : ((String) answer[1]).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders((Integer) answer[0], body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
    }

    public LocalApi answer(String path, int status, String json) {
        answers.put(path, new Object[]{status, json});
        return this;
    }

    /** Answers the path with a sound file: 5 s of a tone, as a WAV of 16-bit mono samples. */
    public LocalApi answerSound(String path) {
        int samples = 8000 * 5;
        ByteBuffer wav = ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(8000).putInt(16000).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(i / 5.0)));
        }
        answers.put(path, new Object[]{200, wav.array()});
        return this;
    }

    public String url() {
        // The loopback name, not the address: hosts derived from this URL's domain (as the ring
        // server's api.<domain>:9001 without "ring_url") then name none, so none is looked up.
        return "http://localhost:" + server.getAddress().getPort();
    }

    /**
     * Points the app at this server through its settings (stored, and as held in memory):
     * "ldx_url" for the content API, "ring_url" for the ring server.
     */
    public LocalApi point() {
        point(url());
        return this;
    }

    /** Points the app's "ldx_url" and "ring_url" settings at the server of the given URL. */
    public static void point(String url) {
        SpHelper.putString("ldx_url", url);
        H5TabManager.getInstance().setLdxUrl(url);
        SpHelper.putString("ring_url", url);
        H5TabManager.getInstance().setRingUrl(url);
    }

    @Override
    public void close() {
        server.stop(0);
    }

    /** Runs the main looper and lets the background threads work until the condition holds or 10 s pass. */
    public static boolean await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return true;
            }
            Thread.sleep(20);
        }
        return false;
    }
}
