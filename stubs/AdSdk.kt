// Stand-in for the ad network's SDK, which no registry serves and which is not rebuilt here:
// it serves no ad and answers every request "no ad".
package com.adnetwork

import android.app.Activity
import android.view.ViewGroup

object AdSdk {
    fun loadBanner(activity: Activity, container: ViewGroup, onError: (String) -> Unit) = onError("no ad")

    fun loadFullVideo(activity: Activity, showNow: Boolean, onError: (String) -> Unit) = onError("no ad")
}
