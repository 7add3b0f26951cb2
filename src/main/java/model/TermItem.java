/*
 * An immutable holder of one words row. The two-argument constructor suits lists that need only id
 * and term; it leaves meaning, quote and author null.
 */
package model;

/**
 * One row of the words table as the lists show it: the word id with its term, meaning, free flag,
 * and quote and author for quotes.
 */
public class TermItem {

    private int wordId;
    private String term;
    private String meaning;
    private int freeFlag;
    private String quote;
    private String author;

    /**
     * This form leaves freeFlag at 0, so getFreeFlag reports the term as premium. Use the full
     * form wherever the free flag matters.
     */
    public TermItem(int wordId, String term) {
        this.wordId = wordId;
        this.term = term;
    }

    public TermItem(int wordId, String term, String meaning, int freeFlag, String quote, String author) {
        this(wordId, term);
        this.meaning = meaning;
        this.freeFlag = freeFlag;
        this.quote = quote;
        this.author = author;
    }

    public int getWordId() {
        return wordId;
    }

    public String getTerm() {
        return term;
    }

    public String getMeaning() {
        return meaning;
    }

    /** 1 when the term is free, otherwise premium. */
    public int getFreeFlag() {
        return freeFlag;
    }

    public String getQuote() {
        return quote;
    }

    public String getAuthor() {
        return author;
    }
}
