/*
 * Holds fields for both row shapes; each constructor fills only its own fields and leaves the rest
 * at 0 or null.
 */
package model;

import java.util.ArrayList;

/**
 * Either a Category row with its words, or one CatWords row (category id and word id).
 */
public class CategoryWords {

    private int catId;
    private String catName;
    private String catDesc;
    private int catRemoved;
    private int wordId;
    private ArrayList words;

    public CategoryWords(int catId, String catName, String catDesc, int catRemoved) {
        this.catId = catId;
        this.catName = catName;
        this.catDesc = catDesc;
        this.catRemoved = catRemoved;
    }

    /**
     * In row form, catName, catDesc and words stay null and catRemoved stays 0, so getCatRemoved
     * reads as a category the user did not make.
     */
    public CategoryWords(int catId, int wordId) {
        this.catId = catId;
        this.wordId = wordId;
    }

    /**
     * words is a raw ArrayList with no element type, so callers must cast each element.
     */
    public void setWords(ArrayList words) {
        this.words = words;
    }

    public ArrayList getWords() {
        return words;
    }

    /** 1 for a category the user made, which may be removed. */
    public int getCatRemoved() {
        return catRemoved;
    }

    public int getCatId() {
        return catId;
    }

    public int getWordId() {
        return wordId;
    }
}
