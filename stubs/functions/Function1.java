// Stand-in for Kotlin's Function1 under another name.
package functions;

public interface Function1 {
    Object invoke(Object value);
}
