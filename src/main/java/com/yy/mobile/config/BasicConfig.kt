/*
 * Holds one app-wide Context; it must be assigned before any read.
 */
package com.yy.mobile.config

import android.content.Context

object BasicConfig {

    lateinit var appContext: Context

    fun getInstance() = this
}
