/*
 * Builds a GLES20 program from vertex and fragment shader source. getShader compiles one shader
 * and returns its handle, or 0 after logging the compile log. createProgram compiles both shaders
 * through getShader, attaches them, links them, and returns the program handle, or 0 if any step
 * fails.
 */
package com.de.bzwidget.wallpager.parallax;

import android.opengl.GLES20;
import android.util.Log;

public class GLHelper {
    public static int createProgram(String vertexSource, String fragmentSource) {
        int fragmentShader;
        int failedProgram;
        int[] linkStatus = {0};
        int vertexShader = getShader(35633, vertexSource);
        // A failed vertex compile stops before the fragment shader is created, so nothing is left
        // to delete.
        if (vertexShader == 0) {
            return 0;
        }
        fragmentShader = getShader(35632, fragmentSource);
        if (fragmentShader == 0) {
            GLES20.glDeleteShader(vertexShader);
            return 0;
        }
        int glCreateProgram = GLES20.glCreateProgram();
        if (glCreateProgram == 0) {
            return 0;
        }
        GLES20.glAttachShader(glCreateProgram, vertexShader);
        GLES20.glAttachShader(glCreateProgram, fragmentShader);
        GLES20.glLinkProgram(glCreateProgram);
        GLES20.glGetProgramiv(glCreateProgram, 35714, linkStatus, 0);
        if (linkStatus[0] == 0) {
            Log.e("ESShader", "Error linking program:");
            Log.e("ESShader", GLES20.glGetProgramInfoLog(glCreateProgram));
            // failedProgram acts as a flag: it is non-zero only after a failed link, and that case
            // ends with the program deleted and 0 returned.
            failedProgram = glCreateProgram;
            glCreateProgram = 0;
        } else {
            // The shaders are deleted while still attached; OpenGL ES only flags attached shaders
            // for deletion, so the linked program keeps working.
            GLES20.glDeleteShader(vertexShader);
            GLES20.glDeleteShader(fragmentShader);
            failedProgram = 0;
        }
        if (failedProgram == 0) {
            return glCreateProgram;
        }
        GLES20.glDeleteProgram(failedProgram);
        return 0;
    }

    public static int getShader(int type, String source) {
        int[] compileStatus = {0};
        int glCreateShader = GLES20.glCreateShader(type);
        if (glCreateShader == 0) {
            return 0;
        }
        GLES20.glShaderSource(glCreateShader, source);
        GLES20.glCompileShader(glCreateShader);
        GLES20.glGetShaderiv(glCreateShader, 35713, compileStatus, 0);
        if (compileStatus[0] != 0) {
            return glCreateShader;
        }
        Log.e("ESShader", GLES20.glGetShaderInfoLog(glCreateShader));
        GLES20.glDeleteShader(glCreateShader);
        return 0;
    }
}
