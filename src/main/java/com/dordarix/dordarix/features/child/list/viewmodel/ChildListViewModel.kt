/*
 * Loads the user's children and turns row actions into events the screen observes. getChildrenList
 * posts LOADING and then runs the repository call in viewModelScope. On error it posts FAIL and
 * puts the converted error into b_3. On success it posts the children list and SUCCESS. It then
 * logs the child count and each child's birth year and month. handleAction only posts events; it
 * does not change childrenList.
 */
package com.dordarix.dordarix.features.child.list.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.internal.BM1
import com.google.internal.EM1
import com.google.internal.Ki
import com.google.internal.OM1
import com.google.internal.du
import com.google.internal.e6
import com.google.internal.tr1
import com.google.internal.uR
import com.google.internal.UO0
import com.google.internal.d6
import com.google.internal.jI1
import com.google.gson.Gson
import com.dordarix.core_analytics.amplitude.model.AmplitudeChildModel
import com.dordarix.model.rp.RpChildList
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class ChildListViewModel(
    private val childRepository: du,
    private val amplitudeAnalyticsUtils: e6
): Ki() {

    /**
     * Changed only when the response has non-null data with non-null children. Otherwise it keeps
     * its last value.
     */
    internal val childrenList: MutableLiveData<ArrayList<RpChildList.DataBean.ChildrenBean>> = MutableLiveData()

    internal val childUpdateEvent: tr1<RpChildList.DataBean.ChildrenBean> = tr1()

    internal val childDeleteEvent: tr1<RpChildList.DataBean.ChildrenBean> = tr1()

    internal val registerEvent: tr1<OM1> = tr1()

    internal val loadStateEvent: tr1<EM1> = tr1()

    /**
     * UPDATE and DELETE post only when data is non-null, so a null row sends nothing. REGISTER
     * always posts a null payload. Other types are ignored.
     */
    fun handleAction(type: uR, data: RpChildList.DataBean.ChildrenBean?) {
        when(type) {
            uR.UPDATE -> {
                data?.let { childUpdateEvent.postValue(it) }
            }
            uR.DELETE -> {
                data?.let { childDeleteEvent.postValue(it) }
            }
            uR.REGISTER -> {
                registerEvent.postValue(null)
            }
            else -> {}
        }
    }

    fun getChildrenList() {
        loadStateEvent.postValue(EM1.LOADING)
        viewModelScope.launch {
            // The cast to UO0 throws ClassCastException if childRepository.b is any other type.
            BM1.b { (childRepository.b as UO0).b.a().getChildList(2) }
                .catch { error ->
                    loadStateEvent.postValue(EM1.FAIL)
                    // FAIL is posted before the error value. After a failure, collect is not
                    // reached, so childrenList and analytics stay untouched.
                    b_3.postValue(BM1.c(error).a)
                }
                .collect {
                    it.data?.let {
                        val c = it.children
                        if (c != null) {
                            childrenList.postValue(c)
                        }
                    }
                    // SUCCESS is posted even when data or children are null, in which case
                    // childrenList keeps its old value.
                    loadStateEvent.postValue(EM1.SUCCESS)

                    // 파라미터 추출
                    val numberChildren = it.data?.children?.size ?: 0
                    val childrenArray = ArrayList<AmplitudeChildModel.Children>()
                    it.data?.children?.forEach { child ->
                        val childBirth = child.child_birth?.let {
                            val calendar = jI1.g()
                            calendar.time = jI1.j(it)
                            calendar[Calendar.YEAR]
                        } ?: 0
                        val birthMonth = child.child_birth?.let {
                            val calendar = jI1.g()
                            calendar.time = jI1.j(it)
                            // Calendar.MONTH counts from zero, so a March birth gives 2 and is
                            // logged as 3.
                            calendar[Calendar.MONTH] + 1
                        } ?: 0
                        childrenArray.add(AmplitudeChildModel.Children(childBirth, birthMonth))
                    }
                    val childInfo = AmplitudeChildModel(numberChildren, childrenArray)

                    // 로그 전송
                    val properties = HashMap<String, Any>()
                    // The whole model goes in as one JSON string under a single key. For one child
                    // it looks like a count of 1 plus a one-element list.
                    properties["NumberChildreninfo"] = Gson().toJson(childInfo)
                    val amplitude = amplitudeAnalyticsUtils.a
                    // With no amplitude instance the event is not sent, while the screen state
                    // above has already been updated.
                    if (amplitude != null) {
                        d6.n(amplitude, "amp_my_children_list", properties, 4)
                    }
                }
        }
    }

}
