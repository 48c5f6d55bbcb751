package com.app.canandi.helpers

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.core.content.FileProvider
import com.app.canandi.BuildConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Picture helpers for PhotoPickerActivity: the camera file, the gallery intent and the compressed
 * copy that is handed to the crop screen.
 */
class ImageHelper private constructor() {

    /**
     * Decodes the picked picture at a reduced size and writes it as JPEG into the cache dir.
     */
    fun compressPicture(context: Context, uri: Uri): Uri {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, bounds) }
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds) }
        val bitmap = context.contentResolver.openInputStream(uri).use { BitmapFactory.decodeStream(it, null, options) }
        return saveCompressed(context, bitmap!!)
    }

    /**
     * Same as compressPicture for the camera file, turned upright by its EXIF orientation.
     */
    fun getCorrectRotatedCompressedImageFromPhotoPath(context: Context, photoPath: String): Uri {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(photoPath, bounds)
        val options = BitmapFactory.Options().apply { inSampleSize = sampleSize(bounds) }
        var bitmap = BitmapFactory.decodeFile(photoPath, options)
        val degrees = when (ExifInterface(photoPath).getAttributeInt(
            ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL
        )) {
            ExifInterface.ORIENTATION_ROTATE_90 -> 90f
            ExifInterface.ORIENTATION_ROTATE_180 -> 180f
            ExifInterface.ORIENTATION_ROTATE_270 -> 270f
            else -> 0f
        }
        if (degrees != 0f) {
            val matrix = Matrix().apply { postRotate(degrees) }
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }
        return saveCompressed(context, bitmap)
    }

    private fun sampleSize(bounds: BitmapFactory.Options): Int {
        var sample = 1
        while (bounds.outWidth / (sample * 2) >= MAX_SIDE || bounds.outHeight / (sample * 2) >= MAX_SIDE) {
            sample *= 2
        }
        return sample
    }

    private fun saveCompressed(context: Context, bitmap: Bitmap): Uri {
        val file = File(context.cacheDir, COMPRESSED_NAME)
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        return Uri.fromFile(file)
    }

    companion object {
        private const val MAX_SIDE = 1080
        private const val QUALITY = 80
        private const val COMPRESSED_NAME = "compressed.jpg"
        private const val AUTHORITY = BuildConfig.APPLICATION_ID + ".provider"

        private val instance = ImageHelper()

        @JvmStatic
        fun getInstance(): ImageHelper = instance

        /**
         * The camera writes into this file, in the app's external Pictures dir.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun createImageFile(context: Context, fileName: String): File {
            val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES)
            val file = File(dir, fileName)
            file.createNewFile()
            return file
        }

        @JvmStatic
        fun uriFromFile(context: Context, file: File): Uri =
            FileProvider.getUriForFile(context, AUTHORITY, file)

        @JvmStatic
        fun getChoosePictureIntent(): Intent =
            Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
    }
}
