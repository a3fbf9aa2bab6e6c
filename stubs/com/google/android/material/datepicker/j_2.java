// Stands in for Material's date picker: its input mode o0 is 1 (calendar) or 2 (text), set by L.
package com.google.android.material.datepicker;

public final class j_2 {
    public int o0 = 1;

    public void L(int inputMode) {
        o0 = inputMode;
    }
}
