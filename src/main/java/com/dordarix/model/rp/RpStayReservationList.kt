package com.dordarix.model.rp

class RpStayReservationList : RpBase()
