/*
 * MVI view model that holds the people-count selection in model, which starts with two empty
 * lists, and checks whether every child has an age.
 */
package com.dordarix.dordarix.features.peopleCount.viewModel

import com.google.internal.BaseMviViewModel as BaseViewModel
import com.google.internal.PeopleCountEvent
import com.google.internal.PeopleCountState
import com.google.internal.UiEvent
import com.google.internal.UiState
import com.dordarix.model.entity.PeopleCountModel

class PeopleCountViewModel : BaseViewModel() {
    override fun createInitialState(): UiState = PeopleCountState
    override fun handleEvent(event: UiEvent) {
        // The cast throws for any event that is not a PeopleCountEvent; nothing else is done with
        // the event.
        event as PeopleCountEvent
    }

    /**
     * allAgesSelected reads model.child, so it returns true for an empty list and false once any
     * child's age is null.
     */
    var model: PeopleCountModel = PeopleCountModel(ArrayList(), ArrayList())
    
    /**
     * 모든 아이의 나이가 선택되었는지 체크
     * @return 모든 아이의 나이가 선택되었으면 true/ 아니면 false
     */
    fun allAgesSelected(): Boolean = model.child.all { child ->
        child.age != null
    }
}
