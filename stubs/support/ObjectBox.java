// Stand-in for Kotlin's Ref.ObjectRef under another name.
package support;

public final class ObjectBox {
    public Object value;
}
