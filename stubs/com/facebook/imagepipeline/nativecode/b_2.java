// Stands in for the Play tasks helper that makes a task already finished with a result.
package com.facebook.imagepipeline.nativecode;

import M2.l_2;

public final class b_2 {
    public static l_2 o(Object result) {
        l_2 task = new l_2();
        task.g(result);
        return task;
    }
}
