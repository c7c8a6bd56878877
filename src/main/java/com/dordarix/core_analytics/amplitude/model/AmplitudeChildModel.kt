/*
 * Plain data holder: a stated child count plus each child's year and month.
 */
package com.dordarix.core_analytics.amplitude.model

import java.util.ArrayList

data class AmplitudeChildModel(
  val numberChildren: Int,
  val childrens: ArrayList<Children>
) {

  data class Children(
    val childrenYear: Int,
    val childrenMonth: Int
  ) {}
}
