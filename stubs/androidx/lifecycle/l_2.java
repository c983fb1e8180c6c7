// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE, ON_STOP
}
