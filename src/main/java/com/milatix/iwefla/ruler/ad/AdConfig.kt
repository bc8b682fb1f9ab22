package com.milatix.iwefla.ruler.ad

object AdConfig {
    // When on, no ad of any kind is requested.
    var adDisable = false
}
