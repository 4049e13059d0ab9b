/*
 * Holds one bookmarked quiz question as a mutable record: a row id, the id of the question it
 * points to, the question, answer and solution text, and image and audio references. The fields
 * are public, so the getters and setters are only one of two ways to reach the same values.
 */
package com.valrebex.BelajarBahasaSunda.model;

public class Bookmark {
    public int  id, que_id;
    public String question, answer, solution, questionImage, questionAudio;

    public String getAnswer() {
        return answer;
    }

    public int getId() {
        return id;
    }

    public int getQue_id() {
        return que_id;
    }

    public String getQuestion() {
        return question;
    }

    /**
     * The getter and setter names use underscores while the fields are camelCase; both names reach
     * the same field.
     */
    public String getQuestion_audio() {
        return questionAudio;
    }

    public String getQuestion_image() {
        return questionImage;
    }

    public String getSolution() {
        return solution;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setQue_id(int que_id) {
        this.que_id = que_id;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public void setQuestion_audio(String questionAudio) {
        this.questionAudio = questionAudio;
    }

    public void setQuestion_image(String questionImage) {
        this.questionImage = questionImage;
    }

    public void setSolution(String solution) {
        this.solution = solution;
    }
}
