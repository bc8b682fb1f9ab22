/*
 * Home page fragment: inflates its layout and adds no behavior.
 */
package com.milatix.iwefla.ruler.fragment

import androidx.fragment.app.Fragment
import com.milatix.iwefla.ruler.R

class HomeFragment1 : Fragment(R.layout.fragment_home)
