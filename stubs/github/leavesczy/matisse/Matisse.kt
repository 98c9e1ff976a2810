// Stand-in for the Matisse media picker: the system picker (ACTION_GET_CONTENT) picks, the result is copied to a local file.
package github.leavesczy.matisse

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import androidx.activity.result.contract.ActivityResultContract
import java.io.File

enum class MediaType { ImageOnly, ImageAndVideo }

/** The picker's thumbnail loader; the system picker draws its own thumbnails, so this only names the choice. */
class CoilImageEngine

class Matisse(
    val maxSelectable: Int,
    val imageEngine: CoilImageEngine,
    val fastSelect: Boolean = false,
    val mediaType: MediaType,
)

class MediaResource(val uri: Uri, val path: String, val name: String, val mimeType: String)

class MatisseContract : ActivityResultContract<Matisse, List<MediaResource>?>() {
    private lateinit var context: Context

    override fun createIntent(context: Context, input: Matisse): Intent {
        this.context = context.applicationContext
        val intent = Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
        if (input.mediaType == MediaType.ImageOnly) {
            intent.type = "image/*"
        } else {
            intent.type = "*/*"
            intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
        }
        return intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, input.maxSelectable > 1)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): List<MediaResource>? {
        if (resultCode != Activity.RESULT_OK || intent == null) return null
        val uris = mutableListOf<Uri>()
        intent.data?.let { uris.add(it) }
        val clip = intent.clipData
        if (clip != null) for (i in 0 until clip.itemCount) clip.getItemAt(i).uri?.takeIf { it !in uris }?.let { uris.add(it) }
        return uris.mapNotNull { toResource(it) }.ifEmpty { null }
    }

    /** A file: Uri is used as it is; a content: Uri is copied into the cache so the caller gets a real path. */
    private fun toResource(uri: Uri): MediaResource? {
        val resolver = context.contentResolver
        if (uri.scheme == "file") {
            val file = File(uri.path ?: return null)
            val type = android.webkit.MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension)
            return MediaResource(uri, file.absolutePath, file.name, type ?: "application/octet-stream")
        }
        var name = uri.lastPathSegment?.substringAfterLast('/') ?: "media"
        resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst() && !it.isNull(0)) name = it.getString(0)
        }
        val dir = File(context.cacheDir, "matisse").apply { mkdirs() }
        val file = File(dir, "${System.currentTimeMillis()}_$name")
        val input = resolver.openInputStream(uri) ?: return null
        input.use { src -> file.outputStream().use { src.copyTo(it) } }
        return MediaResource(uri, file.absolutePath, name, resolver.getType(uri) ?: "application/octet-stream")
    }
}
