package com.brimerel.memory.Model;

/**
 * One entry of api/cook/show: the list item's fields plus the page url.
 */
public class HealthCookDetailModel extends HealthCookModel.TngouBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
