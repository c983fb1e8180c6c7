// Stand-in for Kotlin's Continuation under another name: a plain marker.
package coroutines;

public interface Resumable {
}
