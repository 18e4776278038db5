package de.ixribex.lifegoals.logging

import android.graphics.Color
import android.support.v4.graphics.ColorUtils
import android.util.Log

private var maxLineLength = 30 // maximum length of the shortened first line

private var maxMessageLength = 18 // length of the cut-off text when not even the first word fits

fun Int.darkenColor(): Int {
    val hsl = floatArrayOf(0f, 0f, 0f)
    ColorUtils.colorToHSL(this, hsl)
    // Lowers HSL lightness by 0.1, e.g. 0.5 becomes 0.4.
    hsl[2] -= .1f
    return ColorUtils.HSLToColor(hsl)
}

/**
 * Shortens the first line of [msg] to the whole words that fit into [maxLineLength].
 */
internal fun shortenText(msg: String): String {
    if (msg.isEmpty()) return ""
    // Trailing empty lines are dropped, so a message of only line breaks yields no lines and an
    // empty result.
    val lines = msg.split(Regex("\\r?\\n")).dropLastWhile { it.isEmpty() }.toTypedArray()
    var line = lines.run {
        if (isEmpty()) return ""
        get(0)
    }

    val words = line.split(Regex(" ")).dropLastWhile { it.isEmpty() }.toTypedArray()
    val sb = StringBuilder()

    for (i in words.indices) {
        // Each appended word carries a trailing space, so the limit of 30 counts those spaces too.
        if (sb.length + words[i].length <= maxLineLength) {
            sb.apply {
                append(words[i])
                append(" ")
            }
        } else {
            if (i != 0)
                sb.append(" ...") // just ignore the rest
            break
        }
    }
    // Reached when even the first word exceeds 30 characters; the first 18 characters of the whole
    // message are used instead.
    if (sb.toString().isEmpty() && msg.length > maxMessageLength) {
        line = msg.substring(0, maxMessageLength)
        sb.append(line)
        sb.append(" ...")
    }

    return sb.toString()
}

//debugging purpose
fun logDebug(msg: Any) {
    Log.d("lol", msg.toString())
}

internal fun Int.getContrastColor(): Int {
    var Y = 0.299 * Color.red(this) + 0.587 * Color.green(this) + 0.114 * Color.blue(this)
    // Weighted brightness on a 0–255 scale: white gives 255 and gets black text, pure red gives
    // about 76 and gets white.
    return if (Y > 186) Color.BLACK else Color.WHITE
}
