// Stand-in for the arcgistool library's tool views, which no registry serves: plain views that keep the map view
// they are bound to and, for the measure tool, its settings; they draw nothing and measure nothing.
package cn.sddman.arcgistool.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import cn.sddman.arcgistool.common.Variable
import com.esri.arcgisruntime.geometry.SpatialReference
import com.esri.arcgisruntime.mapping.view.MapView

open class MapToolView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var mapView: MapView? = null
}

class ArcGisZoomView(context: Context, attrs: AttributeSet?) : MapToolView(context, attrs)

class MapRotateView(context: Context, attrs: AttributeSet?) : MapToolView(context, attrs)

class MeasureToolView(context: Context, attrs: AttributeSet?) : MapToolView(context, attrs) {
    var spatialReference: SpatialReference? = null
        private set
    var lengthType: Variable.Measure? = null
        private set
    var areaType: Variable.Measure? = null
        private set

    fun setSpatialReference(reference: SpatialReference) = apply { spatialReference = reference }

    fun setLengthType(type: Variable.Measure) = apply { lengthType = type }

    fun setAreaType(type: Variable.Measure) = apply { areaType = type }
}
