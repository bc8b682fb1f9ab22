/*
 * Base screen that inflates the layout a subclass names and only then calls its init, so init can
 * find views. It adds a banner load that is skipped while AdConfig.adDisable is on and whose
 * errors are only logged.
 */
package com.milatix.iwefla.ruler.ad

import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.adnetwork.AdSdk
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class AdActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getContentViewId())
        init()
    }

    abstract fun getContentViewId(): Int

    abstract fun init()

    fun showSecondPage_SmallBanner(container: ViewGroup) {
        if (!AdConfig.adDisable) {
            AdSdk.loadBanner(this, container) { Log.i("AdActivity", it) }
        }
    }

    fun showNormalTip(view: View, text: String) {
        val tip = QMUITipDialog.Builder(this).setTipWord(text).create()
        tip.show()
        // The tip closes itself after 1.5 seconds.
        view.postDelayed({ tip.dismiss() }, 1500)
    }
}
