// Stand-in for Kotlin's Function2 under another name.
package functions;

public interface Function2 {
    Object invoke(Object first, Object second);
}
