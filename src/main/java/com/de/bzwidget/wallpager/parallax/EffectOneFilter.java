/*
 * Draws one textured full-screen quad per call as a parallax layer. The layer bitmap, and
 * optionally a mask bitmap, are uploaded as textures, and in most shader variants the fragment
 * lookup is shifted by a gyro-derived vector scaled by a value read from the mask. The constructor
 * chooses the fragment shader from mask, flipY and effectType, links it, uploads the textures and
 * caches locations. draw then sets the offset, an optional pulsing opacity and the blend mode
 * before drawing, and clear releases the textures. Everything needs a current GL context.
 */
package com.de.bzwidget.wallpager.parallax;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.android.xiu.widget.app.GlobalApp;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.Random;

import javax.microedition.khronos.opengles.GL10;
import com.dranolin.widget.R;

public class EffectOneFilter {

    /**
     * Clip-space corners in the order top-left, bottom-left, bottom-right, top-right; indices
     * {0,1,2, 0,2,3} cover them with two triangles.
     */
    static float[] QUAD_VERTICES = {-1f, 1f, -1f, -1f, 1f, -1f, 1f, 1f};
    public float scaleX;
    public float scaleY;
    public boolean hasTexture = false;
    public float speedX;
    public float speedY;
    private final int gyroLocation;
    /**
     * Divisor that turns gyro coefficients into texture-space offsets in draw, so it must be
     * non-zero.
     */
    private final int dimension;
    private int[] textureIds;
    private int textureLocation;
    private int maskLocation;
    private int opacityLocation;
    private int positionLocation;
    /**
     * Reused every frame as the value of the mGyro uniform.
     */
    float[] uvOffset = {0, 0};
    private short[] indices = {0, 1, 2, 0, 2, 3};
    private FloatBuffer vertexBuffer;
    private ShortBuffer indexBuffer;
    private final FloatBuffer texCoordBuffer;
    private int texCoordLocation;
    private final int program;
    private int mvpMatrixLocation;
    Random random = new Random();
    private int effectType;
    /**
     * The same array that createTextures returns; kept so clear can delete the handles.
     */
    private int[] textures;
    /**
     * Selects the resource shader for masked layers and inverts the y offset.
     */
    private boolean flipY;

    public EffectOneFilter(int id, float speedX, float speedY, float scaleX, float scaleY, Bitmap bitmap, Bitmap mask, int dimension) {
        this(id, speedX, speedY, scaleX, scaleY, bitmap, mask, dimension, false, 0);
    }

    /**
     * Used only for effectType 9, to pulse u_opacity.
     */
    private float wavePhase;
    private float phaseStep = 0.025f;

    /**
     * Binds the layer to unit 0 and the mask, if any, to unit 1, sets the offset from the gyro
     * coefficients, then draws the two triangles. Requires hasTexture, because textureIds stays
     * null when no bitmap was given.
     */
    public void draw(float[] pvpMatrix, int blendMode, float gyroCoeffY, float gyroCoeffX) {
        GLES20.glUseProgram(program);
        GLES20.glEnableVertexAttribArray(positionLocation); // vPosition
        GLES20.glVertexAttribPointer(positionLocation, 2, GLES20.GL_FLOAT, false, 8, vertexBuffer);
        GLES20.glUniform1i(textureLocation, 0);              // u_Texture = texture 0
        if (textureIds.length > 1) {
            GLES20.glUniform1i(maskLocation, 1);             // m_Texture = texture 1
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[0]);        // texture0 = u_Texture

        if (textureIds.length > 1) {
            GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureIds[1]);        // texture1 = m_Texture
        }

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        texCoordBuffer.position(0);
        GLES20.glVertexAttribPointer(texCoordLocation, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glEnableVertexAttribArray(texCoordLocation);
        GLES20.glEnable(GLES20.GL_BLEND);

        // The offset is -gyroCoeffX / dimension in x and ±gyroCoeffY / dimension in y, chosen by
        // flipY. For example, dimension 20 and gyro (4, 2) give (-0.2, 0.1), or (-0.2, -0.1) when
        // flipped. Without a mask, mGyro is never set and keeps its link-time default of zero, and
        // both samplers read unit 0.
        if (textureIds.length > 1) {
            uvOffset[0] = (-gyroCoeffX) / dimension;
            if (flipY) {
                uvOffset[1] = (-gyroCoeffY) / dimension;
            } else {
                uvOffset[1] = gyroCoeffY / dimension;
            }

            GLES20.glUniform2fv(gyroLocation, 1, FloatBuffer.wrap(uvOffset));
        }

        // Pulse for effectType 9: wavePhase climbs by phaseStep until 99 and then restarts.
        // Opacity is 0.82 × sin(wavePhase × phaseStep × 10) plus sin((gyroCoeffY / 1.5 − 0.30 −
        // gyroCoeffX) / 30), a small term for small gyro values.
        if (effectType == 9) {
            if (wavePhase < 99) {
                wavePhase += phaseStep;
                if (wavePhase % 2 == 0) phaseStep = random.nextFloat() * 5 + 0.01f;
            } else {
                wavePhase = 0;
            }
            float wave = (float) Math.sin(wavePhase * phaseStep * 10);
            GLES20.glUniform1f(opacityLocation, wave * 0.82f + ((float) Math.sin(((double) (gyroCoeffY / 1.5f) - 0.30d - gyroCoeffX) / 30)));
        }

        // Set blending mode
        if (blendMode == 1) {
            // blendMode 1 adds colors; 2 adds while damping the background by the source color;
            // any other value does premultiplied-alpha over.
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE);
        } else if (blendMode == 2) {
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_COLOR);
        } else {
            GLES20.glBlendFunc(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        }

        GLES20.glUniformMatrix4fv(mvpMatrixLocation, 1, false, pvpMatrix, 0);
        GLES20.glDrawElements(GLES20.GL_TRIANGLES, indices.length, GLES20.GL_UNSIGNED_SHORT, indexBuffer);
        GLES20.glDisableVertexAttribArray(positionLocation);
    }

    /**
     * Builds the quad buffers, picks and links the shader, then re-links with a_TexCoordinate
     * bound to location 0. Locations are queried only after that re-link, so they match the final
     * program. Textures are created only when bitmap is non-null.
     */
    public EffectOneFilter(int id, float speedX, float speedY, float scaleX, float scaleY, Bitmap bitmap, Bitmap mask, int dimension, boolean flipY, int effectType) {
        this.speedX = speedX;
        this.speedY = speedY;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.dimension = dimension;
        this.flipY = flipY;
        this.effectType = effectType;
        ByteBuffer byteBuffer = ByteBuffer.allocateDirect(QUAD_VERTICES.length * Float.BYTES);
        byteBuffer.order(ByteOrder.nativeOrder());
        vertexBuffer = byteBuffer.asFloatBuffer();
        vertexBuffer.put(QUAD_VERTICES);
        vertexBuffer.position(0);
        texCoordBuffer = ByteBuffer.allocateDirect(4 * 8).order(ByteOrder.nativeOrder()).asFloatBuffer();
        // Pairs with QUAD_VERTICES: the left edge samples u = 1 and the right edge u = 0, which
        // mirrors the image horizontally. The top samples v = 0, the first bitmap row that
        // texImage2D uploads.
        float[] flipped = {1, 0, 1, 1, 0, 1, 0, 0};
        texCoordBuffer.put(flipped).position(0);
        ByteBuffer dlb = ByteBuffer.allocateDirect(QUAD_VERTICES.length * Short.BYTES);
        dlb.order(ByteOrder.nativeOrder());
        indexBuffer = dlb.asShortBuffer();
        indexBuffer.put(indices);
        indexBuffer.position(0);
        String fragmentShaderSource = "precision highp float; uniform sampler2D u_Texture; uniform sampler2D m_Texture; uniform vec2 mGyro; varying vec2 vTextureCoord; uniform float u_opacity;\n" +
                "void main() {\n" +
                "vec4 color;\n" +
                "color = texture2D( m_Texture, vTextureCoord );\n" +
                "color.rgb /= u_opacity; \n" +
                "color.rgb = ((color.rgb) * 1.0*u_opacity);" +
                "color.rgb *= u_opacity;" +
                "  gl_FragColor = color;\n" +
                "}";
        // Shader used when there is no mask and effectType is not 9: shifts the layer lookup by
        // mGyro × the green channel of m_Texture.
        String fragmentShaderSource2 = "precision mediump float;\n" +
                "varying vec2 vTextureCoord;\n" +
                "uniform sampler2D u_Texture;\n" +
                "uniform sampler2D m_Texture;\n" +
                "uniform vec2 mGyro;\n" +
                "void main() {\n" +
                "vec2 temp = vTextureCoord;" +
                "vec4 mapColor = texture2D(m_Texture, vTextureCoord);\n" +
                "vec2 displacement = vec2(mGyro * mapColor.g);\n" +
                "gl_FragColor = texture2D(u_Texture, vTextureCoord+displacement);\n" +
                "}";
        // shifts the layer by the mask's red channel as depth
        String depthFragmentShaderSource = "precision highp float;" +
                "uniform sampler2D u_Texture;" +
                "uniform sampler2D m_Texture;" +
                "uniform vec2 mGyro; varying vec2 vTextureCoord;" +
                "const float compression = 10.1;\n" +
                "const float dmin = (1.0 - compression) / 2.0;\n" +
                "const float dmax = (1.0 + compression) / 2.0;\n" +
                " void main() { vec2 scale = vec2(0.6, 0.6); " +
                "float depth = texture2D(m_Texture, vTextureCoord).r * -2.0 + 0.5;" +
                "depth = clamp(depth, dmin, dmax);\n" +
                "vec2 coordAdjust = mGyro * vec2(-1.0, -1.0) * depth * scale; " +
                "gl_FragColor = texture2D(u_Texture, vTextureCoord + coordAdjust); }";

        // Places the quad by uMVPMatrix and passes texture coordinates through unchanged.
        String vertexShaderSource = "uniform mat4 uMVPMatrix;\n" +
                "attribute vec4 vPosition;\n" +
                "attribute vec2 a_TexCoordinate;\n" +
                "varying vec2 vTextureCoord;\n" +
                "varying vec2 mGyro;\n" +
                "uniform float u_opacity;\n" +
                "void main() {\n" +
                "gl_Position = uMVPMatrix * vPosition;\n" +
                "vTextureCoord = a_TexCoordinate;\n" +
                "}";
        // Mask with flipY uses shader text from the frag3 string resource via SecretUtil.decrypt.
        // Mask alone uses the depth shader, where red 0 gives depth 0.5 and red 1 gives -1.5, and
        // the lookup shifts by -mGyro × depth × 0.6. No mask uses the opacity shader for
        // effectType 9 and fragmentShaderSource2 otherwise.
        String shader = (mask != null ? (flipY ? SecretUtil.decrypt(GlobalApp.getContext().getString(R.string.frag3)) : depthFragmentShaderSource) : (effectType == 9 ? fragmentShaderSource : fragmentShaderSource2));

        program = GLHelper.createProgram(vertexShaderSource, shader);
        GLES20.glBindAttribLocation(program, 0, "a_TexCoordinate");
        GLES20.glLinkProgram(program);       // ensure binding applies

        // Without a bitmap, textureIds stays null, so callers check hasTexture before calling
        // draw.
        if (bitmap != null) {
            hasTexture = true;
            textureIds = createTextures(bitmap, mask);
        } else {
            hasTexture = false;
        }

        positionLocation = GLES20.glGetAttribLocation(program, "vPosition");
        GLES20.glGetUniformLocation(program, "vColor");
        opacityLocation = GLES20.glGetUniformLocation(program, "u_opacity");

        textureLocation = GLES20.glGetUniformLocation(program, "u_Texture");
        maskLocation = GLES20.glGetUniformLocation(program, "m_Texture");
        gyroLocation = GLES20.glGetUniformLocation(program, "mGyro");
        texCoordLocation = GLES20.glGetAttribLocation(program, "a_TexCoordinate");
        mvpMatrixLocation = GLES20.glGetUniformLocation(program, "uMVPMatrix");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);

    }

    /**
     * Allocates one handle, or two when a mask is given, and uploads the layer to the first and
     * the mask to the second with linear minification. Each Bitmap is recycled after upload, so
     * callers must not use it afterwards. A handle of 0 is skipped and stays 0 in the result, and
     * any upload failure becomes a RuntimeException.
     */
    public int[] createTextures(Bitmap layer, Bitmap mask) {
        textures = new int[mask != null ? 2 : 1];
        Bitmap[] bitmaps = new Bitmap[textures.length];
        bitmaps[0] = layer;
        if (mask != null && textures.length > 1) {
            bitmaps[1] = mask;
        }
        GLES20.glGenTextures(textures.length, textures, 0);
        for (int i = 0; i < textures.length; ) {
            if (textures[i] == 0) {
                i++;
                continue;
            }
            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[i]);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            // a failed upload is reported as an exception
            while (true) {
                try {
                    GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bitmaps[i], 0);
                    bitmaps[i].recycle();
                    if (textures[i] == 0) {
                        throw new RuntimeException("Error loading texture.");
                    }
                    i++;
                    break;
                } catch (Exception e) {
                    throw new RuntimeException("Error loading texture.", e);
                }
            }
        }

        return textures;
    }

    /**
     * Deletes each non-zero handle through the GL10 interface. The array keeps the old ids, so
     * draw must not run after this.
     */
    public void clear(GL10 gl) {
        if (textures != null) {
            for (int i = 0; i < textures.length; i++) {
                if (textures[i] != 0) {
                    gl.glDeleteTextures(1, textures, i);
                }
            }
        }
    }
}
