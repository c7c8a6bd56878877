/*
 * Gson response model for a child list: RpChildList wraps a DataBean whose children list holds
 * ChildrenBean entries. Each ChildrenBean carries a key, an EvaluationType rating, name, birth and
 * sex strings, an integer character code and its preferred categories. Nullable fields default to
 * null and numbers to zero.
 */
package com.dordarix.model.rp

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class RpChildList(
        @SerializedName("data")
var data: DataBean? = null
):RpBase() {
    data class DataBean(
            @SerializedName("children")
            var children: ArrayList<ChildrenBean>? = null
    ){
        /**
         * ChildrenBean and its nested PreferredCategoriesBean both implement Serializable, so a
         * child and its categories can be Java-serialized together.
         */
        data class ChildrenBean(
                @SerializedName("pk")
                var pk: Int = 0,
                @SerializedName("rating")
                var rating: EvaluationType = EvaluationType.NONE,
                @SerializedName("child_name")
                var child_name: String? = null,
                @SerializedName("child_birth")
                var child_birth: String? = null,
                @SerializedName("child_sex")
                var child_sex: String? = null,
                @SerializedName("child_character")
                var child_character: Int = 0,
                @SerializedName("preferred_categories")
                var preferred_categories: ArrayList<PreferredCategoriesBean>? = null
        ): Serializable {

            enum class EvaluationType (val value:String){
                BEST("BEST"),
                GOOD("GOOD"),
                BAD("BAD"),
                NONE("NONE");

                companion object {
                    /**
                     * Linear scan comparing each constant's value with ==, so the match is
                     * case-sensitive and null never matches. For example, "GOOD" gives GOOD, while
                     * "good" or null gives null.
                     */
                    fun getType(s: String?) : EvaluationType?{
                        for(type in EvaluationType.values()){
                            if (type.value == s)
                                return type
                        }
                        return null
                    }
                }
            }

            /**
             * A single preferred category, identified by its key with a display name.
             */
            data class PreferredCategoriesBean(
                    @SerializedName("pk")
                    var pk: Int = 0,
                    @SerializedName("category_name")
                    var category_name: String? = null
            ) : Serializable
        }
    }
}
