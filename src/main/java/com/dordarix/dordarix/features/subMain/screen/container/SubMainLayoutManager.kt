/*
 * Vertical linear layout manager whose override of E returns 0 for every state.
 */
package com.dordarix.dordarix.features.subMain.screen.container

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SubMainLayoutManager : LinearLayoutManager(RecyclerView.VERTICAL) {
	override fun E(state: RecyclerView.z): Int = 0
}
