// Stand-in for the camera box's video view: the box's sf:// stream decoder is not on this machine, so the surface shows black; photos and clips are still written to the paths given.
package com.example.wfsample

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.SurfaceTexture
import android.util.AttributeSet
import android.util.Log
import android.view.TextureView
import java.io.File
import java.io.FileOutputStream

class WFTextureView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextureView(context, attrs, defStyleAttr), TextureView.SurfaceTextureListener {

    private var mUrl: String = ""
    private var mTransport: String = "udp"
    private var isConnected = false
    private var mRecordingPath: String? = null

    init {
        surfaceTextureListener = this
    }

    fun setUrl(url: String) {
        mUrl = url
    }

    fun setTransport(transport: String) {
        mTransport = transport
    }

    /** Without a decoder no picture arrives: the surface is cleared to black. */
    fun connect() {
        isConnected = true
        Log.i(TAG, "video $mUrl over $mTransport: no decoder, showing a black surface")
        drawBlank()
    }

    fun isRecording(): Boolean = mRecordingPath != null

    /**
     * Creates the clip file at path. With no decoded frames there is nothing to encode, so the
     * file stays empty until stopRecording.
     */
    fun startRecording(path: String, width: Int, height: Int) {
        if (mRecordingPath != null) return
        try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).close()
            mRecordingPath = path
            Log.i(TAG, "recording ${width}x$height to $path")
        } catch (e: Exception) {
            Log.e(TAG, "startRecording failed: $e")
        }
    }

    fun stopRecording() {
        val path = mRecordingPath ?: return
        mRecordingPath = null
        Log.i(TAG, "recording stopped: $path")
    }

    /**
     * Writes the picture on the surface (black without a stream) as a PNG at path; cb gets
     * (true, path) or (false, the error).
     */
    fun capturePhoto(path: String, cb: (Boolean, String?) -> Unit) {
        val bitmap = (if (isAvailable) getBitmap() else null)
            ?: Bitmap.createBitmap(
                if (width > 0) width else 1280, if (height > 0) height else 720, Bitmap.Config.ARGB_8888
            ).apply { eraseColor(Color.BLACK) }
        try {
            val file = File(path)
            file.parentFile?.mkdirs()
            FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            cb(true, path)
        } catch (e: Exception) {
            cb(false, e.toString())
        }
    }

    private fun drawBlank() {
        if (!isAvailable) return
        val canvas = lockCanvas() ?: return
        canvas.drawColor(Color.BLACK)
        unlockCanvasAndPost(canvas)
    }

    override fun onSurfaceTextureAvailable(surface: SurfaceTexture, width: Int, height: Int) {
        if (isConnected) drawBlank()
    }

    override fun onSurfaceTextureSizeChanged(surface: SurfaceTexture, width: Int, height: Int) {
    }

    override fun onSurfaceTextureDestroyed(surface: SurfaceTexture): Boolean {
        stopRecording()
        return true
    }

    override fun onSurfaceTextureUpdated(surface: SurfaceTexture) {
    }

    companion object {
        private const val TAG = "WFTextureView"
    }
}
