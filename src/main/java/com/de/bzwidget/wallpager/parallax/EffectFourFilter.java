/*
 * Renders a GPU particle effect as GL point sprites from a fixed ring of 800 particles, with the
 * effect chosen by effectType and WeatherState. The constructor picks per-type speeds, point size
 * and lifetime, splices them as literals into one of three vertex shaders, links the program and
 * loads the particle texture. Each draw spawns at most one small batch into the ring when enough
 * time has passed, then sends the current time so the shader moves and fades each particle from
 * its own spawn time. spawnIntervalMs and spawnBatchSize are static, so all instances share them
 * and each draw overwrites them. Every GL call needs a current GL context on the rendering thread.
 */
package com.de.bzwidget.wallpager.parallax;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLES20;
import android.opengl.GLUtils;
import android.os.SystemClock;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import com.dranolin.widget.R;

public class EffectFourFilter {
    /**
     * Ring capacity; particleData holds five floats per particle (800 × 5 = 4000), and draw
     * submits all 800 points every frame.
     */
    private static int MAX_PARTICLES = 800;
    /**
     * Set in draw from the weather ordinal; both are static, so every instance sees the last
     * values written by any instance, and both start at 0.
     */
    private static int spawnBatchSize;
    private static long spawnIntervalMs;
    /**
     * Direct, native-order copy of particleData that GL reads with a 20-byte stride: random, size,
     * spawn time, x, y.
     */
    FloatBuffer vertexBuffer;
    int program;
    private int bufferOffset;
    private float elapsedTime;
    private final int textureId;
    private int effectType;
    /**
     * Next ring slot to write; wraps from 799 back to 0, so the oldest particle is overwritten
     * first.
     */
    private int writeIndex;
    private int liveCount;
    /**
     * Shader literals; every branch of the constructor's switch replaces both before any shader is
     * built.
     */
    private String speedX = "0.0f";
    private String speedY = "0.1f";
    private String lifeDivisor;
    private String pointSizeStatement;
    private WeatherState weather;
    private int writePosition;
    /**
     * A System.nanoTime() reference; draw measures elapsed seconds from it, so callers must pass a
     * value taken from nanoTime.
     */
    private long startTime;
    private final float[] particleData = new float[4000];
    Random random = new Random();
    private long lastSpawnTime = 0;
    int positionLocation;
    private int textureLocation;
    private int mvpMatrixLocation;
    private int zoomLocation;
    private int timeLocation;
    private int sizeLocation;
    private int delayLocation;
    private int randomLocation;
    private float wavePhase;

    public EffectFourFilter(Context folder, long startTime, int effectType, WeatherState weatherState) {
        this.weather = weatherState;
        this.startTime = startTime;
        this.effectType = effectType;
        float largeSize = GLViewRenderer.dpToPx(13.0F, folder);
        float smallSize = GLViewRenderer.dpToPx(10.0F, folder);
        vertexBuffer = ByteBuffer.allocateDirect(particleData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Only cases 1, 2 and 8 use maxY, as part of a divisor that lowers their fall speed: 200
        // for slow-motion rain or bubbles, 15 otherwise.
        float maxY = (weatherState == WeatherState.SLOW_MOTION_RAIN
                || weatherState == WeatherState.BUBBLES) ? 200.0f : 15.0f;
        // sign placed before the squared speeds in the default vertex shader
        String sign = " -";

        // --- Shader parameters per effect type ---
        switch (effectType) {
            // Speed is largeSize / (maxY + 45); for a largeSize of 26 and maxY 15 that gives 26 /
            // 60 ≈ 0.433 for y and ≈ 0.217 for x. The default shader then squares it, so y moves
            // by about 0.188 × elapsed × size.
            case 1: {
                float sizeScale = (weatherState == WeatherState.NORMAL_RAIN) ? 0.70f : 0.18f;
                pointSizeStatement = "gl_PointSize = a_size * " + (sizeScale * largeSize) + ";\n";
                float speed = largeSize / (maxY + 45.0f);
                speedY = speed + "";
                speedX = (speed / 2.0f) + "";
                lifeDivisor = "1.0";
                break;
            }
            case 2: {
                float sizeScale = (weatherState == WeatherState.NORMAL_RAIN) ? 1.2f : 0.22f;
                pointSizeStatement = "gl_PointSize = a_size * " + (sizeScale * largeSize) + ";\n";
                float speed = largeSize / (maxY + 35.0f);
                speedY = speed + "";
                speedX = (speed / 2.0f) + "";
                lifeDivisor = "1.0";
                break;
            }
            case 3: {
                pointSizeStatement = "gl_PointSize = a_size * " + largeSize + ";\n";
                speedX = "0.4";
                speedY = "0.9";
                lifeDivisor = "4.0";
                break;
            }
            case 5: {
                // The point size is smallSize × 1.15.
                pointSizeStatement = "gl_PointSize = a_size * " + (smallSize + (smallSize * 0.15)) + ";\n";
                speedY = "0.15";
                speedX = "0.01";
                lifeDivisor = "29.0";
                break;
            }
            case 7: {
                pointSizeStatement = "gl_PointSize = a_size * " + (largeSize) + ";\n";
                speedY = "0.3";
                speedX = "-0.5";
                lifeDivisor = "2.5";
                break;
            }
            // Setting sign to + makes the default shader add the squared speed, so these particles
            // drift upward instead of falling.
            case 8: {
                pointSizeStatement = "gl_PointSize = a_size * " + (largeSize * 0.22f) + ";\n";
                float speed = largeSize / (maxY + 5.0f);
                speedY = speed + "";
                speedX = "0.0";
                lifeDivisor = "1.0";
                sign = "+";
                break;
            }
            // Type 9 is drawn by weatherNPCVertexShader, which ignores sign and uses speedY
            // unsquared. The tiny speed (largeSize / 2405) and lifeDivisor 45 give a slow,
            // long-lived rise.
            case 9: {
                pointSizeStatement = "gl_PointSize = a_size * " + (largeSize * 0.22f) + ";\n";
                float speed = largeSize / 2405.0f;
                speedY = speed + "";
                speedX = "0.0";
                lifeDivisor = "45.0";
                sign = "+";
                break;
            }
            case 4: {
                pointSizeStatement = "gl_PointSize = a_size * " + smallSize + ";\n";
                speedX = "0.0";
                speedY = "0.10";
                lifeDivisor = "24.0";
                break;
            }
            default: {
                pointSizeStatement = "gl_PointSize = a_size * " + (smallSize - (smallSize * 0.3)) + ";\n";
                speedX = "0.0";
                speedY = "0.25";
                lifeDivisor = "28.0";
                break;
            }
        }

        // --- Vertex shader source ---
        String minusVertexShaderSource = "attribute vec4 a_position;\n" +
                "attribute float a_random;\n" +
                "attribute float a_size;\n" +
                "attribute float u_delay;\n" +
                "uniform float u_zoom;\n" +
                "uniform float u_time;\n" +
                " uniform mat4 u_mvpMatrix; \n" +
                "varying float elapsed_time;\n" +
                "varying float opacity;\n" +
                "void main()\n" +
                "{\n" +
                pointSizeStatement +
                "gl_PointSize += u_zoom;\n" +
                "gl_Position = a_position;\n" +
                "elapsed_time = u_time - u_delay;\n" +
                "if(elapsed_time >= 0.0 ){  \n" +
                "gl_Position.y = a_position.y - " + speedY + " * elapsed_time*a_size;\n" +
                "gl_Position.x = a_position.x - " + speedX + " * elapsed_time*a_size;\n" +
                "opacity = 0.5 + (a_size*0.15);\n" +
                "opacity -= (elapsed_time / (" + lifeDivisor + "/a_size));\n" +
                "}\n" +
                "gl_Position = (u_mvpMatrix*gl_Position); \n gl_Position.w = 1.0;   }";
        // Default shader for every type except 7 and 9. A particle stays at its spawn position
        // until u_time reaches its u_delay. After that it moves by speed² × elapsed × size and
        // fades from 0.5 by elapsed / (lifeDivisor × size). With lifeDivisor 28 and size 2,
        // opacity reaches 0 after 28 s.
        String vertexShaderSource = "attribute vec4 a_position;\n" +
                "attribute float a_random;\n" +
                "attribute float a_size;\n" +
                "attribute float u_delay;\n" +
                "uniform float u_zoom;\n" +
                "uniform float u_time;\n" +
                " uniform mat4 u_mvpMatrix; \n" +
                "varying float elapsed_time;\n" +
                "varying float opacity;\n" +
                "void main()\n" +
                "{\n" +
                pointSizeStatement +
                "gl_PointSize += u_zoom;\n" +
                "gl_Position = a_position;\n" +
                "elapsed_time = u_time - u_delay;\n" +
                "if(elapsed_time >= 0.0 ){  \n" +
                "gl_Position.y = a_position.y  " + sign + speedY + "*" + speedY + " * elapsed_time*a_size;\n" +
                "gl_Position.x = a_position.x  " + sign + speedX + "*" + speedX + " * elapsed_time*a_size;\n" +
                "opacity = 0.5;\n" +
                "opacity -= (elapsed_time / (" + lifeDivisor + "*a_size));\n" +
                "}\n" +
                "gl_Position = (u_mvpMatrix*gl_Position); \n gl_Position.w = 1.0;   }";
        // Type 9 shader: the particle rises by speedY × elapsed × size and sways sideways by 0.07
        // × (0.5 − a_random) × elapsed × a_random. Its opacity starts at a_random × 0.55 and falls
        // by elapsed × a_random / 90 (with lifeDivisor 45), so a_random drives drift, brightness
        // and fade together.
        String weatherNPCVertexShader = "attribute vec4 a_position;\n" +
                "attribute float a_random;\n" +
                "attribute float a_size;\n" +
                "attribute float u_delay;\n" +
                "uniform float u_zoom;\n" +
                "uniform float u_time;\n" +
                " uniform mat4 u_mvpMatrix; \n" +
                "varying float elapsed_time;\n" +
                "varying float opacity;\n" +
                "varying float random;\n" +
                "void main()\n" +
                "{\n" +
                pointSizeStatement +
                "gl_PointSize += u_zoom;\n" +
                "gl_Position = a_position;\n" +
                "random = a_random;\n" +
                "elapsed_time = u_time - u_delay;\n" +
                "if(elapsed_time >= 0.0 ){  \n" +
                "gl_Position.y = a_position.y + " + speedY + " * elapsed_time*a_size*1.0;\n" +
                "gl_Position.x = a_position.x  - 0.07*((0.5-a_random) * elapsed_time * a_random);\n" +
                "opacity =  a_random*0.55  - (elapsed_time / (" + lifeDivisor + "/a_random*2.0));\n" +
                "}\n" +
                "gl_Position = (u_mvpMatrix*gl_Position); \n gl_Position.w = 1.0;   }";

        // Type 7 uses minusVertexShaderSource. There the speeds are linear and subtracted, and
        // opacity starts at 0.5 + 0.15 × size and falls by elapsed × size / lifeDivisor. Types 7
        // and 9 share a fragment shader whose three steps multiply rgb by 5 × opacity and leave
        // alpha alone. The default fragment shader instead multiplies alpha by opacity.
        program = effectType == 7
                ? GLHelper.createProgram(minusVertexShaderSource,
                        "precision mediump float;" +
                                "uniform sampler2D s_texture; \n" +
                                "uniform float u_time; \n" +
                                "uniform float u_zoom; \n" +
                                "varying float opacity; \n" +
                                "void main()                                          \n" +
                                "{                                                    \n" +
                                   // get texture color for this pixel
                                "  vec4 color;                                     \n" +
                                "  color = texture2D( s_texture, gl_PointCoord );  \n" +
                                "color.rgb /= opacity; \n" +
                                "color.rgb = ((color.rgb) * 5.0*opacity) ;" +
                                "color.rgb *= opacity;" +
                                "  gl_FragColor = color;                      \n" +
                                "}                                                    \n")
                : effectType == 9
                ? GLHelper.createProgram(weatherNPCVertexShader,
                        "precision mediump float;" +
                                "uniform sampler2D s_texture; \n" +
                                "uniform float u_time; \n" +
                                "uniform float u_zoom; \n" +
                                "varying float opacity; \n" +
                                "void main()                                          \n" +
                                "{                                                    \n" +
                                "  vec4 color;                                     \n" +
                                "  color = texture2D( s_texture, gl_PointCoord );  \n" +
                                "color.rgb /= opacity; \n" +
                                "color.rgb = ((color.rgb) * 5.0*opacity) ;" +
                                "color.rgb *= opacity;" +
                                "  gl_FragColor = color;                      \n" +
                                "}                                                    \n")
                : GLHelper.createProgram(vertexShaderSource,
                        "precision mediump float;" +
                                "uniform sampler2D s_texture; \n" +
                                "uniform float u_time; \n" +
                                "uniform float u_zoom; \n" +
                                "varying float opacity; \n" +
                                "void main()                                          \n" +
                                "{                                                    \n" +
                                   // get texture color for this pixel
                                "  vec4 color;                                     \n" +
                                "  color = texture2D( s_texture, gl_PointCoord );  \n" +
                                   // scale alpha by the particle's opacity
                                "  color.a = opacity * color.a;                    \n" +
                                "  gl_FragColor = color;                      \n" +
                                "}                                                    \n");

        // Locations are looked up once, after linking. Every vertex shader declares u_delay as an
        // attribute, so it is queried with glGetAttribLocation and fed per particle from the
        // buffer.
        randomLocation = GLES20.glGetAttribLocation(program, "a_random");
        positionLocation = GLES20.glGetAttribLocation(program, "a_position");
        sizeLocation = GLES20.glGetAttribLocation(program, "a_size");
        textureLocation = GLES20.glGetAttribLocation(program, "s_texture");
        delayLocation = GLES20.glGetAttribLocation(program, "u_delay");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "u_mvpMatrix");
        timeLocation = GLES20.glGetUniformLocation(program, "u_time");
        zoomLocation = GLES20.glGetUniformLocation(program, "u_zoom");
        // Every effect type uses the same particle_snow texture.
        textureId = loadTexture(folder, R.drawable.particle_snow);
    }

    /**
     * Generates one texture and uploads the resource unscaled; inScaled false keeps its pixel size
     * regardless of screen density. Filtering is nearest for both minification and magnification.
     * The Bitmap is recycled once GL holds the data. Throws when glGenTextures returns handle 0.
     */
    public static int loadTexture(Context context, int resourceId) {
        final int[] textureHandle = new int[1];
        GLES20.glGenTextures(1, textureHandle, 0);
        if (textureHandle[0] != 0) {
            final BitmapFactory.Options options = new BitmapFactory.Options();
            options.inScaled = false;
            final Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resourceId, options);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle[0]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST);
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmap, 0);
            bitmap.recycle();
        }
        if (textureHandle[0] == 0) {
            throw new RuntimeException("Error loading texture.");
        }
        return textureHandle[0];
    }

    /**
     * Writes count particles into consecutive ring slots starting at writeIndex, each as five
     * floats in both particleData and vertexBuffer. The slot and liveCount advance even when the
     * bounds check fails, and that slot then keeps its old data. For example, with count 8, slot
     * 799 (offset 3995) is skipped because 3995 + 8 is not below 4000.
     */
    public void spawnParticles(float elapsedTime, int count) {
        // a failed spawn is retried
        for (int i = 0; i < count; ) {
            try {
                bufferOffset = writeIndex * 5;
                writePosition = bufferOffset;
                writeIndex++;
                if (liveCount < MAX_PARTICLES)
                    liveCount++;
                if (writeIndex == MAX_PARTICLES)
                    writeIndex = 0;
                if (bufferOffset + count < particleData.length) {
                    // Size lies in [0.9, 3.9). It scales point size, travel speed and fade rate in
                    // the shaders.
                    particleData[writePosition++] = random.nextFloat(); // random
                    particleData[writePosition++] = random.nextFloat() * 3.0f + 0.9f; // size
                    particleData[writePosition++] = elapsedTime; // spawn time for shader delay
                    // Spawn x: type 7 lies in [-2.9, -0.1), and its shader moves these particles
                    // rightward because it subtracts speedX = -0.5. Types 8 and 9 lie in (-0.8,
                    // 1.2], and the rest in (-1, 1].
                    if (effectType == 7) {
                        particleData[writePosition++] = random.nextFloat() * 2.8f - 1.4f - 1.5f;
                    } else if (effectType == 8) {
                        particleData[writePosition++] = (1f - random.nextFloat()) * 2f - 0.8f;
                    } else if (effectType == 9) {
                        particleData[writePosition++] = (1f - random.nextFloat()) * 2f - 0.8f;
                    } else {
                        particleData[writePosition++] = (0.5f - random.nextFloat()) * 2f;
                    }
                    // Type 9 always starts at y = -0.9 and rises; every other type starts anywhere
                    // in (-1, 1].
                    if (effectType == 9) {
                        particleData[writePosition++] = -0.9f;
                    } else {
                        particleData[writePosition++] = (0.5f - random.nextFloat()) * 2f;
                    }
                    // Copies only this particle's five floats into the GL buffer, then rewinds the
                    // position so draw's attribute offsets count from 0.
                    vertexBuffer.position(bufferOffset);
                    float[] part = particleData;
                    vertexBuffer.put(part, bufferOffset, 5);
                    vertexBuffer.position(0);
                }
                i++;
            } catch (Exception exc) {
            }
        }
    }

    /**
     * Each frame this refreshes the shared spawn settings, spawns at most one batch, uploads time,
     * zoom and matrix, binds the interleaved attributes and draws every slot. Slots never written
     * still hold zeros from allocateDirect.
     */
    public void draw(float[] pvpMatrix, float zoom) {
        // spawn interval and batch size per weather state
        switch (weather.ordinal()) {
            case 1:
                spawnIntervalMs = 30;
                spawnBatchSize = 8;
                break;
            case 2:
                spawnIntervalMs = 180;
                spawnBatchSize = 6;
                break;
            case 3:
                spawnIntervalMs = 300;
                spawnBatchSize = 4;
                break;
            case 4:
                spawnIntervalMs = 80;
                spawnBatchSize = 6;
                break;
            case 5:
                spawnIntervalMs = 1000;
                spawnBatchSize = 2;
                break;
            case 6:
                spawnIntervalMs = 400;
                spawnBatchSize = 3;
                break;
            case 7:
                spawnIntervalMs = 200;
                spawnBatchSize = 4;
                break;
            default:
                break;
        }
        if (wavePhase < 99) {
            wavePhase += 0.025F;
        } else wavePhase = 0;
        float phase = (float) Math.sin(wavePhase);
        // Seconds since startTime. The same value is stored as each new particle's spawn time and
        // sent as u_time, so u_time − u_delay in the shader is that particle's age.
        elapsedTime = (System.nanoTime() - startTime) / 1000000000f;
        // Only one batch spawns per frame, even if several intervals have passed. lastSpawnTime
        // starts at 0, so the first frame spawns once uptime exceeds the interval.
        if (SystemClock.uptimeMillis() - lastSpawnTime > spawnIntervalMs) {
            spawnParticles(elapsedTime, spawnBatchSize);
            lastSpawnTime = SystemClock.uptimeMillis();
        }

        GLES20.glUseProgram(program);
        GLES20.glUniform1f(timeLocation, elapsedTime);
        GLES20.glUniform1f(zoomLocation, zoom);
        // Each attribute reads the same buffer at a float offset: 0 random, 1 size, 2 spawn time,
        // 3 for x and y. The 20-byte stride steps one particle of five floats. a_position gets
        // only x and y, so z and w take GL's defaults of 0 and 1.
        vertexBuffer.position(0);
        GLES20.glVertexAttribPointer(randomLocation, 1, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(randomLocation);
        vertexBuffer.position(1);
        GLES20.glVertexAttribPointer(sizeLocation, 1, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(sizeLocation);
        vertexBuffer.position(2);
        GLES20.glVertexAttribPointer(delayLocation, 1, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(delayLocation);
        vertexBuffer.position(3);
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 20, vertexBuffer);
        GLES20.glEnableVertexAttribArray(positionLocation);
        GLES20.glEnable(GLES20.GL_BLEND);
        // Type 1 adds the source weighted by its alpha. Type 9 makes no blend call and keeps
        // whatever function is current. Every other type ends with ONE, ONE_MINUS_SRC_COLOR, which
        // brightens the background without fully covering it.
        if (effectType == 1) {
            GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE);
        } else {
            if (effectType == 7) {
                GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
            }
            if (effectType != 9) GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
        }
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId);
        GLES20.glUniform1i(textureLocation, 0);
        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, pvpMatrix, 0);
        // Draws the full capacity every frame, however many slots have been written.
        GLES20.glDrawArrays(GLES20.GL_POINTS, 0, MAX_PARTICLES);
    }

    /**
     * Maps clip space onto the whole width × height surface.
     */
    public void resize(final GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
    }
}
