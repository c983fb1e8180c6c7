// Stand-in for Kotlin's Ref.ObjectRef under another name.
package runtime;

public final class ValueHolder {
    public Object value;
}
