package com.brimerel.memory.Model;

/**
 * One entry of api/info/show: the list item's fields plus the page url.
 */
public class HealthInfoDetailModel extends HealthInfoModel.TngouBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
