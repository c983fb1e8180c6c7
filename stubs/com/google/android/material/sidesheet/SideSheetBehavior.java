// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package com.google.android.material.sidesheet;

public class SideSheetBehavior {
    public drag.DragHelper i;
    public int h;

    public void w(int state) {
    }
}
