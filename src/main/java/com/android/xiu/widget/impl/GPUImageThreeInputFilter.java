/*
 * A GPUImage filter that samples three textures: the normal input plus two bitmaps, which are
 * uploaded on the GL thread and bound to texture units 1 and 2 before each draw, alongside a float
 * count uniform. Bitmaps passed in are kept so that onInitialized can queue their upload again.
 * onDestroy deletes both textures. Bitmaps and progress may be set before or after initialisation,
 * because uploads and uniform writes are queued with runOnDraw and happen on the next draw.
 */
package com.android.xiu.widget.impl;

import android.graphics.Bitmap;
import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter;
import jp.co.cyberagent.android.gpuimage.util.OpenGlUtils;

/**
 * 三个纹理输入的滤镜
 */

public class GPUImageThreeInputFilter extends GPUImageFilter {

    private int progressLocation;
    /**
     * -1 means no texture yet, which is the value the setters compare against
     * OpenGlUtils.NO_TEXTURE.
     */
    private int filterSourceTexture2 = -1;
    private int filterSourceTexture3 = -1;
    private int filterInputTextureUniform2;
    private int filterInputTextureUniform3;
    private float progress;
    /**
     * Kept so the upload can be queued again in onInitialized; recycleBitmap releases them.
     */
    private Bitmap bitmapFilter;
    private Bitmap bitmapTransit;


    public GPUImageThreeInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        GLES20.glDeleteTextures(1, new int[]{
                filterSourceTexture2
        }, 0);
        // Reset to -1 so a later setter uploads a fresh texture.
        filterSourceTexture2 = -1;

        GLES20.glDeleteTextures(1, new int[]{
                filterSourceTexture3
        }, 0);
        filterSourceTexture3 = -1;
    }

    @Override
    protected void onDrawArraysPre() {
        // Unit 0 holds the main input. The second and third textures go to units 1 and 2, and
        // their sampler uniforms are pointed at those units.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture2);
        GLES20.glUniform1i(filterInputTextureUniform2, 1);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, filterSourceTexture3);
        GLES20.glUniform1i(filterInputTextureUniform3, 2);
    }

    @Override
    public void onInit() {
        super.onInit();
        progressLocation = GLES20.glGetUniformLocation(getProgram(), "count");
        filterInputTextureUniform2 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture2");
        filterInputTextureUniform3 = GLES20.glGetUniformLocation(getProgram(), "inputImageTexture3");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        setProgress(progress);
        // Missing or recycled bitmaps are skipped. Each setter queues an upload that runs only
        // while its texture id is still -1.
        if (bitmapFilter != null && !bitmapFilter.isRecycled()) {
            setFilterBitmap(bitmapFilter);
        }
        if (bitmapTransit != null && !bitmapTransit.isRecycled()) {
            setTransitBitmap(bitmapTransit);
        }
    }

    /**
     * Recycles only the bitmaps this filter still holds; textures already on the GPU stay until
     * onDestroy.
     */
    public void recycleBitmap() {
        if (bitmapFilter != null && !bitmapFilter.isRecycled()) {
            bitmapFilter.recycle();
            bitmapFilter = null;
        }
        if (bitmapTransit != null && !bitmapTransit.isRecycled()) {
            bitmapTransit.recycle();
            bitmapTransit = null;
        }
    }

    public void setFilterBitmap(final Bitmap bitmap) {
        // 先检查是否有效
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmapFilter = bitmap;
        // Passing null clears the kept bitmap but leaves any uploaded texture in place.
        if (bitmapFilter == null) {
            return;
        }
        runOnDraw(() -> {
            // The upload happens once. When a texture is already loaded, a new bitmap is stored
            // but not sent to the GPU.
            if (filterSourceTexture2 == OpenGlUtils.NO_TEXTURE
                    && bitmap != null
                    && !bitmap.isRecycled()) {
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                filterSourceTexture2 = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
            }
        });
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLocation, progress);
    }

    public void setTransitBitmap(final Bitmap bitmap) {
        // 先检查是否有效
        if (bitmap != null && bitmap.isRecycled()) {
            return;
        }
        this.bitmapTransit = bitmap;
        if (bitmapTransit == null) {
            return;
        }
        runOnDraw(() -> {
            if (filterSourceTexture3 == OpenGlUtils.NO_TEXTURE
                    && bitmap != null
                    && !bitmap.isRecycled()) {
                // Same single-upload rule as setFilterBitmap, applied to the third texture.
                GLES20.glActiveTexture(GLES20.GL_TEXTURE3);
                filterSourceTexture3 = OpenGlUtils.loadTexture(bitmap, OpenGlUtils.NO_TEXTURE, false);
            }
        });
    }

}
