package com.selritor.study.adapter.process;

import java.io.Serializable;
import java.util.List;

/**
 * One step of a topic's activity process as returned by topic/getStudentActivityList. type: 1
 * paper (questions), 2 question, 3 discussion, 4 vote (voteRule 1 single, 2 multiple choice among
 * votes), 5 table (row x column cells, the first row being the read-only header). studentAnswer
 * is null until the student has answered; a vote answer is the chosen option text(s), joined by
 * ",".
 */
public class BaseProcessItem implements Serializable {
    /**
     * Only the paper and table types have named constants; the other type numbers are listed
     * above.
     */
    public static final int TYPE_PAPER = 1;
    public static final int TYPE_TABLE = 5;

    private int id;
    private int type;
    private String title;
    /**
     * Only meaningful for a vote step, where votes holds the options.
     */
    private int voteRule;
    private List<String> votes;
    /**
     * Null means not yet answered.
     */
    private String studentAnswer;
    private List<Comment> comments;
    private List<PaperQuestionList> paperList;
    /**
     * For a table, row 3 and column 4 describe 12 cells, the first 4 being the header.
     */
    private int row;
    private int column;
    private List<String> tableList;

    public int getId() {
        return id;
    }

    public int getType() {
        return type;
    }

    public String getTitle() {
        return title;
    }

    public int getVoteRule() {
        return voteRule;
    }

    public List<String> getVotes() {
        return votes;
    }

    public String getStudentAnswer() {
        return studentAnswer;
    }

    public List<Comment> getComments() {
        return comments;
    }

    public List<PaperQuestionList> getPaperList() {
        return paperList;
    }

    public int getRow() {
        return row;
    }

    public int getColumn() {
        return column;
    }

    public List<String> getTableList() {
        return tableList;
    }
}
