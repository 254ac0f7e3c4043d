/*
 * A two-texture GPUImage filter that adds one float uniform named count, set through setProgress.
 */
package com.android.xiu.widget.impl;

import android.opengl.GLES20;

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter;

public class GPUImageBlurInputFilter extends GPUImageTwoInputFilter {

    private int      progressLocation;
    private float    progress;

    public GPUImageBlurInputFilter(String vertexShader, String fragmentShader) {
        super(vertexShader, fragmentShader);
    }

    @Override
    public void onInit() {
        super.onInit();
        // The location exists only once the program is linked, so it is looked up here.
        progressLocation = GLES20.glGetUniformLocation(getProgram(), "count");
    }

    @Override
    public void onInitialized() {
        super.onInitialized();
        // Pushes the stored value again now that the location is known. A progress set before
        // initialisation therefore still reaches the shader.
        setProgress(progress);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        setFloat(progressLocation, progress);
    }
}
