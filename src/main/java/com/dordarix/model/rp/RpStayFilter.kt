/*
 * A response class that declares no fields beyond those of RpBase.
 */
package com.dordarix.model.rp

class RpStayFilter : RpBase()
