/*
 * Single shared instance that loads a full-screen video ad for the activity last passed to
 * setActivity; loading before any setActivity throws, as the lateinit field is still unset.
 */
package com.milatix.iwefla.ruler.ad

import android.app.Activity
import android.util.Log
import com.adnetwork.AdSdk

class AdManager private constructor() {

    private lateinit var activity: Activity

    fun setActivity(activity: Activity): AdManager {
        this.activity = activity
        return this
    }

    fun loadFullVideoAd(showNow: Boolean) {
        AdSdk.loadFullVideo(activity, showNow) { Log.i("AdManager", it) }
    }

    companion object {
        private val instance = AdManager()

        fun getInstance(): AdManager = instance
    }
}
