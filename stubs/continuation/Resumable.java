// Stand-in for Kotlin's Continuation under another name: a plain marker.
package continuation;

public interface Resumable {
}
