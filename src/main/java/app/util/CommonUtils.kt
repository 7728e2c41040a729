/*
 * Gathers static helpers used across the app: reading and writing text files and assets, probing
 * image headers with Glide parsers, choosing one of six modes for a string by running costs,
 * parsing the first number in text, SQLite inserts that log failures, building item lists for
 * div-style containers, deep-copying container values, copying files to shared storage and loading
 * images with Glide. Most helpers stand alone. findLineBreak depends on isDigitChar,
 * isLatin1Supplement, isPlainTextChar and computeMinimumCosts. resolveItemsOrData feeds
 * resolveSourceList and resolveWrapper and calls copyWithChildren, and loadSvgStream builds on
 * readFileText and deleteFile.
 */
package app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.SQLException
import android.database.sqlite.SQLiteDatabase
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.view.View
import android.widget.ImageView

import androidx.core.content.ContextCompat

import analytics.Analytics
import files.FileUtils
import app.ui.FailureReporter
import state.AppState
import crash.guard.ExceptionReporter

import com.adcolony.sdk.w0_2
import com.bumptech.glide.Glide
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.ImageHeaderParser.ImageType
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.util.ByteBufferUtil
import com.facebook.internal.t0_2
import com.norvarix.coloringbook.R
import com.yandex.div.evaluable.q_2
import com.yandex.div.evaluable.z_2

import ui.style.a0_2
import ui.style.b0_2
import ui.style.c0_2
import ui.style.d0_2
import ui.style.d8_2
import ui.style.e0_2
import ui.style.eb
import ui.style.f9_2
import ui.style.g0_2
import ui.style.gf
import ui.style.h0_2
import ui.style.h8_2
import ui.style.hf
import ui.style.i0_2
import ui.style.id
import ui.style.j0_2
import ui.style.k0_2
import ui.style.l0_2
import ui.style.m0_2
import ui.style.n0_2
import ui.style.oj
import ui.style.pd
import ui.style.q8_2
import ui.style.qf
import ui.style.s4_2
import ui.style.s5_2
import ui.style.t4_2
import ui.style.v7_2
import ui.style.vf
import ui.style.we
import ui.style.yg
import ui.style.z4_2
import ui.style.z7_2

import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.nio.ByteBuffer
import java.text.NumberFormat
import java.text.ParseException
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale
import java.util.regex.Pattern

import kotlin.collections.emptyList

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object CommonUtils {

    /**
     * Public mutable field that is null until assigned; no function in this object reads or writes
     * it.
     */
    @JvmField
    var stringArray: Array<String>? = null

    @JvmStatic
    fun getActivityRootView(activity: Activity?): View? {
        // Returns null without touching the activity when this class is in
        // ExceptionReporter.reportedObjects. Throwables go to ExceptionReporter.reportException,
        // and whatever view was found so far is returned.
        if (ExceptionReporter.reportedObjects.contains(CommonUtils::class.java)) return null
        // rootView is declared outside the try so the catch block can return whatever was assigned
        // before a throw.
        var rootView: View? = null
        return try {
            if (activity == null) return null
            // The decor view's root is the top of the window's view hierarchy; an activity without
            // a window yields null instead of throwing.
            rootView = if (activity.window == null) null else activity.window.decorView.rootView
            rootView
        } catch (e: Throwable) {
            ExceptionReporter.reportException(CommonUtils::class.java, e)
            rootView
        }
    }

    /**
     * 读取Asset文件
     * @param context Context
     * @param fileName String
     * @return String
     */
    @JvmStatic
    fun readAssetText(context: Context, fileName: String): String {
        // readLine strips line terminators and nothing is added back, so lines are joined with no
        // separator: an asset holding "a\nb" yields "ab".
        var sb = ""
        try {
            // The name is relative to the assets folder; a missing asset throws an IOException
            // here, which the catch below turns into "".
            val `in`: InputStream = context.resources.assets.open(fileName)
            val inputStreamReader = InputStreamReader(`in`)
            // use closes the BufferedReader, which in turn closes the reader and the asset stream
            // beneath it.
            BufferedReader(inputStreamReader).use { bufferedReader ->
                var next: String?
                while ((bufferedReader.readLine().also { next = it }) != null) {
                    sb += next
                }
            }
        } catch (e: Exception) {
            // Any failure drops the text collected so far, so callers get either the whole asset
            // or "".
            e.printStackTrace()
            return ""
        }
        return sb
    }

    /** 读取文件 */
    @JvmStatic
    @Throws(IOException::class)
    fun readFileText(path: String): String {
        var sb = ""
        val file = File(path)
        // The file is opened before use is entered, so a missing file throws FileNotFoundException
        // straight to the caller with nothing left open.
        val inputStreamReader = InputStreamReader(FileInputStream(file))
        BufferedReader(inputStreamReader).use { bufferedReader ->
            var next: String?
            while ((bufferedReader.readLine().also { next = it }) != null) {
                // Each line keeps a line break after it, so a tag split across lines stays apart.
                // I/O errors propagate to the caller.
                sb += next + "\n"
            }
        }
        // A file whose last line has no terminator still ends with "\n" here; an empty file gives
        // "".
        return sb
    }

    /**
     * Parsers are asked in list order and the first result other than UNKNOWN wins; a null buffer
     * or no match gives UNKNOWN, and an IOException from a parser propagates after the rewind.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun detectImageTypeFromBuffer(
        parsers: List<ImageHeaderParser>,
        buffer: ByteBuffer?
    ): ImageType {
        if (buffer == null) return ImageType.UNKNOWN
        for (i in parsers.indices) {
            val type = try {
                // The buffer is rewound after every parser, including one that throws, before the
                // next parser is tried.
                parsers[i].getType(buffer)
            } finally {
                ByteBufferUtil.rewind(buffer)
            }
            // UNKNOWN means that parser did not recognise the header, so the loop moves on to the
            // next one.
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    /**
     * Stream counterpart of detectImageTypeFromBuffer: each parser reads from the same marked
     * position, and a null stream gives UNKNOWN.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun detectImageTypeFromStream(
        byteArrayPool: ArrayPool, `is`: InputStream?, parsers: List<ImageHeaderParser>
    ): ImageType {
        if (`is` == null) {
            return ImageType.UNKNOWN
        }
        var inputStream: InputStream = `is`
        // Streams that do not support mark are wrapped in a RecyclableBufferedInputStream with the
        // pool before mark and reset are called.
        if (!`is`.markSupported()) {
            inputStream =
                RecyclableBufferedInputStream(`is`, byteArrayPool)
        }
        // The mark limit is 5 * 1024 * 1024 = 5242880 bytes, so a parser may read that far and
        // reset still returns to the start.
        inputStream.mark(5 * 1024 * 1024)
        for (i in parsers.indices) {
            val type = try {
                parsers[i].getType(inputStream)
            } finally {
                // reset in finally puts the stream back at the mark even when a parser throws, so
                // the next parser and the caller see the header again.
                inputStream.reset()
            }
            if (type != ImageType.UNKNOWN) {
                return type
            }
        }
        return ImageType.UNKNOWN
    }

    /** Throws an error naming the illegal character and its hex code. */
    @JvmStatic
    fun throwIllegalCharacter(c: Char) {
        // A Char code is at most 0xFFFF, so the hex string has one to four digits and the pad
        // length never goes negative; for example, code 0x41 gives "41" padded to "0041".
        var paddedHex = Integer.toHexString(c.code)
        paddedHex = "0000".substring(0, 4 - paddedHex.length) + paddedHex
        // Never returns normally; the return type is Unit only because every path throws.
        throw IllegalArgumentException("Illegal character: $c (0x$paddedHex)")
    }

    /** Returns true if {@code c} is a digit [0-9]. */
    @JvmStatic
    fun isDigitChar(c: Char): Boolean {
        // Only ASCII '0'..'9' count; digits from other scripts return false.
        return c >= '0' && c <= '9'
    }

    /**
     * This function try to determine whether the app is running in an emulator.
     */
    @JvmStatic
    fun isEmulator(): Boolean {
        // Any single match returns true. && binds tighter than ||, so the brand test counts only
        // when the device also starts with "generic".
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic")
                || "google_sdk" == Build.PRODUCT)
    }

    /*
     * Determine if the given measure spec has an exact size.
     */
    @JvmStatic
    fun isMeasureSpecExact(measureSpec: Int): Boolean {
        // A spec whose mode is AT_MOST or UNSPECIFIED returns false, whatever size it carries.
        return View.MeasureSpec.getMode(measureSpec) == View.MeasureSpec.EXACTLY
    }

    /** Returns true if the character is in the range U+0080..U+00FF. */
    @JvmStatic
    fun isLatin1Supplement(codePoint: Char): Boolean {
        return codePoint in '\u0080'..'\u00ff'
    }

    /*
     * Returns true for CR, '*', '>', space, digits and uppercase letters.
     */
    @JvmStatic
    fun isPlainTextChar(ch: Char): Boolean {
        // Lowercase letters, LF, tab and other punctuation return false.
        return (ch == '\r' || ch == '*' || ch == '>' || ch == ' '
                || ch in '0'..'9' || ch in 'A'..'Z')
    }

    /*
     * Picks one of the modes 0..5 for the text from aStart on, by comparing
     * running costs that each mode accumulates per character.
     */
    @JvmStatic
    fun findLineBreak(aPhrase: String, aStart: Int, aPrevBreak: Int): Int {
        // At or past the end of the text there is nothing to weigh, so the previous mode is
        // returned unchanged.
        if (aStart >= aPhrase.length) return aPrevBreak

        val currentCost: FloatArray
        // With no previous mode, mode 0 starts free, modes 1–4 start at 1 and mode 5 at 1.25.
        // Otherwise every mode starts one higher and the previous mode is reset to 0, which
        // favours staying in it.
        if (aPrevBreak == 0) {
            currentCost = floatArrayOf(0.0f, 1.0f, 1.0f, 1.0f, 1.0f, 1.25f)
        } else {
            currentCost = floatArrayOf(1.0f, 2.0f, 2.0f, 2.0f, 2.0f, 2.25f)
            currentCost[aPrevBreak] = 0.0f
        }

        // consumed counts the characters read from aStart; the loop leaves only through a return.
        var consumed = 0
        while (true) {
            val s = aStart + consumed
            // When the text runs out, the rounded costs decide. resultCount marks every mode tied
            // at the lowest cost, and breaks is the number of modes in that tie.
            if (s == aPhrase.length) {
                val resultCount = ByteArray(6)
                val resultCost = IntArray(6)
                val lowest = computeMinimumCosts(currentCost, resultCost, resultCount)
                var breaks = 0
                for (j in 0 until 6) {
                    breaks += resultCount[j]
                }
                // Mode 0 wins any tie it is part of.
                if (resultCost[0] == lowest) {
                    return 0
                }
                // A single winner among modes 5, 4, 2 and 3 is returned in that order of checks; a
                // tie that excludes mode 0 falls through to mode 1.
                if (breaks == 1 && resultCount[5] > 0) {
                    return 5
                }
                if (breaks == 1 && resultCount[4] > 0) {
                    return 4
                }
                if (breaks == 1 && resultCount[2] > 0) {
                    return 2
                }
                if (breaks == 1 && resultCount[3] > 0) {
                    return 3
                }
                return 1
            }
            val ch = aPhrase[s]
            consumed++
            if (isDigitChar(ch)) {
                // In mode 0 a digit adds 0.5, so a digit pair adds 1. Any other character first
                // rounds the total up, which charges an odd pending digit in full: "12" costs 1,
                // while "1A" costs ceil(0.5)+1 = 2. Latin-1 supplement characters add 2 after
                // rounding.
                currentCost[0] += 0.5f
            } else if (isLatin1Supplement(ch)) {
                currentCost[0] = Math.ceil(currentCost[0].toDouble()).toFloat() + 2.0f
            } else {
                currentCost[0] = Math.ceil(currentCost[0].toDouble()).toFloat() + 1.0f
            }
            // Mode 1 charges 2/3 for a space, digit or uppercase letter, 4/3 for other characters
            // and 8/3 for Latin-1 supplement ones.
            if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'A' || ch > 'Z')) {
                if (isLatin1Supplement(ch)) {
                    currentCost[1] += 2.6666667f
                } else {
                    currentCost[1] += 1.3333334f
                }
            } else {
                currentCost[1] += 0.6666667f
            }
            // Mode 2 uses the same rates as mode 1, except that lowercase letters are the cheap
            // ones instead of uppercase.
            if (ch != ' ' && (ch < '0' || ch > '9') && (ch < 'a' || ch > 'z')) {
                if (isLatin1Supplement(ch)) {
                    currentCost[2] += 2.6666667f
                } else {
                    currentCost[2] += 1.3333334f
                }
            } else {
                currentCost[2] += 0.6666667f
            }
            // Mode 3 charges 2/3 for isPlainTextChar characters and otherwise 10/3, or 13/3 for
            // Latin-1 supplement ones.
            if (isPlainTextChar(ch)) {
                currentCost[3] += 0.6666667f
            } else if (isLatin1Supplement(ch)) {
                currentCost[3] += 4.3333335f
            } else {
                currentCost[3] += 3.3333333f
            }
            // Mode 4 charges 3/4 for characters from space through '^' (0x20..0x5E) and otherwise
            // 13/4, or 17/4 for Latin-1 supplement ones.
            if (ch in ' '..'^') {
                currentCost[4] += 0.75f
            } else if (isLatin1Supplement(ch)) {
                currentCost[4] += 4.25f
            } else {
                currentCost[4] += 3.25f
            }
            // Mode 5 costs one per character whatever the character.
            currentCost[5] += 1.0f

            // No decision is made before four characters have been read; after that the comparison
            // runs again after each character.
            if (consumed >= 4) {
                val resultCost = IntArray(6)
                val resultCount = ByteArray(6)
                // Only the filled arrays are used here; the returned minimum is not needed.
                computeMinimumCosts(currentCost, resultCost, resultCount)
                var breaks = 0
                for (j in 0 until 6) {
                    breaks += resultCount[j]
                }
                val cost0 = resultCost[0]
                val cost5 = resultCost[5]
                // Mode 0 wins outright only when its rounded cost is strictly below each of the
                // other five.
                if (cost0 < cost5 && cost0 < resultCost[1] && cost0 < resultCost[2] && cost0 < resultCost[3] && cost0 < resultCost[4]) {
                    return 0
                }
                // If mode 5 is strictly cheaper than mode 0, or none of modes 1–4 is tied at the
                // lowest cost, control reaches the final return 5.
                if (cost5 >= cost0) {
                    val count1 = resultCount[1]
                    val count2 = resultCount[2]
                    val count3 = resultCount[3]
                    val count4 = resultCount[4]
                    if (count1 + count2 + count3 + count4 != 0) {
                        // A single lowest mode among 4, 2 and 3 is returned in that order of
                        // checks.
                        if (breaks == 1 && count4 > 0) {
                            return 4
                        }
                        if (breaks == 1 && count2 > 0) {
                            return 2
                        }
                        if (breaks == 1 && count3 > 0) {
                            return 3
                        }
                        // Mode 1 must win by a margin: its cost plus one has to be below the costs
                        // of modes 0, 5, 4 and 2. For example, cost1 = 5 qualifies against cost0 =
                        // 7 but not against cost0 = 6.
                        val cost1 = resultCost[1]
                        val cost1Plus = cost1 + 1
                        if (cost1Plus < cost0 && cost1Plus < cost5 && cost1Plus < resultCost[4] && cost1Plus < resultCost[2]) {
                            val cost3 = resultCost[3]
                            if (cost1 < cost3) {
                                return 1
                            }
                            // On a tie between modes 1 and 3, the text ahead decides: a CR, '*' or
                            // '>' met before any character that is not plain text chooses 3, and
                            // anything else chooses 1.
                            if (cost1 == cost3) {
                                // The scan starts at aStart + consumed + 1, so the first unread
                                // character is not examined.
                                for (j in aStart + consumed + 1 until aPhrase.length) {
                                    val next = aPhrase[j]
                                    if (next == '\r' || next == '*' || next == '>') {
                                        return 3
                                    }
                                    if (!isPlainTextChar(next)) {
                                        break
                                    }
                                }
                                return 1
                            }
                        }
                        // No mode has won yet, so another character is read and the costs are
                        // compared again.
                        continue
                    }
                }
                return 5
            }
        }
    }

    @JvmStatic
    fun parseFirstNumber(str: String): Double {
        return try {
            // The pattern takes optional signs, then digits with groups separated by commas or
            // dots; for example, "abc -1,234.5 kg" matches "-1,234.5".
            val patternOnlyNumbers = "[-+]*\\d+([\\,\\.]\\d+)*([\\.\\,]\\d+)?"
            val r: Pattern = Pattern.compile(
                patternOnlyNumbers,
                Pattern.MULTILINE
            )
            val m: java.util.regex.Matcher = r.matcher(str)
            if (m.find()) {
                val numberString: String? = m.group(0)
                // Separators are read by the locale returned by t0_2.n(), or the default locale
                // when that is null, so the same match can give different values: with '.' as the
                // decimal mark, "1,234.5" is 1234.5.
                val numberFormat = NumberFormat.getNumberInstance(t0_2.n() ?: Locale.getDefault())
                numberFormat.parse(numberString).toDouble()
            } else 0.0
        } catch (e: ParseException) {
            0.0
        }
    }

    @JvmStatic
    fun readConfigFile(context: Context, fileName: String): String? {
        // Reads from filesDir/config/fileName, the same location writeConfigFile writes to.
        var sb = ""
        val fullPath =
            context.filesDir.toString() + File.separator + "config" + File.separator + fileName
        val file = File(fullPath)
        // A directory at that path gives null. A missing file instead gives "", because
        // FileNotFoundException is caught below.
        if (file.isDirectory) {
            return null
        }
        try {
            val inputStream: InputStream = FileInputStream(file)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            var next: String?
            while ((bufferedReader.readLine().also { next = it }) != null) {
                // Each line gets a "\n" appended, so a file without a final line break still ends
                // with one.
                sb += next + "\n"
            }

            // Close the input stream
            inputStream.close()
        } catch (ex: FileNotFoundException) {
        } catch (ex: IOException) {
            // An IOException while reading is swallowed, and whatever text was collected before it
            // is returned.
            ex.message
        }
        return sb
    }

    /**
     * Each tab's content (tab.a) is wrapped with the same resolver, in tab order.
     */
    @JvmStatic
    fun resolveTabItems(
        resolver: com.yandex.div.json.expressions.i_2,
        tabs: vf
    ): ArrayList<r8.b> {
        val result = ArrayList<r8.b>(tabs.o.size)
        for (tab in tabs.o) {
            result.add(resolveWrapper(tab.a, resolver))
        }
        return result
    }

    /**
     * Goes through itemsOrEmpty, so a d8_2 with a null item list yields an empty result.
     */
    @JvmStatic
    fun d8_2.resolveItems(resolver: com.yandex.div.json.expressions.i_2): ArrayList<r8.b> {
        return resolveSourceList(this.itemsOrEmpty, resolver)
    }

    /**
     * The result keeps the order of sourceList, with one wrapper per source.
     */
    @JvmStatic
    fun resolveSourceList(
        sourceList: List<n0_2>,
        resolver: com.yandex.div.json.expressions.i_2
    ): ArrayList<r8.b> {
        val result = ArrayList<r8.b>(sourceList.size)
        for (source in sourceList) {
            result.add(resolveWrapper(source, resolver))
        }
        return result
    }

    /**
     * This is the single place where an item and a resolver are paired into r8.b; the list helpers
     * in this object build their elements through it.
     */
    @JvmStatic
    fun resolveWrapper(item: n0_2, resolver: com.yandex.div.json.expressions.i_2): r8.b {
        return r8.b(item, resolver)
    }

    /**
     * Creates filesDir/config when it is missing, then overwrites fileName with objJson encoded as
     * UTF-8, Kotlin's default for toByteArray.
     */
    @JvmStatic
    fun writeConfigFile(context: Context, fileName: String, objJson: String) {
        val dirPath =
            context.filesDir.toString() + File.separator + "config"
        val dir = File(dirPath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val fullPath = dirPath + File.separator + fileName
        var fops: FileOutputStream? = null
        try {
            fops = FileOutputStream(fullPath)
            fops.write(objJson.toByteArray())
            fops.close()
        } catch (e: Exception) {
            // Write failures are printed and not rethrown, so callers cannot tell whether the file
            // was saved.
            e.printStackTrace()
        }
    }

    /** 读取文件 */
    @JvmStatic
    fun readFileSafely(path: String): String {
        // Never throws: a directory or a missing file gives "", and an I/O error gives the text
        // read up to that point.
        var sb = ""
        val file = File(path)
        if (file.isDirectory) {
            return sb
        }
        try {
            val inputStream: InputStream = FileInputStream(file)
            val inputStreamReader = InputStreamReader(inputStream)
            val bufferedReader = BufferedReader(inputStreamReader)
            var next: String?
            while ((bufferedReader.readLine().also { next = it }) != null) {
                sb += next + "\n"
            }
            // Close the input stream
            inputStream.close()
        } catch (ex: FileNotFoundException) {
        } catch (ex: IOException) {
            ex.message
        }
        return sb
    }

    @JvmStatic
    fun insertWithLogging(
        str: String,
        contentValues: ContentValues,
        downloadsDb: SQLiteDatabase
    ) {
        // The outer try catches anything the inner one does not, such as failures from
        // beginTransaction or endTransaction, and logs them with a different message.
        try {
            try {
                downloadsDb.beginTransaction()
                // insertOrThrow raises SQLException on a failed insert, so the error reaches the
                // catch below.
                downloadsDb.insertOrThrow(str, null, contentValues)
                // The transaction is marked successful only after the insert returns, so
                // endTransaction commits on success and rolls back after an SQLException.
                downloadsDb.setTransactionSuccessful()
            } catch (e: SQLException) {
                // The message names the table, the database version and the values, then reads the
                // text back from builder.c as a StringBuilder.
                val builder = w0_2(1)
                builder.j("Exception on insert to $str, db version:")
                builder.i(downloadsDb.version)
                builder.j(". Values: $contentValues caused: ")
                builder.j(e.toString())
                val message = (builder.c as StringBuilder).toString()
                com.bumptech.glide.c_2.G().n().d(0, 1, message, true)
            } finally {
                // endTransaction runs in finally, so the transaction is closed whether or not the
                // insert failed.
                downloadsDb.endTransaction()
            }
        } catch (e: Throwable) {
            // "Error" here and "Exception" above tell apart failures caught by the outer block
            // from insert failures.
            val builder = w0_2(1)
            builder.j("Error on insert to $str, db version:")
            builder.i(downloadsDb.version)
            builder.j(". Values: $contentValues caused: ")
            builder.j(e.toString())
            android.support.v4.media.e_2.y(0, 0, (builder.c as StringBuilder).toString(), true)
        }
    }

    /**
     * Sends a "cover_failed" analytics event whose payload is a JSON string with the url and the
     * error message.
     */
    @JvmStatic
    fun reportCoverFailure(error: GlideException, url: String, mContext: Context) {
        try {
            error.message
            val message = JSONObject()
            message.put("url", url)
            // org.json's put removes the key when the value is null, so an error without a message
            // leaves only "url" in the payload.
            message.put("msg", error.message)
            Analytics.logEvent(
                mContext,
                "cover_failed",
                message.toString()
            )
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun resolveContainerItems(
        container: v7_2,
        resolver: com.yandex.div.json.expressions.i_2
    ): List<r8.b> {
        // Explicit children (s) come before the data-driven source (q), the precedence that
        // resolveItemsOrData applies.
        return resolveItemsOrData(container.s, container.q, resolver)
    }

    @JvmStatic
    fun resolveSourceItems(
        source: z4_2,
        resolver: com.yandex.div.json.expressions.i_2
    ): List<r8.b> {
        // The explicit list v is passed first and the data source u second, the same fields
        // copyWithChildren copies for z4_2.
        return resolveItemsOrData(source.v, source.u, resolver)
    }

    @JvmStatic
    fun resolvePagerItems(
        pager: eb,
        resolver: com.yandex.div.json.expressions.i_2
    ): List<r8.b> {
        // Explicit rows q take precedence over the data source o.
        return resolveItemsOrData(pager.q, pager.o, resolver)
    }

    @JvmStatic
    fun resolveItemsOrData(
        items: List<n0_2>?,
        itemsOrData: t4_2?,
        resolver: com.yandex.div.json.expressions.i_2
    ): List<r8.b> {
        // Explicit items win. The data-driven path runs only when items is null, and a null for
        // both gives an empty list.
        val children = when {
            items != null -> resolveSourceList(items, resolver)
            itemsOrData != null -> {
                // itemsOrData.a must evaluate to a JSONArray; any other result fails the cast.
                val dataArray = itemsOrData.a.a(resolver) as JSONArray
                val length = dataArray.length()
                val filters = ArrayList<r8.b>(length)
                for (i in 0 until length) {
                    // Array elements that are not JSON objects are skipped.
                    val rawDataObject = dataArray[i] as? JSONObject
                    var item: r8.b? = null
                    if (rawDataObject != null) {
                        val elementName = itemsOrData.b
                        // Each element is turned into per-element variables under the name
                        // itemsOrData.b, which are then wrapped into variableSource.
                        val dataObject = k8.n_2(elementName, rawDataObject)
                        val variables = com.facebook.share.internal.p_2.W(q9.j_2(elementName, dataObject))
                        val variableSource = com.yandex.div.core.expression.variables.p_2(
                            variables,
                            r8.a_2.f,
                            ArrayList()
                        )
                        // A resolver that is not c_2 is reused as is, so the per-element variables
                        // are not visible to its expressions.
                        val expressionResolver = resolver as? com.yandex.div.core.expression.c_2
                        // Items are evaluated with a resolver that also sees the current data element
                        val localResolver: com.yandex.div.json.expressions.i_2 = if (expressionResolver != null) {
                            // The new variable controller combines the outer resolver's b with
                            // this element's variableSource.
                            val variableController = com.yandex.div.core.expression.variables.e_2(
                                expressionResolver.b,
                                variableSource
                            )
                            val evaluationContext = expressionResolver.c.a
                            val evaluator = j4.v_2(
                                variableController,
                                evaluationContext.c as androidx.navigation.ui.c_2,
                                evaluationContext.d as z_2,
                                evaluationContext.f as com.yandex.div.core.expression.e_2
                            )
                            // The local resolver keeps expressionResolver.d from the outer
                            // resolver.
                            com.yandex.div.core.expression.c_2(variableController, q_2(evaluator), expressionResolver.d)
                        } else {
                            resolver
                        }
                        // The first template in itemsOrData.c whose condition b evaluates to true
                        // for this element is chosen; a condition that is not a Boolean fails the
                        // cast.
                        val filter =
                            (itemsOrData.c as Iterable<s4_2>).firstOrNull { filter: s4_2 ->
                                filter.b.a(localResolver) as Boolean
                            }
                        val div = filter?.a
                        if (div != null) {
                            // The chosen template is deep-copied before wrapping, so each element
                            // gets its own nested containers.
                            item = resolveWrapper(div.copyWithChildren(), localResolver)
                        }
                    }
                    // Elements with no matching template add nothing, so the result can be shorter
                    // than the array.
                    if (item != null) {
                        filters.add(item)
                    }
                }
                filters
            }
            else -> emptyList()
        }
        return children
    }

    @JvmStatic
    fun toHexString(bytes: ByteArray): String {
        val hexString = StringBuffer()
        for (i in bytes.indices) {
            // %02x on a Byte formats its unsigned value, so the bytes {0x0A, -1} give "0aff".
            hexString.append(String.format("%02x", bytes[i]))
        }
        return hexString.toString()
    }

    @JvmStatic
    fun Closeable.closeQuietly() {
        try {
            close()
        } catch (ignored: IOException) {
        }
    }

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun <T> compareNullable(a: Comparable<T>?, b: Comparable<T>?): Int = when {
        // Identical references, including two nulls, compare equal; otherwise null sorts before
        // any non-null value.
        a === b -> 0
        a == null -> -1
        b == null -> 1
        else -> a.compareTo(b as T)
    }

    @JvmStatic
    fun <T> compareByKeys(a: T, b: T, keys: Array<out (T) -> Comparable<Any>?>): Int {
        for (getKey in keys) {
            val result = compareNullable(getKey(a), getKey(b))
            if (result != 0) return result
        }
        return 0
    }

    @JvmStatic
    fun clampSize(size: Int, max: Int): Int {
        // Int.MAX_VALUE shr 1 is 1073741823, so max above that throws IllegalArgumentException.
        require(max <= Int.MAX_VALUE shr 1) {
            com.bumptech.glide.f_2.D(
                "min (%s) must be less than or equal to max (%s)",
                max,
                Int.MAX_VALUE shr 1
            )
        }
        // The result is the larger of size and max, capped at 1073741823: size 10 with max 100
        // gives 100, and size 2000000000 with max 100 gives 1073741823.
        return Math.min(max.coerceAtLeast(size), Int.MAX_VALUE shr 1)
    }

    @JvmStatic
    fun n0_2.copyWithChildren(): n0_2 {
        // Rebuilds the value and recurses into the child lists of container types, so the copy
        // shares no nested containers with the source. Types not listed here throw NoWhenBranchMatchedException.
        val result = when (this) {
            is c0_2 -> c0_2(
                h8_2(
                    this.d.a,
                    this.d.b,
                    this.d.c,
                    this.d.d,
                    this.d.e,
                    this.d.f,
                    this.d.g,
                    this.d.h,
                    this.d.i,
                    this.d.j,
                    this.d.k,
                    this.d.l,
                    this.d.m,
                    this.d.n,
                    this.d.o,
                    this.d.p,
                    this.d.q,
                    this.d.r,
                    this.d.s,
                    this.d.t,
                    this.d.u,
                    this.d.v,
                    this.d.w,
                    this.d.x,
                    this.d.y,
                    this.d.z,
                    this.d.A,
                    this.d.B,
                    this.d.C,
                    this.d.D,
                    this.d.E,
                    this.d.F,
                    this.d.G,
                    this.d.H,
                    this.d.I,
                    this.d.J,
                    this.d.K,
                    this.d.L,
                    this.d.M,
                    this.d.N,
                    this.d.O,
                    this.d.P,
                    this.d.Q,
                    this.d.R,
                    this.d.S
                )
            )
            is a0_2 -> a0_2(z7_2.v(this.d))
            is l0_2 -> l0_2(yg.v(this.d))
            is h0_2 -> h0_2(pd.v(this.d))
            is g9.x_2 -> {
                // The data source u is rebuilt from its three fields into a new t4_2, and the
                // explicit list v is deep-copied.
                val source = this.d
                val sourceData = source.u
                val itemsOrData = if (sourceData != null) {
                    t4_2(sourceData.a, sourceData.b, sourceData.c)
                } else {
                    null
                }
                g9.x_2(
                    z4_2.v(
                        source,
                        itemsOrData,
                        this.d.v?.map { it.copyWithChildren() },
                        -3145729
                    )
                )
            }
            is b0_2 -> b0_2(
                d8_2.v(
                    this.d,
                    this.d.t?.map { it.copyWithChildren() }
                )
            )
            is g9.z_2 -> g9.z_2(
                v7_2.v(
                    this.d,
                    this.d.s?.map { it.copyWithChildren() }
                )
            )
            is g9.f0_2 -> g9.f0_2(
                eb.v(
                    this.d,
                    this.d.q?.map { it.copyWithChildren() }
                )
            )
            is k0_2 -> k0_2(
                vf.v(
                    this.d,
                    this.d.o.map {
                        // Each tab gets a copied content a, while b and c are reused as they are.
                        qf(
                            it.a.copyWithChildren(),
                            it.b,
                            it.c
                        )
                    }
                )
            )
            is j0_2 -> j0_2(
                hf.v(
                    this.d,
                    this.d.t.map {
                        // Only the optional content c is deep-copied; null stays null and the
                        // other fields are reused.
                        gf(
                            it.a,
                            it.b,
                            it.c?.copyWithChildren(),
                            it.d,
                            it.e
                        )
                    }
                )
            )
            is g9.y_2 -> g9.y_2(s5_2.v(this.d))
            is d0_2 -> d0_2(q8_2.v(this.d))
            is i0_2 -> i0_2(we.v(this.d))
            is e0_2 -> e0_2(f9_2.v(this.d))
            is g0_2 -> g0_2(id.v(this.d))
            is m0_2 -> m0_2(oj.v(this.d))
            else -> throw NoWhenBranchMatchedException()
        }
        return result
    }

    @JvmStatic
    fun copyToMediaStore(mContext: Context, filePath: String, fileName: String) {
        try {
            // From API 29 (Q) the file goes through FileUtils.saveToMediaStore. Earlier versions
            // copy it in 4096-byte chunks to FileUtils.getSharePath(fileName) and then broadcast
            // a media-scanner intent so the copy becomes visible. All exceptions are swallowed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                FileUtils.saveToMediaStore(mContext, filePath, fileName)
            } else {
                // The destination is the path FileUtils.getSharePath gives for the same file name.
                val oldPath = FileUtils.getSharePath(fileName
                )
                val srcFile = File(filePath)
                if (srcFile.exists() && srcFile.isFile) {
                    if (srcFile.canRead()) {
                    }
                }
                // use closes both streams even if the copy throws; a missing source throws
                // FileNotFoundException here, which the outer catch swallows.
                FileInputStream(filePath).use { `in` ->
                    FileOutputStream(
                        oldPath
                    ).use { out ->
                        var byteRead = 0
                        val buffer = ByteArray(4096)
                        while (`in`.read(buffer).also { byteRead = it } != -1) {
                            out.write(buffer, 0, byteRead)
                        }
                        // The broadcast is sent only after both streams are closed, so the scanner
                        // sees the finished file.
                        out.flush()
                    }
                }
                mContext.sendBroadcast(
                    Intent(
                        Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.fromFile(File(oldPath))
                    )
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun deleteFile(srcFilePath: String) {
        // A missing file is a no-op, and the result of delete is ignored.
        val file = File(srcFilePath)
        if (file.exists()) {
            file.delete()
        }
    }

    @JvmStatic
    fun deleteDataZip(filePath: String) {
        // Only data.zip directly inside the directory filePath is removed.
        val file =
            File(filePath + File.separator + "data.zip")
        if (file.exists()) {
            file.delete()
        }
    }

    @JvmStatic
    fun <R, T> ((T) -> R).wrapAsSupplier(value: T) =
        com.yandex.div.core.widget.c_2(1, value, this)

    @JvmStatic
    fun com.yandex.div.storage.database.g_2.endTransactionQuietly() {
        try {
            (this as com.yandex.div.storage.database.b).b.endTransaction()
        } catch (e: IllegalStateException) {
        }
    }

    @JvmStatic
    fun computeMinimumCosts(
        costs: FloatArray,
        candCosts: IntArray,
        candCounts: ByteArray
    ): Int {
        // All three arrays are indexed 0..5, so each must hold at least six entries.
        Arrays.fill(candCounts, 0.toByte()) // Initialize scores.
        var lowest = Integer.MAX_VALUE
        for (j in 0..5) {
            // Costs are rounded up before comparing: {1.5, 2.0, 2.0, 3.1, 4.0, 5.0} becomes 2, 2,
            // 2, 4, 4, 5, with lowest 2 and counts 1, 1, 1, 0, 0, 0.
            val candCost = Math.ceil(costs[j].toDouble()).toInt()
            candCosts[j] = candCost
            // A new strict minimum clears earlier marks, so only the modes tied at the final
            // minimum keep a count of 1.
            if (lowest > candCost) {
                Arrays.fill(candCounts, 0.toByte()) // Initialize scores.
                lowest = candCost
            }
            if (lowest == candCost) {
                ++candCounts[j]
            }
        }
        return lowest
    }

    @JvmStatic
    fun loadSvgStream(path: String): ByteArrayInputStream? {
        try {
            // A missing or unreadable file makes readFileText throw, which the catch below turns
            // into a logged null.
            val svgContent = readFileText(path)
            if (svgContent == null || "" == svgContent) {
                val err: MutableMap<String, String> = HashMap()
                return null
            }
            // trim removes leading and trailing characters up to and including space, so
            // whitespace and ASCII control characters go.
            var cutContent = svgContent.trim { it <= ' ' }
            // Only one end is fixed per call. Content that does not end with "</svg>" is cut after
            // the first one found, and its start is left as it is.
            if (!cutContent.endsWith("</svg>")) {
                val start1 = cutContent.indexOf("</svg>")
                if (start1 == -1) {
                    if (cutContent.length > 250) {
                        cutContent.substring(cutContent.length - 250)
                    }
                    val err: MutableMap<String, String> = HashMap()
                    deleteFile(path)
                    return null
                }
                cutContent.substring(start1)
                // 6 is the length of "</svg>", so the cut keeps the tag: "<svg>a</svg>x" becomes
                // "<svg>a</svg>".
                cutContent = cutContent.substring(0, start1 + 6)
            } else if (!cutContent.startsWith("<svg")) {
                val start1 = cutContent.indexOf("<svg")
                if (start1 == -1) {
                    if (cutContent.length > 250) {
                        cutContent.substring(0, 250)
                    }
                    val err: MutableMap<String, String> = HashMap()
                    deleteFile(path)
                    return null
                }
                cutContent.substring(0, start1)
                // Reached only when the content already ends with "</svg>"; any text before the
                // first "<svg" is dropped.
                cutContent = cutContent.substring(start1)
            }
            // The bytes are UTF-8, Kotlin's default for toByteArray.
            return ByteArrayInputStream(cutContent.toByteArray())
        } catch (e: Exception) {
            e.printStackTrace()
            e.message
            // Any exception is also sent to Analytics.logException before null is returned.
            Analytics.logException(e)
            val err: MutableMap<String, String> = HashMap()
            e.localizedMessage
        }
        return null
    }

    /**
     * These properties turn a null child list into an empty one, so callers can iterate without
     * null checks.
     */
    @JvmStatic
    val s5_2.elementsOrEmpty
        get() = this.o ?: emptyList()

    /**
     * Reads the same s field that resolveContainerItems passes as the explicit items.
     */
    @JvmStatic
    val v7_2.childrenOrEmpty
        get() = this.s ?: emptyList()

    @JvmStatic
    val d8_2.itemsOrEmpty
        get() = this.t ?: emptyList()

    /**
     * Reads q, the list that resolvePagerItems passes and that copyWithChildren copies for eb.
     */
    @JvmStatic
    val eb.rowsOrEmpty
        get() = this.q ?: emptyList()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun loadImageInto(
        activity: Activity,
        mContext: View,
        id: String,
        zipFilePath: String,
        bgView: ImageView
    ) {
        // The memory cache stays enabled and DiskCacheStrategy.ALL caches both the source and the
        // transformed results on disk.
        val options = RequestOptions().skipMemoryCache(false).diskCacheStrategy(DiskCacheStrategy.ALL).fitCenter()
        // The request is tied to the lifecycle of the view mContext. FailureReporter receives the
        // path, activity and id, and corners use AppState.cornerRadius as read at call time.
        Glide.with(mContext).load(zipFilePath)
            .apply(options)
            .listener(FailureReporter(zipFilePath, activity, id) as RequestListener<Drawable>)
            .placeholder(ContextCompat.getDrawable(activity, R.drawable.item_placeholder))
            .transform(RoundedCorners(AppState.cornerRadius))
            .error(R.drawable.item_background)
            .into(bgView)
    }

    /**
     * Uses the same wrapping and 5 MiB mark as detectImageTypeFromStream, but returns an Int
     * instead of a type; a null stream gives -1.
     */
    @JvmStatic
    @Throws(IOException::class)
    fun detectImageTypeIndex(
        byteArrayPool: ArrayPool,
        `is`: InputStream?,
        parsers: List<ImageHeaderParser>
    ): Int {
        if (`is` == null) {
            return -1
        }
        var inputStream: InputStream = `is`
        if (!`is`.markSupported()) {
            inputStream =
                RecyclableBufferedInputStream(`is`, byteArrayPool)
        }
        inputStream.mark(5 * 1024 * 1024)
        // The parsers reach the marked stream through a reader built from the constant 4, the
        // stream and the pool.
        return indexOfFirstMatch(parsers, ab.j_2(4, inputStream, byteArrayPool))
    }

    @JvmStatic
    @Throws(IOException::class)
    fun indexOfFirstMatch(
        parsers: List<ImageHeaderParser>,
        reader: u.j_2
    ): Int {
        // Returns the first value from reader.q that is not -1, not the loop index; an empty list,
        // or -1 from every parser, gives -1.
        for (i in parsers.indices) {
            val match = reader.q(parsers[i])
            if (match != -1) {
                return match
            }
        }
        return -1
    }
}
