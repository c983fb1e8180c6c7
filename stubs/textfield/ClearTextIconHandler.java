// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package textfield;

public class ClearTextIconHandler {
    public android.widget.EditText editText;

    public void refreshIconState() {
    }
}
