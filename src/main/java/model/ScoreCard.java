/*
 * An immutable holder of all thirteen ScoreCard columns: attempt counts, totals, weight,
 * percentage, quiz type and growth. Only id has a getter, so the other values are stored but
 * cannot be read back through this class.
 */
package model;

/**
 * One quiz result (ScoreCard row).
 */
public class ScoreCard {

    private int id;
    private String quizDate;
    private int firstAttempt;
    private int secondAttempt;
    private int thirdAttempt;
    private int wrongAttempt;
    private int rightAttempt;
    private int totalQues;
    /**
     * Both doubles are kept as given; nothing here computes percentage from the counts.
     */
    private double weight;
    private double percentage;
    private int quizType;
    /**
     * growth is text and positiveGrowth is an int; nothing here ties the two together.
     */
    private String growth;
    private int positiveGrowth;

    public ScoreCard(int id, String quizDate, int firstAttempt, int secondAttempt, int thirdAttempt, int wrongAttempt,
                     int rightAttempt, int totalQues, double weight, double percentage, int quizType, String growth,
                     int positiveGrowth) {
        this.id = id;
        this.quizDate = quizDate;
        this.firstAttempt = firstAttempt;
        this.secondAttempt = secondAttempt;
        this.thirdAttempt = thirdAttempt;
        this.wrongAttempt = wrongAttempt;
        this.rightAttempt = rightAttempt;
        this.totalQues = totalQues;
        this.weight = weight;
        this.percentage = percentage;
        this.quizType = quizType;
        this.growth = growth;
        this.positiveGrowth = positiveGrowth;
    }

    /** The id that updateScoreGrowth takes. */
    public int getId() {
        return id;
    }
}
