// Stands in for Fresco's native code initializer: it loads the pipeline's native library, which this machine
// doesn't have, so the caller falls back to its own loader.
package com.facebook.imagepipeline.nativecode;

import android.content.Context;

import nativeloader.InitGuard;

public final class NativeCodeInitializer {
    public static void init(Context context) {
        System.loadLibrary("imagepipeline");
        InitGuard.init(context);
    }
}
