package com.brimerel.memory.Model;

/**
 * One WeChat pick of weixin/query; firstImg is a whole image url.
 */
public class ListBean {
    private String title;
    private String source;
    private String firstImg;
    private String url;

    public String getTitle() {
        return title;
    }

    public String getSource() {
        return source;
    }

    public String getFirstImg() {
        return firstImg;
    }

    public String getUrl() {
        return url;
    }
}
