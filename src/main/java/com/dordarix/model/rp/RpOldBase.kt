package com.dordarix.model.rp

/** Response of the API's older endpoints (`works`/`errors`). */
class RpOldBase : ResponseOldModel()
