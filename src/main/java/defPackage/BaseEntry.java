/*
 * Defaults for list entries: no title, no subtitle and not clickable; subclasses override what
 * they need.
 */
package defPackage;

public abstract class BaseEntry {

    public String getTitle() {
        return null;
    }

    public String getSubtitle() {
        return null;
    }

    public boolean isClickable() {
        return false;
    }

}
