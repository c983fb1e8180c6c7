// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package com.google.android.material.datepicker;

public class k_2 {
    public void D() {
    }
}
