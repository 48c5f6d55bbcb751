/*
 * Caches remote images as JPEG files under the app's private files directory at image/<name>.jpg,
 * so isImageExist, downloadImage and deleteImage must all be given the same name. downloadImage
 * starts the work on the IO dispatcher and returns at once. Glide fetches the bitmap and saveImage
 * writes it to disk.
 */
package com.app.canandi.utils

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import com.bumptech.glide.Glide
import com.bumptech.glide.request.FutureTarget
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class DownloadImageManager(val context: Context) {

    private val TAG = "DownloadImageManager"

    /**
     * Ends with a slash, so callers append the name directly.
     */
    val TAG_IMAGE_STORAGE_PATH = "${context.filesDir.absolutePath}/image/"

    fun isImageExist(name: String): Boolean {
        return File(TAG_IMAGE_STORAGE_PATH + name + ".jpg").exists()
    }

    /**
     * Fire-and-forget: each call uses a new scope that is not cancelled with any screen. Any
     * exception, including a failed load, is swallowed.
     */
    fun downloadImage(url: String, name: String) {
        CoroutineScope(Dispatchers.IO).launch {
            try {
                val s = downloadImageViaGlide(url, name)
                Log.e(TAG, "download image $name : $s")
            } catch (e: Exception) {
                // download failures are ignored
            }
        }
    }

    private fun downloadImageViaGlide(url: String, name: String): String? {
        val futureTarget: FutureTarget<Bitmap> =
            Glide.with(context)
                .asBitmap()
                .load(url)
                .submit()

        // get() blocks until Glide finishes loading, which is why the caller runs this on the IO
        // dispatcher rather than the main thread.
        val bitmap: Bitmap = futureTarget.get()

        return saveImage(name, bitmap)
    }

    /**
     * Returns null when the directory cannot be created or the image cannot be written; a partly
     * written file is deleted.
     */
    private fun saveImage(name: String, image: Bitmap): String? {
        val savedImageURL: String?

        val imageFileName = "$name.jpg"
        val storageDir = File(TAG_IMAGE_STORAGE_PATH)
        var success = true
        if (!storageDir.exists()) {
            success = storageDir.mkdirs()
        }
        if (success) {
            val imageFile = File(storageDir, imageFileName)
            savedImageURL = imageFile.absolutePath
            try {
                val fileOutputStream = FileOutputStream(imageFile)
                // Quality 100 is the highest JPEG setting, and an existing file of the same name
                // is overwritten.
                val written = image.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                fileOutputStream.close()
                // compress reports a failed write by returning false.
                check(written)
            } catch (e: Exception) {
                e.printStackTrace()
                imageFile.delete()
                return null
            }
        } else {
            savedImageURL = null
        }
        return savedImageURL
    }

    /**
     * Does nothing when the file is absent; the result of delete is ignored.
     */
    fun deleteImage(name: String) {
        val file = File(TAG_IMAGE_STORAGE_PATH + name + ".jpg")
        if (file.exists())
            file.delete()
    }

}
