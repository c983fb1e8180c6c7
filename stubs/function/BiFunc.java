// Stand-in for Kotlin's Function2 under another name.
package function;

public interface BiFunc {
    Object invoke(Object first, Object second);
}
