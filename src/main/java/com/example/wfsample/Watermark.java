package com.example.wfsample;

import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Draws a bitmap into the bottom-right corner of the current GL viewport (blended, at its own
 * pixel size). All methods but setBitmap run on the GL thread.
 */
public class Watermark {
    private static final int MARGIN = 16;

    private static final String VERTEX_SHADER =
            "attribute vec4 aPosition;\n" +
            "attribute vec2 aTexCoord;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_Position = aPosition;\n" +
            "  vTexCoord = aTexCoord;\n" +
            "}\n";

    private static final String FRAGMENT_SHADER =
            "precision mediump float;\n" +
            "uniform sampler2D uTexture;\n" +
            "varying vec2 vTexCoord;\n" +
            "void main() {\n" +
            "  gl_FragColor = texture2D(uTexture, vTexCoord);\n" +
            "}\n";

    /** Bitmap rows run top-down, so t=0 goes with the top vertices. */
    private static final float[] TEX_COORDS = {
            0f, 0f,
            0f, 1f,
            1f, 0f,
            1f, 1f,
    };

    private volatile Bitmap bitmap = null;
    private volatile boolean bitmapChanged = false;

    private int program = 0;
    private int texture = 0;
    private int positionSlot = -1;
    private int texCoordSlot = -1;
    private int textureSlot = -1;
    private final FloatBuffer texCoordBuffer = ByteBuffer.allocateDirect(TEX_COORDS.length * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();
    private final FloatBuffer positionBuffer = ByteBuffer.allocateDirect(8 * 4)
            .order(ByteOrder.nativeOrder()).asFloatBuffer();

    public Watermark() {
        texCoordBuffer.put(TEX_COORDS).position(0);
    }

    /** The next draw uploads it; null removes the watermark. */
    public void setBitmap(Bitmap bmp) {
        bitmap = bmp;
        bitmapChanged = true;
    }

    /** Names from an earlier context are gone: build the program again and re-upload the bitmap. */
    public void onGlContextCreated() {
        int vs = WFRender.compileShader(VERTEX_SHADER, GLES20.GL_VERTEX_SHADER);
        int fs = WFRender.compileShader(FRAGMENT_SHADER, GLES20.GL_FRAGMENT_SHADER);
        program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vs);
        GLES20.glAttachShader(program, fs);
        GLES20.glLinkProgram(program);
        int[] status = new int[1];
        GLES20.glGetProgramiv(program, GLES20.GL_LINK_STATUS, status, 0);
        GLES20.glDeleteShader(vs);
        GLES20.glDeleteShader(fs);
        if (status[0] == 0) {
            GLES20.glDeleteProgram(program);
            program = 0;
            return;
        }
        positionSlot = GLES20.glGetAttribLocation(program, "aPosition");
        texCoordSlot = GLES20.glGetAttribLocation(program, "aTexCoord");
        textureSlot = GLES20.glGetUniformLocation(program, "uTexture");
        int[] tex = new int[1];
        GLES20.glGenTextures(1, tex, 0);
        texture = tex[0];
        bitmapChanged = true;
    }

    public void draw() {
        final Bitmap bmp = bitmap;
        if (program == 0 || bmp == null || bmp.isRecycled()) return;
        int[] viewport = new int[4];
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, viewport, 0);
        int vw = viewport[2], vh = viewport[3];
        if (vw <= 0 || vh <= 0) return;

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (bitmapChanged) {
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
            bitmapChanged = false;
            GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, bmp, 0);
            if (bitmap != bmp) bitmapChanged = true;
        }

        // Pixel rectangle in the bottom-right corner, turned into clip coordinates.
        float right = vw - MARGIN, left = right - bmp.getWidth();
        float bottom = MARGIN, top = bottom + bmp.getHeight();
        float l = left / vw * 2f - 1f, r = right / vw * 2f - 1f;
        float b = bottom / vh * 2f - 1f, t = top / vh * 2f - 1f;
        positionBuffer.clear();
        positionBuffer.put(new float[]{l, t, l, b, r, t, r, b}).position(0);

        GLES20.glUseProgram(program);
        GLES20.glEnable(GLES20.GL_BLEND);
        GLES20.glBlendFunc(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA);
        GLES20.glUniform1i(textureSlot, 0);
        GLES20.glEnableVertexAttribArray(positionSlot);
        GLES20.glVertexAttribPointer(positionSlot, 2, GLES20.GL_FLOAT, false, 0, positionBuffer);
        GLES20.glEnableVertexAttribArray(texCoordSlot);
        GLES20.glVertexAttribPointer(texCoordSlot, 2, GLES20.GL_FLOAT, false, 0, texCoordBuffer);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        GLES20.glDisableVertexAttribArray(positionSlot);
        GLES20.glDisableVertexAttribArray(texCoordSlot);
        GLES20.glDisable(GLES20.GL_BLEND);
    }
}
