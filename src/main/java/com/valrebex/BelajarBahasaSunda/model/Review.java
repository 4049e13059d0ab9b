/*
 * Immutable record of one played question that a review can show. It keeps the text, the optional
 * image and audio paths and the option list as they were, plus rightAns and wrongAns so the choice
 * can be marked. Nothing here checks that the answers are among the options.
 */
package com.valrebex.BelajarBahasaSunda.model;

import java.util.ArrayList;

/**
 * One played question kept for the review: the right answer and the answer given (empty when it
 * was right or the time ran out).
 */
public class Review {
    public final int queId;
    public final String question;
    public final String rightAns;
    public final String wrongAns;
    public final String question_image;
    public final String question_audio;
    /**
     * This is the same list object the caller passed in, not a copy, so a later change to that
     * list also changes this review.
     */
    public final ArrayList<String> optionList;

    public Review(int queId, String question, String rightAns, String wrongAns, String question_image,
                  String question_audio, ArrayList<String> optionList) {
        this.queId = queId;
        this.question = question;
        this.rightAns = rightAns;
        this.wrongAns = wrongAns;
        this.question_image = question_image;
        this.question_audio = question_audio;
        this.optionList = optionList;
    }

    public int getQueId() {
        return queId;
    }

    public String getQuestion() {
        return question;
    }

    public String getRightAns() {
        return rightAns;
    }

    public String getWrongAns() {
        return wrongAns;
    }

    public String getQuestion_image() {
        return question_image;
    }

    public String getQuestion_audio() {
        return question_audio;
    }

    public ArrayList<String> getOptionList() {
        return optionList;
    }
}
