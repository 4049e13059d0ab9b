/*
 * Represents one quiz level and loads its questions. setQuestionGuj asks DBHelper for questions
 * using the category in Constant.categoryId and this level's number and question count, then
 * shuffles them in place; getQuestion returns that list.
 */
package com.valrebex.BelajarBahasaSunda.model;

import com.valrebex.BelajarBahasaSunda.Constant;
import com.valrebex.BelajarBahasaSunda.database.DBHelper;

import java.util.Collections;
import java.util.List;

public class QuizLevel {
    public final int levelNo, noOfQuestion;
    public final DBHelper dbHelper;
    public List questionList;

    public QuizLevel(int levelNo, int noOfQuestion, DBHelper dbHelper) {
        this.levelNo = levelNo;
        this.noOfQuestion = noOfQuestion;
        this.dbHelper = dbHelper;
    }

    public int getLevelNo() {
        return levelNo;
    }

    public int getNoOfQuestion() {
        return noOfQuestion;
    }

    public List<Quizplay> getQuestion() {
        return questionList;
    }

    /**
     * getQuestion returns null until this runs, and each call reloads and reshuffles, so the order
     * differs between calls.
     */
    public void setQuestionGuj() {
        questionList = dbHelper.getQuestionGujSingleCat(Constant.categoryId, getLevelNo(), getNoOfQuestion());
        Collections.shuffle(questionList);
    }
}
