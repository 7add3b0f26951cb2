/*
 * An immutable holder. id and prName are stored but have no getters, so only the five content
 * fields can be read back, each as the raw string from its column.
 */
package model;

/**
 * One PRData row. detail is the headline, title the summary, date the dateline, link the bodyline
 * and source the aboutus column; prName names the entry.
 */
public class PrData {

    private int id;
    /**
     * Read these by the column mapping above, not by their names; for example, title holds the
     * summary.
     */
    private String detail;
    private String title;
    private String date;
    private String link;
    private String source;
    private String prName;

    public PrData(int id, String detail, String title, String date, String link, String source, String prName) {
        this.id = id;
        this.detail = detail;
        this.title = title;
        this.date = date;
        this.link = link;
        this.source = source;
        this.prName = prName;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public String getDate() {
        return date;
    }

    public String getLink() {
        return link;
    }

    public String getSource() {
        return source;
    }
}
