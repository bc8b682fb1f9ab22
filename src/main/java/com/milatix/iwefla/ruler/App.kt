/*
 * Stores the running Application statically for getContext and puts text on the clipboard as an
 * unlabeled plain-text clip.
 */
package com.milatix.iwefla.ruler

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        context = this
    }

    fun copyText(text: String) {
        (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText(null, text))
    }

    companion object {
        private lateinit var context: App

        /**
         * Throws until onCreate has assigned the lateinit field.
         */
        fun getContext(): App = context
    }
}
