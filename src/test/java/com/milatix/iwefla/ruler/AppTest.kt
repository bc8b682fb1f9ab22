/*
 * Robolectric tests that start the app from its launcher intent, switch home tabs, and open each
 * tool from the tools tab to check results, refusal tips, clipboard copies and back navigation.
 * Under Robolectric a click only records its intent, so helpers build each named activity
 * themselves; other helpers type input and calculate, read the latest dialog's one text, and read
 * the clipboard.
 */
package com.milatix.iwefla.ruler

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import cn.sddman.arcgistool.common.Variable
import cn.sddman.arcgistool.view.ArcGisZoomView
import cn.sddman.arcgistool.view.MapRotateView
import cn.sddman.arcgistool.view.MeasureToolView
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.view.MapView
import com.qmuiteam.qmui.widget.QMUITopBarLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AppTest {

    private val app = RuntimeEnvironment.getApplication()

    /**
     * Loads the class the intent names and runs setup through resume, so views are ready; an
     * intent with no explicit component throws at the !!.
     */
    @Suppress("UNCHECKED_CAST")
    private fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /**
     * Whatever activity the manifest marks as launcher is the one started.
     */
    private fun launch() = start(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)

    /**
     * Idling lets the pager show the tools page before the entry is tapped; the tool screen is
     * then built from the intent that tap recorded.
     */
    private fun openTool(entry: Int): Activity {
        val main = launch()
        main.findViewById<View>(R.id.rb_tab2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        main.findViewById<View>(entry).performClick()
        return start(shadowOf(main).nextStartedActivity)
    }

    // Types the input, taps 计算 and gives the shown result, or null when it stays hidden.
    private fun calc(screen: Activity, field: Int, input: String): String? {
        screen.findViewById<EditText>(field).setText(input)
        screen.findViewById<View>(R.id.tv_calc).performClick()
        val result = screen.findViewById<TextView>(R.id.tv_result)
        // Visibility decides, since a hidden result can still hold an earlier text.
        return if (result.visibility == View.VISIBLE) result.text.toString() else null
    }

    /**
     * Collects the text of every TextView in the latest dialog, depth first; single() fails unless
     * exactly one is found.
     */
    private fun tip(): String {
        fun texts(v: View): List<String> = if (v is ViewGroup) (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else listOfNotNull((v as? TextView)?.text?.toString())
        return texts(ShadowDialog.getLatestDialog().window!!.decorView).single()
    }

    /**
     * The first item of the primary clip is read back; with no clip the !! fails.
     */
    private fun copiedAfterTappingResult(screen: Activity): String {
        screen.findViewById<View>(R.id.tv_result).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    private fun assertBackCloses(screen: Activity) {
        screen.findViewById<View>(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back).performClick()
        assertTrue(screen.isFinishing)
    }

    @Test
    fun launcherOpensHomeAndTabsSwitchPages() {
        val main = launch()
        assertTrue(main is MainActivity1)
        assertTrue(main.findViewById<RadioButton>(R.id.rb_tab1).isChecked)
        // Step 0 checks the start state without a click; step % 3 maps steps 0 to 3 to pages 0, 1,
        // 2, 0, each with its own background.
        listOf(0 to R.mipmap.ic_bg1, R.id.rb_tab2 to R.mipmap.ic_bg2, R.id.rb_tab3 to R.mipmap.mine_bg, R.id.rb_tab1 to R.mipmap.ic_bg1)
            .forEachIndexed { step, (tab, background) ->
                if (tab != 0) main.findViewById<View>(tab).performClick()
                shadowOf(Looper.getMainLooper()).idle()
                assertEquals(step % 3, main.findViewById<ViewPager>(R.id.pager).currentItem)
                assertEquals(background, shadowOf(main.findViewById<ImageView>(R.id.iv_bg).drawable).createdFromResId)
            }
    }

    @Test
    fun amountWordsConvertsAndCopies() {
        val screen = openTool(R.id.tv_amount_words)
        assertEquals("壹拾贰元伍角", calc(screen, R.id.et_amount, "12.5"))
        assertEquals("壹佰零拾零元整", calc(screen, R.id.et_amount, "100"))
        assertEquals("零角伍分", calc(screen, R.id.et_amount, ".05"))
        assertEquals("零角伍分", copiedAfterTappingResult(screen))
        // Editing after a result must hide it, so the shown result does not go stale.
        screen.findViewById<EditText>(R.id.et_amount).append("1")
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_result).visibility)
        assertBackCloses(screen)
    }

    @Test
    fun amountWordsRefusesBadAmounts() {
        val screen = openTool(R.id.tv_amount_words)
        // An empty field and a lone point count as no amount; seven decimals pass the limit of
        // six.
        listOf("" to "请输入金额", "." to "请输入金额", "1.1234567" to "小数点后不得超过6位").forEach { (input, message) ->
            assertNull(calc(screen, R.id.et_amount, input))
            assertEquals(message, tip())
        }
        // Two seconds outlast the tip's display, so the last tip must be closed by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        // 1e52 has one integer digit more than the units reach.
        assertEquals("数值太大，无法转换", calc(screen, R.id.et_amount, "1" + "0".repeat(52)))
    }

    @Test
    fun angleConvertsBothWaysAndCopies() {
        val screen = openTool(R.id.tv_angle)
        assertNull(calc(screen, R.id.et_angle, ""))
        assertEquals("请输入角度", tip())
        // 180 × π / 180 = 3.14159265…, shown as 3.141593.
        assertEquals("3.141593", calc(screen, R.id.et_angle, "180"))
        screen.findViewById<View>(R.id.rb_angle2).performClick()
        assertEquals("请输入弧度", screen.findViewById<EditText>(R.id.et_angle).hint)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.tv_result).visibility)
        // 1 × 180 / π = 57.2957795…, shown as 57.29578; both results keep seven significant
        // digits.
        assertEquals("57.29578", calc(screen, R.id.et_angle, "1"))
        assertEquals("57.29578", copiedAfterTappingResult(screen))
    }

    @Test
    fun areaMeasureSetsUpMapAndTools() {
        val screen = openTool(R.id.tv_area_measure)
        assertEquals("面积测量", screen.findViewById<QMUITopBarLayout>(R.id.topBar).titleView!!.text.toString())
        val mapView = screen.findViewById<MapView>(R.id.map_view)
        val map = mapView.map!!
        // The map opens on an OpenStreetMap basemap at these coordinates and level of detail 16.
        assertEquals(listOf(Basemap.Type.OPEN_STREET_MAP, 39.914271, 116.405419, 16), listOf(map.basemapType, map.latitude, map.longitude, map.levelOfDetail))
        val measure = screen.findViewById<MeasureToolView>(R.id.measure_tool)
        // The measure tool needs spatial reference 3857, KM for length, KM2 for area and this
        // screen's map view.
        assertEquals(listOf(3857, Variable.Measure.KM, Variable.Measure.KM2, mapView), listOf(measure.spatialReference!!.wkid, measure.lengthType, measure.areaType, measure.mapView))
        assertEquals(mapView, screen.findViewById<ArcGisZoomView>(R.id.arcgis_zoom_btn).mapView)
        assertEquals(mapView, screen.findViewById<MapRotateView>(R.id.map_rotate_view).mapView)
        assertBackCloses(screen)
    }
}
