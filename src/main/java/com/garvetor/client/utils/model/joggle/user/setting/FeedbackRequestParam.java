/*
 * Request body for user feedback, holding the free-text problem description as a single string.
 */
package com.garvetor.client.utils.model.joggle.user.setting;

import java.io.Serializable;

/** 意见反馈请求参数 */
public class FeedbackRequestParam implements Serializable {

    private String problem;

    public String getProblem() {
        return problem;
    }

    public void setProblem(String problem) {
        this.problem = problem;
    }
}
