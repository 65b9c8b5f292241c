package app.scan;

/**
 * Tells a screen that an app of a list was checked or unchecked (or removed: checked false).
 */
public interface ClickListener {

    void onItemChecked(String packageName, boolean checked);
}
