/*
 * Holds an about screen's LiveData for a zip file and result events, plus a helper that copies one
 * file from disk into an open zip stream. The application, REST interface and preferences are kept
 * for later use.
 */
package com.soltator.viewModels

import android.app.Application
import android.content.SharedPreferences
import android.util.Log

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.soltator.retrofit.SoltatorGoRestInterface

import app.viewmodel.callbacks.AboutEvent

import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

class AboutViewModel(
    private val application: Application,
    private val api: SoltatorGoRestInterface,
    private val sharedPreferences: SharedPreferences
) : AndroidViewModel(application) {
    private val tag = "AboutViewModel"

    val zipFileLiveData = MutableLiveData<File>()
    val resultLiveData = MutableLiveData<AboutEvent>()

    /**
     * Adds one regular file as a new entry named by its bare file name; null, missing files and
     * directories are skipped. The entry is not closed here and out is left open, so the caller
     * finishes the archive. Read or write failures are logged rather than thrown.
     */
    fun addFileToZip(out: ZipOutputStream, file: File?) {
        val buf = ByteArray(2048)
        if (file == null || !file.isFile) {
            return
        }
        var fi: BufferedInputStream? = null
        try {
            fi = BufferedInputStream(FileInputStream(file), 2048)
            val entry = ZipEntry(file.name)
            out.putNextEntry(entry)
            var count: Int
            // read returns -1 at end of stream, and each pass writes only the count actually read:
            // a 5000-byte file goes out as 2048, 2048 and 904 bytes.
            while (fi.read(buf, 0, 2048).also { count = it } != -1) {
                out.write(buf, 0, count)
            }
        } catch (e: Exception) {
            Log.e(tag, "Exception", e)
        } finally {
            // In finally so the input stream is released even when copying fails; a failed close
            // is only logged.
            try {
                fi?.close()
            } catch (e: IOException) {
                Log.e(tag, "IOException", e)
            }
        }
    }
}
