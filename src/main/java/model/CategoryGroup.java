/*
 * Holds a category's id, name and removed flag together with an untyped item list. Only the name
 * can be read back, and items stays null until setItems is called.
 */
package model;

import java.util.ArrayList;

/**
 * A favourites category (Category row) with the terms kept in it.
 */
public class CategoryGroup {

    private int catId;
    private String categoryName;
    private int catRemoved;
    private ArrayList items;

    public CategoryGroup(int catId, String categoryName, int catRemoved) {
        this.catId = catId;
        this.categoryName = categoryName;
        this.catRemoved = catRemoved;
    }

    public void setItems(ArrayList items) {
        this.items = items;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
