package com.de.bzwidget.wallpager.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.opengl.Matrix;
import android.view.MotionEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import app.util2.StorageDirs;

/**
 * Draws a gravity (4D) wallpaper: image layers that shift against each other as the phone tilts,
 * as the home screen scrolls, or (in the preview) as the finger drags.
 * <p>
 * A wallpaper is the folder its archive was unpacked into (StorageDirs.getGravityParallaxDir(id)):
 * back.jpg is the bottom layer, the other images lie above it in name order, and an image
 * "name_mask.*" is the depth mask of the layer "name.*". Upper layers move further.
 */
public class GLViewRenderer implements GLSurfaceView.Renderer, SensorEventListener {
    private static final int DIMENSION = 400;
    private static final float MAX_TILT = 20f;
    private static final float OVERSCAN = 1.12f;

    private final Context context;
    private final boolean preview;
    private final SensorManager sensorManager;
    private final Sensor gyroscope;
    private final List<EffectOneFilter> layers = new ArrayList<>();
    private final float[] matrix = new float[16];

    private volatile int pendingId = -1;
    private int loadedId = -1;
    private int width;
    private int height;
    private volatile float tiltX;
    private volatile float tiltY;
    private volatile float scrollX;
    private long lastSensorTime;
    private float touchX;
    private float touchY;

    public GLViewRenderer(Context context, boolean preview) {
        this.context = context;
        this.preview = preview;
        this.sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        this.gyroscope = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_GYROSCOPE);
    }

    public static float dpToPx(float dp, Context context) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /** Shows the wallpaper with this id (loaded on the GL thread at the next frame). */
    public void start(int id) {
        pendingId = id;
    }

    /** Starts following the phone's tilt. */
    public void register() {
        if (gyroscope != null) {
            lastSensorTime = 0;
            sensorManager.registerListener(this, gyroscope, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    public void unRegister() {
        if (sensorManager != null) {
            sensorManager.unregisterListener(this);
        }
    }

    /** Home screen scrolling: the layers follow the page offset (0 to 1). */
    public void offSetChange(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        scrollX = (xOffset - 0.5f) * 2f * MAX_TILT;
    }

    /** In the preview, dragging tilts the picture as turning the phone would. */
    public void onTouchEvent(MotionEvent event) {
        if (!preview || width == 0 || height == 0) return;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touchX = event.getX();
                touchY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                tiltX = clamp(tiltX + (event.getX() - touchX) / width * MAX_TILT * 2f);
                tiltY = clamp(tiltY + (event.getY() - touchY) / height * MAX_TILT * 2f);
                touchX = event.getX();
                touchY = event.getY();
                break;
            default:
                break;
        }
    }

    /** Stops following the tilt; the layers go with the GL context. */
    public void release() {
        unRegister();
        pendingId = -1;
    }

    private static float clamp(float value) {
        return Math.max(-MAX_TILT, Math.min(MAX_TILT, value));
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        if (lastSensorTime != 0) {
            float seconds = (event.timestamp - lastSensorTime) / 1e9f;
            float degrees = (float) Math.toDegrees(1);
            // rotation about the device's y axis moves the picture sideways, about x up and down
            tiltX = clamp(tiltX * 0.98f + event.values[1] * seconds * degrees);
            tiltY = clamp(tiltY * 0.98f + event.values[0] * seconds * degrees);
        }
        lastSensorTime = event.timestamp;
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        // a new context has lost the old textures
        layers.clear();
        loadedId = -1;
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        boolean resized = width != this.width || height != this.height;
        this.width = width;
        this.height = height;
        if (resized && loadedId != -1) {
            // the layers are fitted to the screen, so fit them again
            clearLayers(gl);
            loadedId = -1;
        }
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        int id = pendingId;
        if (id != loadedId && id != -1 && width > 0) {
            clearLayers(gl);
            loadLayers(id);
            loadedId = id;
        }
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        float moveX = tiltX + scrollX;
        float moveY = tiltY;
        for (EffectOneFilter layer : layers) {
            Matrix.setIdentityM(matrix, 0);
            Matrix.translateM(matrix, 0, moveX * layer.speedX / DIMENSION, -moveY * layer.speedY / DIMENSION, 0f);
            // the layer's texture is mirrored left to right; a negative x scale turns it back
            Matrix.scaleM(matrix, 0, -layer.scaleX, layer.scaleY, 1f);
            layer.draw(matrix, 0, moveY, moveX);
        }
    }

    private void clearLayers(GL10 gl) {
        for (EffectOneFilter layer : layers) {
            layer.clear(gl);
        }
        layers.clear();
    }

    private void loadLayers(int id) {
        File dir = new File(StorageDirs.getGravityParallaxDir(String.valueOf(id)));
        File[] files = dir.listFiles((d, name) -> isImage(name));
        if (files == null) return;
        Arrays.sort(files, (a, b) -> {
            boolean aBack = a.getName().startsWith("back.");
            boolean bBack = b.getName().startsWith("back.");
            return aBack != bBack ? (aBack ? -1 : 1) : a.getName().compareTo(b.getName());
        });
        int index = 0;
        for (File file : files) {
            String base = baseName(file.getName());
            if (base.endsWith("_mask")) continue;
            Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null) continue;
            Bitmap mask = null;
            for (File candidate : files) {
                if (baseName(candidate.getName()).equals(base + "_mask")) {
                    mask = BitmapFactory.decodeFile(candidate.getAbsolutePath());
                }
            }
            float screenRatio = (float) width / height;
            float imageRatio = (float) bitmap.getWidth() / bitmap.getHeight();
            float scaleX = OVERSCAN * Math.max(1f, imageRatio / screenRatio);
            float scaleY = OVERSCAN * Math.max(1f, screenRatio / imageRatio);
            float speed = 1f + index * 0.8f;
            layers.add(new EffectOneFilter(index, speed, speed, scaleX, scaleY, bitmap, mask, DIMENSION));
            index++;
        }
    }

    private static boolean isImage(String name) {
        String lower = name.toLowerCase();
        return lower.endsWith(".jpg") || lower.endsWith(".jpeg") || lower.endsWith(".png") || lower.endsWith(".webp");
    }

    private static String baseName(String name) {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? name : name.substring(0, dot);
    }
}
