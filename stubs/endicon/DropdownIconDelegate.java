// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package endicon;

public class DropdownIconDelegate {
    public android.widget.AutoCompleteTextView autoComplete;
    public boolean popupShowing;

    public void setChecked(boolean checked) {
    }
}
