// Stand-in for Kotlin's Function0 under another name.
package function;

public interface Func0 {
    Object invoke();
}
