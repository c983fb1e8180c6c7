// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package appcompat;

public interface CompatDelegate {
    void onBackPressed();
}
