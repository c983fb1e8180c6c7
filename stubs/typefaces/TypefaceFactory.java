// Library internal that nothing in this program constructs (a branch outside its jobs): a plain shell.
package typefaces;

public class TypefaceFactory {
    public static final TypefaceFactory impl = new TypefaceFactory();

    public android.graphics.Typeface createFromFonts(android.content.Context context, compat.FetchedFont[] fonts, int style) {
        return null;
    }
}
