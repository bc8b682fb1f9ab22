/*
 * Shows an OpenStreetMap basemap and attaches distance and area measuring, zoom buttons and a
 * rotate control through one ArcgisToolManager bound to the map view. The map is set on the view
 * first, and the manager then wires each tool view to that same map view.
 */
package com.milatix.iwefla.ruler.activity

import cn.sddman.arcgistool.common.Variable
import cn.sddman.arcgistool.manager.ArcgisToolManager
import cn.sddman.arcgistool.view.ArcGisZoomView
import cn.sddman.arcgistool.view.MapRotateView
import cn.sddman.arcgistool.view.MeasureToolView
import com.milatix.iwefla.ruler.R
import com.milatix.iwefla.ruler.ad.AdActivity
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.mapping.ArcGISMap
import com.esri.arcgisruntime.mapping.Basemap
import com.esri.arcgisruntime.mapping.view.MapView
import com.qmuiteam.qmui.widget.QMUITopBarLayout

class AreaMeasureActivity: AdActivity() {
    override fun init() {

        findViewById<QMUITopBarLayout>(R.id.topBar).setTitle("面积测量")
        findViewById<QMUITopBarLayout>(R.id.topBar).addLeftBackImageButton().setOnClickListener { finish() }
        showSecondPage_SmallBanner(findViewById(R.id.bannerView))

        // Starts at latitude 39.914271, longitude 116.405419, at zoom level 16.
        val map = ArcGISMap(Basemap.Type.OPEN_STREET_MAP, 39.914271, 116.405419, 16)
        findViewById<MapView>(R.id.map_view).map = map
        val manager = ArcgisToolManager(this, findViewById(R.id.map_view))
        // Measurements use Web Mercator (EPSG 3857), with lengths reported in kilometres and areas
        // in square kilometres.
        manager.builderMeasure(findViewById<MeasureToolView>(R.id.measure_tool))
            .setSpatialReference(SpatialReference.create(3857))
            .setLengthType(Variable.Measure.KM)
            .setAreaType(Variable.Measure.KM2)
        manager.builderZoomView(findViewById<ArcGisZoomView>(R.id.arcgis_zoom_btn))

        manager.builderRotateView(findViewById<MapRotateView>(R.id.map_rotate_view))

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_area_measure
    }
}
