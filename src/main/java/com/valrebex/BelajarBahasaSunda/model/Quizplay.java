/*
 * Immutable holder of one quiz question as the quiz database returns it; QuizBrowseTest expects
 * four options with trueAns among them. The fields are final, but options is the list the caller
 * passed, kept by reference, so a later change to that list shows here.
 */
package com.valrebex.BelajarBahasaSunda.model;

import java.util.ArrayList;

/**
 * One quiz question with its four options, the right answer and optional image and audio paths
 * (empty when the question has none).
 */
public class Quizplay {
    public final int id;
    public final String question;
    public final String trueAns;
    public final String image;
    public final String audio;
    public final ArrayList<String> options;

    public Quizplay(int id, String question, ArrayList<String> options, String trueAns, String image, String audio) {
        this.id = id;
        this.question = question;
        this.options = options;
        this.trueAns = trueAns;
        this.image = image;
        this.audio = audio;
    }

    public int getId() {
        return id;
    }

    public String getQuestion() {
        return question;
    }

    public ArrayList<String> getOptions() {
        return options;
    }

    public String getTrueAns() {
        return trueAns;
    }

    public String getImage() {
        return image;
    }

    public String getAudio() {
        return audio;
    }
}
