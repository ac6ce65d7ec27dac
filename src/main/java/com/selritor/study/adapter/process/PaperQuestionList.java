package com.selritor.study.adapter.process;

import java.io.Serializable;
import java.util.List;

/**
 * One question of a paper step. type: 1 single choice, 2 multiple choice, 3 fill in, 4 short
 * answer (ProcessPaperAdapter uses type - 1 as its view type). studentAnswer is null until the
 * student has submitted the paper; a multiple-choice answer is the option texts joined by ",".
 */
public class PaperQuestionList implements Serializable {
    private int id;
    /**
     * Starts at 1; the adapter's view type is type - 1, so 1 to 4 map to 0 to 3.
     */
    private int type;
    private String title;
    private List<PaperQuestion> options;
    /**
     * Null until the paper has been submitted.
     */
    private String studentAnswer;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public List<PaperQuestion> getOptions() {
        return options;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }
}
