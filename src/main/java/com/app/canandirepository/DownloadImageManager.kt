/*
 * Keeps downloaded images as name.jpg files in an image folder under the app's internal files
 * directory. downloadImage fetches a bitmap through Glide on a background coroutine, and saveImage
 * then writes it as a JPEG. isImageExist and deleteImage build the same path, so callers check for
 * or remove a saved copy by name. Errors are only logged or ignored.
 */
package com.app.canandirepository

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadImageManager(val context: Context) {
    private val TAG = "DownloadImageManager"
    /**
     * The path ends with a slash, so a name and ".jpg" can be appended directly; for example, the
     * name rex gives filesDir/image/rex.jpg.
     */
    val TAG_IMAGE_STORAGE_PATH = context.filesDir.absolutePath + "/image/"

    fun isImageExist(name: String): Boolean {
        val file = File(TAG_IMAGE_STORAGE_PATH + name + ".jpg")
        return file.exists()
    }

    fun downloadImage(url: String, name: String) {
        // Each call starts a new scope that is not tied to any lifecycle, so nothing shown here
        // cancels the download.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val result = downloadImageViaGlide(url, name)
                Log.e(TAG, "download image " + name + " : " + result)
            } catch (e: Exception) {
                // download failures are ignored
            }
        }
    }

    private fun downloadImageViaGlide(url: String, name: String): String? {
        // submit().get() blocks until Glide delivers the bitmap, which is why this only runs
        // inside the IO coroutine.
        val glideBitmap = Glide.with(context)
            .asBitmap()
            .load(url)
            .submit()
            .get()
        return saveImage(name, glideBitmap)
    }

    private fun saveImage(name: String, image: Bitmap): String? {
        val fileName = "$name.jpg"
        val storageDir = File(TAG_IMAGE_STORAGE_PATH)

        var success = true
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        if (success) {
            val imageFile = File(storageDir, fileName)
            val savedImagePath = imageFile.absolutePath
            try {
                val fOut: OutputStream = FileOutputStream(imageFile)
                val written = image.compress(Bitmap.CompressFormat.JPEG, 100, fOut)
                fOut.close()
                // compress reports a failed write by returning false.
                check(written)
            } catch (e: Exception) {
                e.printStackTrace()
                // Removes a partly written file, so isImageExist will not report a broken image as
                // present.
                imageFile.delete()
                return null
            }
            return savedImagePath
        }
        // Null when the storage directory could not be created or the image could not be written.
        return null

    }

    fun deleteImage(name: String){
        val file = File(TAG_IMAGE_STORAGE_PATH + name + ".jpg")
        if (file.exists()) {
            file.delete()
        }
    }
}
