// Stand-in for the arcgistool library's units, which no registry serves.
package cn.sddman.arcgistool.common

class Variable {
    enum class Measure { KM, KM2 }
}
