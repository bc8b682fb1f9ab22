// Stand-in for the ArcGIS runtime's map, which no registry serves: it keeps what it is given and loads nothing.
package com.esri.arcgisruntime.mapping

class ArcGISMap(val basemapType: Basemap.Type, val latitude: Double, val longitude: Double, val levelOfDetail: Int)

class Basemap {
    enum class Type { OPEN_STREET_MAP }
}
