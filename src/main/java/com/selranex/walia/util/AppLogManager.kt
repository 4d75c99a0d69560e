/*
 * Keeps hourly text logs and per-hour gateway logs in the app's external files directory, and
 * packs them up to send by email. Each name is a prefix plus the current year, month, day and
 * hour, so a new hour gives a new name. When log() finds no file for the hour, it zips the newest
 * earlier log, clears the directory down to the newest zip and starts a fresh file.
 * sendLogsByEmail zips the current and gateway logs when called and attaches them with that newest
 * archive. Every lookup scans the directory by name, and descending name order puts newer hours
 * first.
 */
package com.selranex.walia.util

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.core.content.FileProvider

import com.selranex.walia.BuildConfig
import com.selranex.walia.WaliaApp
import com.selranex.walia.data.model.ApiGatewayLog

import app.dialog.DateUtils

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.ArrayList
import java.util.Calendar
import java.util.Comparator
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

import org.jetbrains.anko.AnkoLogger
import org.jetbrains.anko.info
import org.jetbrains.anko.warn

object AppLogManager {

    private val logger: AnkoLogger = AnkoLogger(AppLogManager::class.java)

    private val recipients = arrayOf("android.logs@company.example")
    /**
     * Added to every line that writeLogEntry writes, between level and message; it is empty until
     * a caller sets it.
     */
    var session: String = ""

    enum class LogLevel(val label: String) {
        DEBUG("DEBUG"),
        INFO("INFO"),
        WARNING("WARNING"),
        ERROR("ERROR")
    }

    /**
     * Does nothing when BUILD_TYPE is "prod". The rotation runs in this order because
     * deleteOldLogs keeps only the newest zip, so the previous log must be zipped first. The new
     * file is created last so that it is not deleted.
     */
    fun log(level: LogLevel, data: String) {
        if (BuildConfig.BUILD_TYPE != "prod") {
            if (!hasCurrentLogFile()) {
                zipFile(findPreviousLogFile())
                deleteOldLogs()
                createLogFile(WaliaApp.appContext)
            }
            // A zip with the current hour's name exists only after sendLogsByEmail zipped the live
            // log. Each log() call while it exists posts another deletion, which does no harm
            // because deleteFile checks that the file exists.
            findCurrentZipFile()?.let {
                //Schedule for deletion the zip 20 seconds later
                val handler = Handler(Looper.getMainLooper())
                // 60_000 / 3 = 20_000 ms, posted to the main looper, so the delete runs on the
                // main thread whatever thread called log().
                handler.postDelayed(Runnable { deleteFile(it) }, 60_000 / 3) //20 seconds
            }
            writeLogEntry(level.label, data)
        }
    }

    @Throws(IOException::class)
    fun writeGatewayLogs(logs: ArrayList<ApiGatewayLog>) {
        // createNewFile leaves an existing file as it is, so repeated calls in the same hour
        // append to one file.
        createGatewayFile(WaliaApp.appContext)
        try {
            val logFile = File("${getLogDirectory()?.absoluteFile}/${buildFileName("log_gateway")}")
            logs.forEach { log ->
                logFile.appendText("${log.timestamp} - ${log.message}")
                logFile.appendText("\n")
            }
        } catch (e: Throwable) {
            logger.warn { e.printStackTrace() }
        }
    }

    @Throws(IOException::class)
    private fun createGatewayFile(ctx: Context?) {
        ctx?.let {
            Log.d("LOGS", "create new file for gateway")
            val logFile = File(getLogDirectory(), buildFileName("log_gateway"))
            logFile.createNewFile()
        }
    }

    fun sendLogsByEmail(ctx: Context?, text: String) {
        ctx?.let {
            // The newest zip is looked up before the current log is zipped.
            val uriLogsZip = getFileUri(ctx, findLatestZipFile())
            // zipFile writes "<name>.zip" next to the source and overwrites a zip left by an
            // earlier send in the same hour.
            val uriCurrentLog = getFileUri(ctx, zipFile(findCurrentLogFile()))
            val uriGatewayLog = getFileUri(ctx, zipFile(findGatewayLogFile()))
            val intent = Intent(Intent.ACTION_SEND_MULTIPLE)
            // Lets the receiving app read the content URIs that FileProvider builds.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            intent.putExtra(Intent.EXTRA_EMAIL, recipients)
            intent.putExtra(Intent.EXTRA_SUBJECT, "WALIA - log - Android")
            intent.putExtra(Intent.EXTRA_TEXT, text)
            intent.type = "message/rfc822"
            val list = ArrayList<Uri>()
            uriLogsZip?.let { list.add(it) }
            uriCurrentLog?.let { list.add(it) }
            uriGatewayLog?.let { list.add(it) }
            // Null URIs (files not found) are left out, so the list holds zero to three
            // attachments.
            intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, list)
            ctx.startActivity(Intent.createChooser(intent, "SEND"))
        }
    }

    fun deleteGatewayLogs() {
        getLogDirectory()?.listFiles()?.let { files ->
            val gatewayFiles = ArrayList<File>()
            files.forEach { file ->
                if (file.name.contains("log_gateway"))
                    gatewayFiles.add(file)
            }
            gatewayFiles.forEach { file ->
                Log.d("LOGS", "Deleting ${file.name}")
                deleteFile(file)
            }
        }
    }

    /**
     * Runs only after the previous log was zipped. It deletes that plain file, then every
     * remaining file except the newest zip, gateway logs included.
     */
    private fun deleteOldLogs() {
        deleteFile(findPreviousLogFile())
        getLogDirectory()?.listFiles()?.let { files ->
            if (files.size > 1) files.sortWith(FileNameDescComparator())
            val currentZip = findLatestZipFile()
            files.forEach { file ->
                if (file.name != currentZip?.name)
                    file.delete()
            }
        }
    }

    private fun deleteFile(file: File?) {
        if (file != null && file.exists())
            file.delete()
    }

    private fun createLogFile(ctx: Context?) {
        ctx?.let {
            val logFile = File(getLogDirectory(), buildFileName("log_"))
            logFile.createNewFile()
        }
    }

    private fun hasCurrentLogFile(): Boolean {
        getLogDirectory()?.listFiles()?.forEach { file ->
            if (file.name == buildFileName("log_"))
                return true
        }
        return false
    }

    private fun findCurrentLogFile(): File? {
        getLogDirectory()?.listFiles()?.forEach { file ->
            if (file.name == buildFileName("log_"))
                return file
        }
        return null
    }

    private fun findCurrentZipFile(): File? {
        getLogDirectory()?.listFiles()?.let { files ->
            val zipName = "${buildFileName("log_")}.zip"
            files.forEach { file ->
                if (file.name == zipName)
                    return file
            }
        }
        return null
    }

    private fun buildFileName(suffix: String): String {
        val c = Calendar.getInstance()
        val year = c.get(Calendar.YEAR)
        val month = c.get(Calendar.MONTH) + 1 // Note: zero based!
        val day = c.get(Calendar.DAY_OF_MONTH)
        // Dividing and multiplying by 1 leaves the hour unchanged, 0 to 23.
        val hour2hours = (c.get(Calendar.HOUR_OF_DAY) / 1) * 1 // One file per hour
        // With suffix "log_", month 3 and hour 9 pad to "03" and "09", giving "log_" + four-digit
        // year + "03" + two-digit day + "09". The fixed width keeps name order the same as time
        // order.
        return "$suffix${year}${padTwoDigits(month)}${padTwoDigits(day)}${padTwoDigits(hour2hours)}"
    }

    /**
     * Only single digits are padded: 7 gives "07", and 12 stays "12".
     */
    private fun padTwoDigits(number: Int): String = if (number < 10) number.toString().padStart(2, '0') else number.toString()

    /**
     * Can be null when external storage is unavailable; the listing-based lookups then return
     * false or null.
     */
    private fun getLogDirectory(): File? = WaliaApp.appContext.getExternalFilesDir(null)

    private fun findPreviousLogFile(): File? {
        getLogDirectory()?.listFiles()?.let { files ->
            if (files.size > 1) files.sortWith(LogFileNameDescComparator())
            val logs = ArrayList<File>()
            files.forEach { file ->
                if (!file.name.contains(".zip") && file.name != buildFileName("log_") && file.name.contains("log_") && !file.name.contains("log_gateway"))
                    logs.add(file)
            }
            if (logs.isNotEmpty()){
                logger.info { "Previous file: ${logs[0].name}" }
                // After the descending sort, the first match is the most recent earlier hour.
                return logs[0]
            }
        }
        return null
    }

    private fun findGatewayLogFile(): File? {
        getLogDirectory()?.listFiles()?.forEach { file ->
            if (file.name.contains(buildFileName("log_gateway")) && !file.name.contains(".zip")) {
                return file
            }
        }
        return null
    }

    private fun findLatestZipFile(): File? {
        getLogDirectory()?.listFiles()?.let { files ->
            if (files.size > 1) files.sortWith(ZipFileNameDescComparator())
            val zips = ArrayList<File>()
            files.forEach { file ->
                if (file.name.contains(".zip") && file.name.contains("log_") && !file.name.contains("log_gateway"))
                    zips.add(file)
            }
            if (zips.isNotEmpty())
                return zips[0]
        }
        return null
    }

    private fun writeLogEntry(priority: String, data: String) {
        try {
            File("${getLogDirectory()?.absoluteFile}/${buildFileName("log_")}")
                .appendText("${DateUtils.getLogTimestamp()}, $priority, $session, $data\n")

        } catch (e: Throwable) {
            logger.warn { e.printStackTrace() }
        }
    }

    private fun zipFile(file: File?): File? {
        if (file == null) return null

        val newFilePath = "${file.absolutePath}.zip"
        val output = ZipOutputStream(BufferedOutputStream(FileOutputStream(newFilePath)))
        val input = BufferedInputStream(FileInputStream(file))

        // The archive holds a single entry named like the source file.
        output.putNextEntry(ZipEntry(file.name))
        input.copyTo(output, 1024)
        input.close()
        output.closeEntry()
        output.close()

        return File(newFilePath)
    }

    private fun getFileUri(ctx: Context, file: File?): Uri? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
             file?.let{FileProvider.getUriForFile(ctx, "${ctx.packageName}.util", it) }
        } else {
            file?.let { Uri.fromFile(it) }
        }
    }

    /**
     * All three comparators are the same reverse name order, which puts the newest hour first for
     * these timestamped names.
     */
    internal class FileNameDescComparator : Comparator<File> {
        override fun compare(a: File, b: File): Int {
            return compareValues(b.name, a.name)
        }
    }

    internal class ZipFileNameDescComparator : Comparator<File> {
        override fun compare(a: File, b: File): Int {
            return compareValues(b.name, a.name)
        }
    }

    internal class LogFileNameDescComparator : Comparator<File> {
        override fun compare(a: File, b: File): Int {
            return compareValues(b.name, a.name)
        }
    }
}
