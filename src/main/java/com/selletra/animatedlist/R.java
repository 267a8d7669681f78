package com.selletra.animatedlist;

public final class R {
  private R() {
  }
}
