// Stand-in for Kotlin's CoroutineScope under another name: a plain marker.
package scope;

public interface TaskScope {
}
