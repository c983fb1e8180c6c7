// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package compat;

public class FetchedFont {
    public int resultCode;
    public android.net.Uri uri;
}
