// Stand-in for the ArcGIS runtime's map view, which no registry serves: a plain view that holds its map and draws nothing.
package com.esri.arcgisruntime.mapping.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.esri.arcgisruntime.mapping.ArcGISMap

class MapView(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    var map: ArcGISMap? = null
}
