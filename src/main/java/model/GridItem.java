/*
 * An immutable pair set once in the constructor, which keeps each id tied to its shown name.
 */
package model;

/**
 * One entry of a data set's grid: the word id and its name.
 */
public class GridItem {

    private int id;
    private String name;

    public GridItem(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
