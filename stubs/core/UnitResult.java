// Stand-in for Kotlin's Unit under another name.
package core;

public enum UnitResult {
    INSTANCE
}
