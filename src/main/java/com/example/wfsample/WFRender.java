/*
 * Shows planar I420 video frames on a GLSurfaceView and can also record them or capture the shown
 * image. writeSample copies each frame's Y, U and V planes into three direct buffers while holding
 * this object's lock. On the GL thread, onDrawFrame uploads those buffers as three luminance
 * textures and draws a full-screen quad, whose fragment shader converts the samples to RGB. When a
 * recorder is active and a new frame is marked dirty, the frame is drawn again with the watermark
 * inside the recorder's encodeFrame. A pending capture request is served by reading the surface
 * back after a successful draw. onSurfaceCreated must run before any draw, because it creates the
 * textures, the program and the vertex buffers.
 */
package com.example.wfsample;

import android.opengl.GLES20;
import android.opengl.GLSurfaceView;
import android.util.Log;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class WFRender implements GLSurfaceView.Renderer, IVideoRender {

    /** 录制用（有新数据帧时编码） */
    private volatile VideoRecorder recorder = null;
    /** 水印，绘制到录制帧中 */
    private final Watermark watermark = new Watermark();

    /** 录制开始后，下一个有效数据帧才编码 */
    private volatile boolean frameDirty = false;

    /** surface 像素尺寸（onSurfaceChanged 写入，onDrawFrame 读取）*/
    private int mSurfaceW = 0;
    private int mSurfaceH = 0;

    /** 在 GL 线程中消费的待抓取回调 */
    private BitmapCallback pendingCapture = null;

    /**
     * At most one capture request is held at a time: a newer capturePixels call replaces an
     * earlier request that has not run yet, and the earlier callback is never invoked.
     */
    public interface BitmapCallback {
        /** 在 GL 线程里回调，传入 surface 尺寸的 ARGB_8888 Bitmap，失败传 null */
        void onBitmap(android.graphics.Bitmap bitmap);
    }

    /**
     * The listener is handed over only when startRecordingGl creates a recorder, so changing it
     * later does not affect a recording already running.
     */
    private VideoRecorder.OnRecordMillisListener recordMillisListener = null;
    public void setRecordMillisListener(VideoRecorder.OnRecordMillisListener l) {
        this.recordMillisListener = l;
    }

    /**
     * This requests an OpenGL ES 2.0 context, and GLSurfaceView accepts that only before its
     * renderer is set. The caller must still register this object with setRenderer.
     */
    public WFRender(GLSurfaceView surfaceView){
        surfaceView.setEGLContextClientVersion(2);
    }

    /**
     * Size of the last frame given to writeSample, where zero means nothing can be drawn yet. It
     * is read and written under this object's lock, together with the three plane buffers that
     * writeSample reallocates whenever the size changes.
     */
    int mHeight = 0;
    int mWidth = 0;
    ByteBuffer mUByteBuffer = null;
    ByteBuffer mVByteBuffer = null;
    ByteBuffer mYByteBuffer = null;
    FloatBuffer positionBuffer = null;

    /**
     * Returns the shader handle, or 0 if either creation or compilation fails. A shader that fails
     * to compile is deleted before 0 is returned, and its info log is not read.
     */
    public static int compileShader(String shaderCode, int type) {
        int compiledShader = GLES20.glCreateShader(type);
        if (compiledShader != 0) {
            final int[] numArray = new int[1];
            GLES20.glShaderSource(compiledShader, shaderCode);
            GLES20.glCompileShader(compiledShader);
            GLES20.glGetShaderiv(compiledShader, GLES20.GL_COMPILE_STATUS, numArray, 0);
            if (numArray[0] == 0) {
                GLES20.glDeleteShader(compiledShader);
                compiledShader = 0;
            }
        }
        return compiledShader;
    }

    /**
     * The linked program used by draw; destroyShaders resets it to 0.
     */
    int programHandle = 0;

    /**
     * Compiles both shaders, links them into programHandle and looks up the attribute and uniform
     * locations that draw needs. On a link failure, destroyShaders deletes everything and the
     * handle becomes 0. The method returns 0 in every case.
     */
    public long createShaders() {
        int[] linkStatus = new int[1];
        // Vertex shader
        String vertexShaderCode =
                "uniform mat4 uMVPMatrix;   \n" +
                "attribute vec4 vPosition;  \n" +
                "attribute vec4 myTexCoord; \n" +
                "varying vec4 VaryingTexCoord0; \n" +
                "void main(){               \n" +
                "VaryingTexCoord0 = myTexCoord; \n" +
                "gl_Position = vPosition; \n" +
                "}  \n";

        // Fragment shader for YUV (I420) to RGB
        String fragmentShaderCodeYUVJ2I =
                "uniform sampler2D Ytex;\n" +
                "uniform sampler2D Utex;\n" +
                "uniform sampler2D Vtex;\n" +
                "precision mediump float;  \n" +
                "varying vec4 VaryingTexCoord0; \n";

        // Each plane is sampled at the same normalized coordinate. Because the U and V textures
        // are half the size of Y in each direction, one chroma texel covers a 2×2 block of luma.
        fragmentShaderCodeYUVJ2I += "vec4 color;\n";
        fragmentShaderCodeYUVJ2I += "void main()\n";
        fragmentShaderCodeYUVJ2I += "{\n";
        fragmentShaderCodeYUVJ2I += "float yuv0 = (texture2D(Ytex,VaryingTexCoord0.xy)).r;\n";
        fragmentShaderCodeYUVJ2I += "float yuv1 = (texture2D(Utex,VaryingTexCoord0.xy)).r;\n";
        fragmentShaderCodeYUVJ2I += "float yuv2 = (texture2D(Vtex,VaryingTexCoord0.xy)).r;\n"; fragmentShaderCodeYUVJ2I += "\n";
        // Luma is used unscaled and chroma is centred on 0.5: 0.7011 = 1.4022×0.5, 0.8855 =
        // 1.771×0.5 and 0.53005 = (0.3456+0.7145)×0.5. A grey sample with Y=U=V=0.5 therefore
        // gives r=g=b=0.5. Each channel is clamped to [0,1].
        fragmentShaderCodeYUVJ2I += "color.r = yuv0 + 1.4022 * yuv2 - 0.7011;\n";
        fragmentShaderCodeYUVJ2I += "color.r = (color.r < 0.0) ? 0.0 : ((color.r > 1.0) ? 1.0 : color.r);\n";
        fragmentShaderCodeYUVJ2I += "color.g = yuv0 - 0.3456 * yuv1 - 0.7145 * yuv2 + 0.53005;\n";
        fragmentShaderCodeYUVJ2I += "color.g = (color.g < 0.0) ? 0.0 : ((color.g > 1.0) ? 1.0 : color.g);\n";
        fragmentShaderCodeYUVJ2I += "color.b = yuv0 + 1.771 * yuv1 - 0.8855;\n";
        fragmentShaderCodeYUVJ2I += "color.b = (color.b < 0.0) ? 0.0 : ((color.b > 1.0) ? 1.0 : color.b);\n";
        fragmentShaderCodeYUVJ2I += "color.a = 1.0;\n";
        fragmentShaderCodeYUVJ2I += "gl_FragColor = color;\n";
        fragmentShaderCodeYUVJ2I += "}\n";

        vertexShader = compileShader(vertexShaderCode, GLES20.GL_VERTEX_SHADER);
        yuvFragmentShader = compileShader(fragmentShaderCodeYUVJ2I, GLES20.GL_FRAGMENT_SHADER);

        programHandle = GLES20.glCreateProgram();
        GLES20.glAttachShader(programHandle, vertexShader);
        GLES20.glAttachShader(programHandle, yuvFragmentShader);
        GLES20.glLinkProgram(programHandle);
        GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
        if (linkStatus[0] == 0) {
            destroyShaders();
        }

        // These locations are only meaningful after a successful link. Texture units are assigned
        // to the three sampler locations on every draw.
        texRangeSlot = GLES20.glGetAttribLocation(programHandle, "myTexCoord");
        textureSlot[0] = GLES20.glGetUniformLocation(programHandle, "Ytex");
        textureSlot[1] = GLES20.glGetUniformLocation(programHandle, "Utex");
        textureSlot[2] = GLES20.glGetUniformLocation(programHandle, "Vtex");
        positionSlot = GLES20.glGetAttribLocation(programHandle, "vPosition");
        return 0;
    }
    /**
     * Each handle is zeroed after it is deleted, so calling this a second time does nothing.
     */
    public long destroyShaders() {
        if (programHandle != 0) {
            GLES20.glDetachShader(programHandle, yuvFragmentShader);
            GLES20.glDetachShader(programHandle, vertexShader);
            GLES20.glDeleteProgram(programHandle);
            programHandle = 0;
        }

        if (yuvFragmentShader != 0) {
            GLES20.glDeleteShader(yuvFragmentShader);
            yuvFragmentShader = 0;
        }
        if (vertexShader != 0) {
            GLES20.glDeleteShader(vertexShader);
            vertexShader = 0;
        }
        return 0;
    }
    FloatBuffer textCoodBuffer = null;
    int positionSlot = 0;
    int texRangeSlot = 0;
    int vertexShader = 0;
    int yuvFragmentShader = 0;

    boolean bNeedSleep = true;
    byte[] yuvData = null;

    /**
     * Binds the texture to whichever unit is currently active and uploads the buffer as one byte
     * per texel with glTexImage2D, which redefines the texture's storage on every call. Filtering
     * is linear and coordinates are clamped.
     */
    public int loadTexture(int texture, int width, int height, Buffer buffer) {
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                               GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                               GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        // Use of GLES20.GL_CLAMP_TO_EDGE to prevent wrapping.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                               GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D,
                               GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);

        GLES20.glTexImage2D(GLES20.GL_TEXTURE_2D, 0, GLES20.GL_LUMINANCE, width, height,
                            0, GLES20.GL_LUMINANCE,
                            GLES20.GL_UNSIGNED_BYTE, buffer);
        return 0;
    }

    /**
     * The vertex order matches positionBufferData. Texture coordinate (0,0), which is the first
     * uploaded row, sits at the top-left corner, so the image appears upright. The shader reads
     * only .xy.
     */
    final float textCoodBufferData[] = {
        0.0f, 0.0f, 0.0f, 1.0f,
        0.0f, 1.0f, 0.0f, 1.0f,
        1.0f, 0.0f, 0.0f, 1.0f,
        1.0f, 1.0f, 0.0f, 1.0f,
    };
    /**
     * The four vertices cover all of clip space in triangle-strip order, so the quad fills the
     * viewport.
     */
    final float positionBufferData[] = {
        -1.0f, 1.0f,  0.0f, 1.0f,  // top left side
        -1.0f, -1.0f, 0.0f, 1.0f,  // bottom left side
        1.0f,  1.0f,  0.0f, 1.0f,  // top right side
        1.0f,  -1.0f, 0.0f, 1.0f,  // bottom right side
    };

    /**
     * Copies both arrays into direct, native-order float buffers: 16 floats × 4 bytes = 64 bytes
     * each. No GL buffer objects are created; draw passes these client-side buffers to
     * glVertexAttribPointer on every call.
     */
    public int loadVBOs()
    {

        // load texture buffer
        textCoodBuffer = ByteBuffer.allocateDirect(textCoodBufferData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        textCoodBuffer.put(textCoodBufferData).position(0);

        // load postion buffer
        positionBuffer = ByteBuffer.allocateDirect(positionBufferData.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
        positionBuffer.put(positionBufferData).position(0);

        return 0;
    }

    @Override
    public void onDrawFrame(GL10 gl) {
        // 每帧清屏并重设 viewport
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        // The surface size stays 0 until onSurfaceChanged has run, so the viewport is reset only
        // once a real size is known.
        if (mSurfaceW > 0 && mSurfaceH > 0) {
            GLES20.glViewport(0, 0, mSurfaceW, mSurfaceH);
        }

        // No frame is encoded and no capture is served until a complete frame has been drawn at
        // least once.
        boolean drew = false;
        synchronized (this) {
            if (mWidth != 0 && mHeight != 0 && mYByteBuffer != null
                    && mUByteBuffer != null && mVByteBuffer != null) {
                drew = true;
                draw(mYByteBuffer, mUByteBuffer, mVByteBuffer, mWidth, mHeight, gl);
            }
        }

        // Maybe encode this frame
        final VideoRecorder rec = recorder;
        // frameDirty is set by writeSample and by startRecordingGl, so each new sample is encoded
        // at most once. The callback repeats the draw under the lock and then adds the watermark;
        // encodeFrame decides where that drawing goes.
        if (drew && rec != null && rec.isRecording() && frameDirty) {
            rec.encodeFrame(() -> {
                synchronized (this) {
                    if (mWidth != 0 && mHeight != 0 && mYByteBuffer != null
                            && mUByteBuffer != null && mVByteBuffer != null) {
                        draw(mYByteBuffer, mUByteBuffer, mVByteBuffer, mWidth, mHeight, gl);
                    }
                }
                watermark.draw();
            });
            frameDirty = false;
        }

        // 在 GL 线程（当前上下文）中完成像素读取
        final BitmapCallback cb;
        // The request is taken and cleared under the same lock that capturePixels uses. A request
        // made after this point waits for the next successful draw instead of being lost or served
        // twice.
        synchronized (this) {
            cb = drew ? pendingCapture : null;
            if (cb != null) pendingCapture = null;
        }
        if (cb != null) {
            doCapturePixels(cb);
        }

    }


    /**
     * The callback is invoked exactly once per request: with null if the surface size is unknown
     * or the conversion throws. The read-back buffer holds w×h×4 bytes, for example 1080×1920×4 =
     * 8,294,400.
     */
    private void doCapturePixels(BitmapCallback cb) {
        final int w = mSurfaceW, h = mSurfaceH;
        if (w <= 0 || h <= 0) { cb.onBitmap(null); return; }
        java.nio.ByteBuffer buf = java.nio.ByteBuffer.allocateDirect(w * h * 4)
                .order(java.nio.ByteOrder.nativeOrder());
        GLES20.glReadPixels(0, 0, w, h, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, buf);
        android.graphics.Bitmap bitmap = null;
        try {
            // GL 坐标系 Y 向上，Bitmap Y 向下，需翻转
            android.graphics.Bitmap flipped = android.graphics.Bitmap.createBitmap(
                    w, h, android.graphics.Bitmap.Config.ARGB_8888);
            buf.rewind();
            // The bytes arrive in RGBA order, which matches the in-memory byte order of ARGB_8888,
            // so they are copied in unchanged.
            flipped.copyPixelsFromBuffer(buf);
            android.graphics.Matrix mat = new android.graphics.Matrix();
            // glReadPixels returns the bottom row first, so the rows are mirrored vertically to
            // give a top-down Bitmap.
            mat.postScale(1f, -1f);
            bitmap = android.graphics.Bitmap.createBitmap(flipped, 0, 0, w, h, mat, false);
            flipped.recycle();
        } catch (Exception e) {
            Log.e("WFRender", "doCapturePixels failed: " + e);
        }
        cb.onBitmap(bitmap);
    }

    /** 开始录制：返回 true 表示启动成功（初始化失败时会尽量清理资源）。 */
    public boolean startRecordingGl(String outputPath, int width, int height) {
        // Only one recorder can exist at a time; a second start returns false until
        // stopRecordingGl has run.
        if (recorder != null) return false;
        // A non-positive argument falls back to the current frame size. For example, width 0 with
        // a 640×480 frame records at 640 wide.
        int w = (width  > 0 ? width  : mWidth);
        int h = (height > 0 ? height : mHeight);
        if (w <= 0 || h <= 0) { Log.e("WFRender", "startRecording 失败：尚未出图，无法确定分辨率"); return false; }
        VideoRecorder rec = new VideoRecorder();
        rec.setRecordMillisListener(recordMillisListener);
        try {
            rec.start(outputPath, w, h, 8_000_000, 30);
            // The recorder becomes visible to onDrawFrame only after start succeeds. Setting
            // frameDirty makes the next drawn frame get encoded even if no new sample arrives.
            recorder = rec;
            frameDirty = true;
            return true;
        } catch (Exception e) {
            Log.e("WFRender", "startRecording failed: " + e);
            try { rec.stop(); } catch (Exception ignored) {}
            return false;
        }
    }

    /** 停止录制：正在录制时先编码最后一帧，再 stop。 */
    public void stopRecordingGl() {
        // The final frame is drawn with a null gl argument, which draw accepts because it never
        // uses that argument. Clearing the field after stop lets a later startRecordingGl begin a
        // new recording.
        final VideoRecorder rec = recorder;
        if (rec == null) return;
        if (rec.isRecording()) {
            rec.encodeFrame(() -> {
                synchronized (this) {
                    if (mWidth != 0 && mHeight != 0 && mYByteBuffer != null
                            && mUByteBuffer != null && mVByteBuffer != null) {
                        draw(mYByteBuffer, mUByteBuffer, mVByteBuffer, mWidth, mHeight, null);
                    }
                }
                watermark.draw();
            });
        }
        rec.stop();
        recorder = null;
    }

    /**
     * Each of these does nothing when no recorder exists.
     */
    public void pauseRecordingGl()  { if (recorder != null) recorder.pause();  }
    public void resumeRecordingGl() { if (recorder != null) recorder.resume(); }
    public boolean isRecording()    { final VideoRecorder rec = recorder; return rec != null && rec.isRecording(); }

    /** 设置水印（录制时写入帧中）。*/
    public void setWatermarkGl(android.graphics.Bitmap bmp) { watermark.setBitmap(bmp); }

    /** 请求抓图，回调在下一次成功绘制后于 GL 线程执行。 */
    public void capturePixels(BitmapCallback cb) { synchronized (this) { pendingCapture = cb; } }

    /**
     * Clears the screen, uploads the Y plane at width×height and the U and V planes at half size
     * in each direction, binds units 0–2 to the three samplers and draws the quad. For example,
     * 640×480 gives U and V textures of 320×240. The clear colour set after glClear applies only
     * to later clears.
     */
    public int draw(ByteBuffer yBuffer, ByteBuffer uBuffer,
                    ByteBuffer vBuffer, int width, int height, GL10 gl)
    {
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        GLES20.glUseProgram(programHandle);

        yBuffer.position(0);
        // Bind the texture handle to the 0 texture unit
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        loadTexture(texture[0], width, height, yBuffer);

        uBuffer.position(0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE1);
        loadTexture(texture[1], width >> 1, height >> 1, uBuffer);

        vBuffer.position(0);
        GLES20.glActiveTexture(GLES20.GL_TEXTURE2);
        loadTexture(texture[2], width >> 1, height >> 1, vBuffer);

        GLES20.glUniform1i(textureSlot[0], 0);
        GLES20.glUniform1i(textureSlot[1], 1);
        GLES20.glUniform1i(textureSlot[2], 2);

        positionBuffer.position(0);
        GLES20.glEnableVertexAttribArray(positionSlot);
        GLES20.glVertexAttribPointer(
            positionSlot, 4, GLES20.GL_FLOAT, false, 0, positionBuffer);
        textCoodBuffer.position(0);
        GLES20.glEnableVertexAttribArray(texRangeSlot);
        GLES20.glVertexAttribPointer(
            texRangeSlot, 4, GLES20.GL_FLOAT, false, 0, textCoodBuffer);

        // Four vertices in a triangle strip make the two triangles that form the quad.
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);

        GLES20.glDisableVertexAttribArray(positionSlot);
        GLES20.glDisableVertexAttribArray(texRangeSlot);

        return 0;
    }

    /**
     * Stores the size that onDrawFrame uses for the viewport and doCapturePixels uses for
     * read-back.
     */
    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        mSurfaceW = width;
        mSurfaceH = height;
        GLES20.glViewport(0, 0, width, height);
    }

    /**
     * Runs for every new GL context. Textures, the program and the vertex buffers are all rebuilt
     * here before the first onDrawFrame on that context.
     */
    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        GLES20.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);

        GLES20.glGenTextures(3, texture, 0);
        createShaders();
        loadVBOs();
        watermark.onGlContextCreated();
        // 新 GL 上下文，停止并丢弃旧录制器
        final VideoRecorder oldRec = recorder;
        if (oldRec != null) {
            try { oldRec.stop(); } catch (Exception e) { Log.e("WFRender", "stop old recorder failed: " + e); }
        }
        recorder = null;
    }

    /**
     * Releases only the Java reference to the position buffer; the texture-coordinate buffer is
     * kept.
     */
    public int unloadVBOs() {
        if (positionBuffer != null) {
            positionBuffer = null;
        }
        return 0;
    }

    /**
     * Texture names for the Y, U and V planes, in that order, generated in onSurfaceCreated.
     * textureSlot holds the matching sampler uniform locations.
     */
    int[] texture = new int[3];
    int[] textureSlot = new int[3];

    /**
     * Expects tightly packed I420 data: the Y plane, then U, then V. For 640×480, Y is 307,200
     * bytes at offset 0, U is 76,800 bytes at 307,200, and V is 76,800 bytes at 384,000, for a
     * total of w×h×3/2 = 460,800. A shorter array makes put throw IndexOutOfBoundsException. A
     * zero dimension returns 0 and leaves all state unchanged; otherwise the method returns 1.
     */
    @Override
    public int writeSample(byte[] yuvData, int width, int height)
    {
        synchronized (this) {
            if (width == 0 || height == 0) {
                return 0;
            }
            if (width != mWidth || height != mHeight) {
                mWidth = width;
                mHeight = height;
                mYByteBuffer = ByteBuffer.allocateDirect(mWidth * mHeight);
                mUByteBuffer = ByteBuffer.allocateDirect(mWidth * mHeight / 4);
                mVByteBuffer = ByteBuffer.allocateDirect(mWidth * mHeight / 4);
            }
            if (mYByteBuffer != null) {
                mYByteBuffer.position(0);
                mYByteBuffer.put(yuvData, 0, mWidth * mHeight);
                mYByteBuffer.position(0);
            }
            if (mUByteBuffer != null) {
                mUByteBuffer.position(0);
                mUByteBuffer.put(yuvData, mWidth * mHeight, mWidth * mHeight / 4);
                mUByteBuffer.position(0);
            }
            if (mVByteBuffer != null) {
                mVByteBuffer.position(0);
                mVByteBuffer.put(yuvData, mWidth * mHeight * 5 / 4, mWidth * mHeight / 4);
                mVByteBuffer.position(0);
            }
            bNeedSleep = false;
            // Marks the frame as new, so the next drawn frame is encoded if recording is active.
            frameDirty = true;
            return 1;
        }
    }
}
