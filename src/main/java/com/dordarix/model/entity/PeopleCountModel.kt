/*
 * Holds a party as lists of adult and child entries, serializable as a whole; the equals overload
 * compares both lists by size and element order.
 */
package com.dordarix.model.entity

import java.io.Serializable

data class PeopleCountModel(val adult: ArrayList<Adult>, val child: ArrayList<Child>) :
    Serializable {

    /**
     * Adult is a singleton, so only the size of the adult list carries information.
     */
    object Adult : Serializable

    data class Child(var age: Int? = null) : Serializable

    fun equals(peopleCountModel: PeopleCountModel): Boolean {
        // Same size and pairwise equal elements
        val adultCheck =
            this.adult.size == peopleCountModel.adult.size &&
                    this.adult.zip(peopleCountModel.adult)
                        .all { (a, b) -> a == b }

        // Children compare by age through data class equality, so [Child(5)] differs from
        // [Child(null)].
        val childCheck =
            this.child.size == peopleCountModel.child.size &&
                    this.child.zip(peopleCountModel.child).all { (a, b) -> a == b }

        return adultCheck && childCheck
    }

}
