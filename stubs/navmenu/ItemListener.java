// Stand-in for the navigation view's item-selected listener under another name.
package navmenu;

public interface ItemListener extends app.listeners.ActivityViewsCallback {
}
