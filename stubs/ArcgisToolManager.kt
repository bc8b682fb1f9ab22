// Stand-in for the arcgistool library's manager, which no registry serves: it binds each tool view to its map view.
package cn.sddman.arcgistool.manager

import android.content.Context
import cn.sddman.arcgistool.view.ArcGisZoomView
import cn.sddman.arcgistool.view.MapRotateView
import cn.sddman.arcgistool.view.MeasureToolView
import com.esri.arcgisruntime.mapping.view.MapView

class ArcgisToolManager(context: Context, private val mapView: MapView) {
    fun builderMeasure(view: MeasureToolView) = view.also { it.mapView = mapView }

    fun builderZoomView(view: ArcGisZoomView) = view.also { it.mapView = mapView }

    fun builderRotateView(view: MapRotateView) = view.also { it.mapView = mapView }
}
