// Stand-in for Kotlin's Unit under another name.
package unit;

public enum Unit {
    INSTANCE
}
