package com.de.bzwidget.wallpager;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.view.Surface;

import com.tencent.rtmp.TXVodPlayer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Video wallpaper renderer for OpenGL ES 2: the player decodes into a SurfaceTexture, whose frames
 * are drawn on a full-screen quad, turned upright and cropped to fill the screen.
 */
public class GLES20WallpaperRenderer extends GLWallpaperRenderer {
    private static final float[] VERTICES = {-1f, -1f, 1f, -1f, -1f, 1f, 1f, 1f};
    private static final float[] TEX_COORDS = {0f, 0f, 1f, 0f, 0f, 1f, 1f, 1f};

    private final FloatBuffer vertexBuffer = asBuffer(VERTICES);
    private final FloatBuffer texCoordBuffer = asBuffer(TEX_COORDS);
    private final float[] mvp = new float[16];
    private final float[] texMatrix = new float[16];

    private int program;
    private int textureId;
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private TXVodPlayer player;
    private volatile boolean frameAvailable;
    private int screenWidth;
    private int screenHeight;
    private int videoWidth;
    private int videoHeight;
    private int videoRotation;

    public GLES20WallpaperRenderer(Context context) {
        super(context);
        Matrix.setIdentityM(mvp, 0);
        Matrix.setIdentityM(texMatrix, 0);
    }

    private static FloatBuffer asBuffer(float[] data) {
        FloatBuffer buffer = ByteBuffer.allocateDirect(data.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        buffer.put(data).position(0);
        return buffer;
    }

    protected String vertexShader() {
        return "uniform mat4 uMvp;\n"
                + "uniform mat4 uTex;\n"
                + "attribute vec4 aPosition;\n"
                + "attribute vec4 aTexCoord;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMvp * aPosition;\n"
                + "  vTexCoord = (uTex * aTexCoord).xy;\n"
                + "}\n";
    }

    protected String fragmentShader() {
        return "#extension GL_OES_EGL_image_external : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "varying vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_FragColor = texture2D(uTexture, vTexCoord);\n"
                + "}\n";
    }

    @Override
    public void setSourcePlayer(TXVodPlayer player) {
        this.player = player;
        if (player != null && surface != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void setScreenSize(int width, int height) {
        screenWidth = width;
        screenHeight = height;
        updateMatrix();
    }

    @Override
    public void setVideoSizeAndRotation(int width, int height, int rotation) {
        videoWidth = width;
        videoHeight = height;
        videoRotation = rotation;
        updateMatrix();
    }

    /** Turns the video upright and scales it so it covers the screen (the overflow is cut off). */
    private void updateMatrix() {
        Matrix.setIdentityM(mvp, 0);
        if (screenWidth == 0 || screenHeight == 0 || videoWidth == 0 || videoHeight == 0) return;
        boolean sideways = videoRotation % 180 != 0;
        float width = sideways ? videoHeight : videoWidth;
        float height = sideways ? videoWidth : videoHeight;
        float videoRatio = width / height;
        float screenRatio = (float) screenWidth / screenHeight;
        float scaleX = 1f;
        float scaleY = 1f;
        if (videoRatio > screenRatio) {
            scaleX = videoRatio / screenRatio;
        } else {
            scaleY = screenRatio / videoRatio;
        }
        Matrix.scaleM(mvp, 0, scaleX, scaleY, 1f);
        Matrix.rotateM(mvp, 0, -videoRotation, 0f, 0f, 1f);
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        program = createProgram(vertexShader(), fragmentShader());
        int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        textureId = textures[0];
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        if (surface != null) surface.release();
        if (surfaceTexture != null) surfaceTexture.release();
        surfaceTexture = new SurfaceTexture(textureId);
        surfaceTexture.setOnFrameAvailableListener(texture -> frameAvailable = true);
        surface = new Surface(surfaceTexture);
        if (player != null) {
            player.setSurface(surface);
        }
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        GLES20.glViewport(0, 0, width, height);
        setScreenSize(width, height);
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        if (frameAvailable && surfaceTexture != null) {
            frameAvailable = false;
            surfaceTexture.updateTexImage();
            surfaceTexture.getTransformMatrix(texMatrix);
        }
        GLES20.glClearColor(0f, 0f, 0f, 1f);
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glUseProgram(program);
        int position = GLES20.glGetAttribLocation(program, "aPosition");
        int texCoord = GLES20.glGetAttribLocation(program, "aTexCoord");
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uMvp"), 1, false, mvp, 0);
        GLES20.glUniformMatrix4fv(GLES20.glGetUniformLocation(program, "uTex"), 1, false, texMatrix, 0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, textureId);
        GLES20.glUniform1i(GLES20.glGetUniformLocation(program, "uTexture"), 0);
        GLES20.glEnableVertexAttribArray(position);
        GLES20.glVertexAttribPointer(position, 2, GLES20.GL_FLOAT, false, 0, vertexBuffer);
        GLES20.glEnableVertexAttribArray(texCoord);
        GLES20.glVertexAttribPointer(texCoord, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(position);
        GLES20.glDisableVertexAttribArray(texCoord);
    }

    private static int createProgram(String vertexSource, String fragmentSource) {
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, compile(GLES20.GL_VERTEX_SHADER, vertexSource));
        GLES20.glAttachShader(program, compile(GLES20.GL_FRAGMENT_SHADER, fragmentSource));
        GLES20.glLinkProgram(program);
        return program;
    }

    private static int compile(int type, String source) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, source);
        GLES20.glCompileShader(shader);
        return shader;
    }
}
