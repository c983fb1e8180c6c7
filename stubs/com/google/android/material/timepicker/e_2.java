// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package com.google.android.material.timepicker;

public class e_2 {
    public void m() {
    }
}
