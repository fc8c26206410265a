/*
 * Holds four release-related counts as boxed Integers with plain getters and setters. The class is
 * Serializable, so it can be passed or written out as a whole.
 */
package com.caltatro.logistics.entity;

import java.io.Serializable;

public class listCountEntity implements Serializable {

    /**
     * These boxed fields stay null until set, and unboxing a null into an int throws
     * NullPointerException, so callers should check for null before doing arithmetic.
     */
    private Integer releaseTotal;
    private Integer notReleaseCount;
    private Integer releaseCount;
    private Integer overCount;

    public Integer getReleaseTotal() {
        return releaseTotal;
    }

    public void setReleaseTotal(Integer releaseTotal) {
        this.releaseTotal = releaseTotal;
    }

    public Integer getNotReleaseCount() {
        return notReleaseCount;
    }

    public void setNotReleaseCount(Integer notReleaseCount) {
        this.notReleaseCount = notReleaseCount;
    }

    public Integer getReleaseCount() {
        return releaseCount;
    }

    public void setReleaseCount(Integer releaseCount) {
        this.releaseCount = releaseCount;
    }

    public Integer getOverCount() {
        return overCount;
    }

    public void setOverCount(Integer overCount) {
        this.overCount = overCount;
    }
}
