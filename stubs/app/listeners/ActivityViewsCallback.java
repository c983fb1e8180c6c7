// Stand-in for the navigation view's item-selected listener type: a marker for the views the
// menu callback reads.
package app.listeners;

public interface ActivityViewsCallback {
}
