package com.dordarix.base;

public final class R {
  private R() {}
}
