package com.dordarix.dordarix.features.productDetail.screen.container.stay.common.state

/** A one-off effect of the stay detail for its screen. */
interface StayProductDetailSideEffect
