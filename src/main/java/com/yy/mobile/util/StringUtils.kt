/*
 * Parses to Int, giving 0 for null or non-numeric text.
 */
package com.yy.mobile.util

object StringUtils {

    fun safeParseInt(str: String?): Int = str?.toIntOrNull() ?: 0
}
