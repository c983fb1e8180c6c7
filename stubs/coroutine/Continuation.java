// Stand-in for Kotlin's Continuation under another name; it is a Kotlin continuation.
package coroutine;

public interface Continuation extends kotlin.coroutines.Continuation<Object> {
}
