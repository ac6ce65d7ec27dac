package com.selritor.study.adapter.process;

import java.io.Serializable;

/**
 * One option of a paper question; its title is the option text, which is also what is sent and
 * stored as the answer.
 */
public class PaperQuestion implements Serializable {
    /**
     * Also the answer text, so it must match exactly what studentAnswer stores.
     */
    private String title;

    public String getTitle() {
        return title;
    }
}
