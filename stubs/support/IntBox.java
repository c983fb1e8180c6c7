// Stand-in for Kotlin's Ref.IntRef under another name.
package support;

public final class IntBox {
    public int value;
}
