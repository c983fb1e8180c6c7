// Stand-in for Kotlin's Function2 under another name.
package functions;

public interface BinaryFunction {
    Object invoke(Object first, Object second);
}
