// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package app.text;

public class FontCallback {
    public FontCallback(int kind, Object owner) {
    }
}
