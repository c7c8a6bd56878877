/*
 * Models a child-list response: an optional data wrapper holding a list of children. Each child
 * carries raw fields plus computed properties that turn child_birth into display strings and
 * preferred_categories into a list of pks. The age, ageMax13 and birth getters parse child_birth
 * through lx8 again on every read and fall back to fixed strings when it is null or empty. The
 * rating enum maps raw strings back to constants through getType.
 */
package com.dordarix.dordarix.core.model.responseModel

import androidx.annotation.Keep
import com.google.internal.lx8
import java.io.Serializable
import java.util.Calendar
import java.util.TimeZone

@Keep
data class RpChildList(
    var data: DataBean? = null,
    ) : RpBase() {
    @Keep
    data class DataBean(
        var children: ArrayList<ChildrenBean>? = null
    ) {
        @Keep
        class ChildrenBean(
            var pk : Int = 0,
            var rating : EvaluationType = EvaluationType.NONE,
            var child_name : String? = null,
            var child_birth : String? = null,
            var child_sex : String? = null,
            var child_character : Int = 0,
            var preferred_categories : ArrayList<PreferredCategoriesBean>? = null
        ): Serializable {

            enum class EvaluationType(val value: String) {
                BEST("BEST"),
                GOOD("GOOD"),
                BAD("BAD"),
                NONE("NONE");

                companion object {
                    /**
                     * Compares each constant's value in declaration order, case-sensitively; null
                     * or unmatched input returns null, not NONE, so callers must handle the null
                     * themselves.
                     */
                    fun getType(type: String?): EvaluationType? {
                        for (item in values()) {
                            if (item.value == type) {
                                return item
                            }
                        }
                        return null
                    }

                }

            }

            // Age counted as current year minus birth year plus one
            val age : String get () {
                child_birth?.let {
                    if(it.isEmpty()) {
                        return "0살"
                    }else {
                        // Only the year fields are compared, so the month and day of birth never
                        // change the result; for example, a birth year four below the current year
                        // gives 5.
                        val year = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR)
                        val childAge = lx8.h().also { cal ->
                            cal.time = lx8.k(it)
                        }.get(Calendar.YEAR)
                        return "${year - childAge + 1}살"
                    }
                }?: return "0살"
            }

            /**
             * Uses the same count as age but clamps it into 3..13 and uses 7 when child_birth is
             * null or empty; for example, a count of 1 gives 3살 and a count of 15 gives 13살.
             */
            val ageMax13 : String get () {
                child_birth?.let {
                    if(it.isEmpty()) {
                        return "7살"
                    }else {
                        val year = Calendar.getInstance(TimeZone.getDefault()).get(Calendar.YEAR)
                        val childAge = lx8.h().also { cal ->
                            cal.time = lx8.k(it)
                        }.get(Calendar.YEAR)
                        val calcAge = year - childAge + 1
                        if(calcAge in 3..13) {
                            return "${calcAge}살"
                        } else if(calcAge < 3) {
                            return "3살"
                        } else if(calcAge > 13) {
                            return "13살"
                        } else {
                            return "7살"
                        }
                    }
                }?: return "7살"
            }

            val birth : String get () {
                child_birth?.let { childBirth ->
                    if (childBirth.isEmpty()) {
                        return ""
                    }
                    // Parses childBirth twice, once for the year and once for the month;
                    // Calendar.MONTH is zero-based, so 1 is added and index 0 shows as 1월.
                    return "${lx8.h().also { cal ->
                        cal.time = lx8.k(childBirth)
                    }.get(Calendar.YEAR)}년 ${lx8.h().also { cal ->
                        cal.time = lx8.k(childBirth)
                    }.get(Calendar.MONTH) + 1}월"
                }?: return ""
            }

            /**
             * Builds a new list on every read, so changes to it never reach preferred_categories;
             * a null or empty preferred_categories gives an empty list, and duplicate pks are kept
             * in order.
             */
            val categories : ArrayList<Int> get () {
                return arrayListOf<Int>().apply {
                    preferred_categories?.let {
                        if(it.isNotEmpty()) {
                            it.forEach {
                                this.add(it.pk)
                            }
                        }
                    }
                }
            }

            @Keep
            data class PreferredCategoriesBean(
                var pk : Int = 0,
                var category_name : String? = null
            ) : Serializable

        }

    }
}
