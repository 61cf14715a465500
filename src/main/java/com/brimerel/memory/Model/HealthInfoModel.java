/*
 * Holds the tngou array of info items, each with an id, a title, a description and an img path.
 * The item class is the base of the know and answer items, and of HealthInfoDetailModel, which
 * adds the page url.
 */
package com.brimerel.memory.Model;

import java.util.List;

/**
 * A page of api/info/list. HealthKnowModel and HealthAnswerModel share its item fields.
 */
public class HealthInfoModel {
    private List<TngouBean> tngou;

    public List<TngouBean> getTngou() {
        return tngou;
    }

    public static class TngouBean {
        private int id;
        private String title;
        private String description;
        private String img;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImg() {
            return img;
        }
    }
}
