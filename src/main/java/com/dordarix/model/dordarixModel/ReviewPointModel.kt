/*
 * Holds required text and photo strings, with image and mobilepolicy optional.
 */
package com.dordarix.model.dordarixModel

data class ReviewPointModel (val text:String,
                    val photo:String,
                    val image:String?,
                    val mobilepolicy:String?)
