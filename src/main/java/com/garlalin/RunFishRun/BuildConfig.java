package com.garlalin.RunFishRun;

public final class BuildConfig {
  public final static boolean DEBUG = false;
}
