/*
 * Menu entry with an id, a title and an icon resource id, set only through the constructor because
 * the class has no setters. getTitle may return null.
 */
package com.torrilin.blackpinksongs.data.data;

public class DataAppMenu extends DataBase {
    private static final String TAG = DataAppMenu.class.getSimpleName();
    protected int id;
    protected String title;
    protected int iconResId;

    public DataAppMenu(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
