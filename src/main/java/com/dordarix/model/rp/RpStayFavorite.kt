package com.dordarix.model.rp

class RpStayFavorite : RpBase()
