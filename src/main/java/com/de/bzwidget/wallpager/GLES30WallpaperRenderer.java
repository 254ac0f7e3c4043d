package com.de.bzwidget.wallpager;

import android.content.Context;

/**
 * The video wallpaper renderer for devices with OpenGL ES 3: the same drawing, with ES 3 shaders.
 */
public class GLES30WallpaperRenderer extends GLES20WallpaperRenderer {

    public GLES30WallpaperRenderer(Context context) {
        super(context);
    }

    @Override
    protected String vertexShader() {
        return "#version 300 es\n"
                + "uniform mat4 uMvp;\n"
                + "uniform mat4 uTex;\n"
                + "in vec4 aPosition;\n"
                + "in vec4 aTexCoord;\n"
                + "out vec2 vTexCoord;\n"
                + "void main() {\n"
                + "  gl_Position = uMvp * aPosition;\n"
                + "  vTexCoord = (uTex * aTexCoord).xy;\n"
                + "}\n";
    }

    @Override
    protected String fragmentShader() {
        return "#version 300 es\n"
                + "#extension GL_OES_EGL_image_external_essl3 : require\n"
                + "precision mediump float;\n"
                + "uniform samplerExternalOES uTexture;\n"
                + "in vec2 vTexCoord;\n"
                + "out vec4 fragColor;\n"
                + "void main() {\n"
                + "  fragColor = texture(uTexture, vTexCoord);\n"
                + "}\n";
    }
}
