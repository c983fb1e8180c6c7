// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package tracing;

public class TraceSections {
    public static void begin(String name) {
    }

    public static void end() {
    }
}
