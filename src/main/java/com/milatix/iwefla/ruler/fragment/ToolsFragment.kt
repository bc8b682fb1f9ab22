/*
 * Tools page that, once its view is created, makes each tool entry start that tool's activity
 * through an explicit intent.
 */
package com.milatix.iwefla.ruler.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.milatix.iwefla.ruler.R
import com.milatix.iwefla.ruler.activity.AmountWordsActivity
import com.milatix.iwefla.ruler.activity.AngleActivity
import com.milatix.iwefla.ruler.activity.AreaMeasureActivity

class ToolsFragment : Fragment(R.layout.fragment_tools) {

    /**
     * Views exist only from here on, so binding must wait until now; requireContext runs at click
     * time and throws if the fragment is detached by then.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each entry of the list opens its tool's screen.
        mapOf(
            R.id.tv_amount_words to AmountWordsActivity::class.java,
            R.id.tv_angle to AngleActivity::class.java,
            R.id.tv_area_measure to AreaMeasureActivity::class.java
        ).forEach { (id, screen) ->
            view.findViewById<View>(id).setOnClickListener { startActivity(Intent(requireContext(), screen)) }
        }
    }
}
