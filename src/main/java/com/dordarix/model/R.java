package com.dordarix.model;

public final class R {

    private R() {
    }
}
