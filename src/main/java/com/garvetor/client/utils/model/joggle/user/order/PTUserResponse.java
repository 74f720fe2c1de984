/*
 * One group-buy member: an avatar image string and a leader flag, also a string, so it is matched
 * by string equality, not numerically.
 */
package com.garvetor.client.utils.model.joggle.user.order;

import java.io.Serializable;

/** 团员 */
public class PTUserResponse implements Serializable {

    private String image;
    /** 0团长 */
    private String isleader;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIsleader() {
        return isleader;
    }

    public void setIsleader(String isleader) {
        this.isleader = isleader;
    }
}
