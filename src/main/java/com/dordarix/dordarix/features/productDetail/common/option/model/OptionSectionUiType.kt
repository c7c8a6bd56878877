package com.dordarix.dordarix.features.productDetail.common.option.model

/** How a section of the option sheet is drawn: a ticket with its options, or a class date to pick. */
enum class OptionSectionUiType { TICKET, CLASS_DATE }
