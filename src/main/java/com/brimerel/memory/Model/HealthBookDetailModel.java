package com.brimerel.memory.Model;

/**
 * One entry of api/book/show; time is in epoch milliseconds.
 */
public class HealthBookDetailModel {
    private String name;
    private String summary;
    private String img;
    private long time;

    public String getName() {
        return name;
    }

    public String getSummary() {
        return summary;
    }

    public String getImg() {
        return img;
    }

    public long getTime() {
        return time;
    }
}
