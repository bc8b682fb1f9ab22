// Stand-in for the ArcGIS runtime's spatial reference, which no registry serves: it keeps its well-known id.
package com.esri.arcgisruntime.geometry

class SpatialReference private constructor(val wkid: Int) {
    companion object {
        fun create(wkid: Int) = SpatialReference(wkid)
    }
}
