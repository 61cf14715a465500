/*
 * Holds the tngou array of cook items, each with an id, a name and an img path. For the food
 * subclass, FoundChoiceAdapter shows the name, builds the image url as the image host plus img,
 * and sends the id to the detail screen.
 */
package com.brimerel.memory.Model;

import java.util.List;

/**
 * A page of api/cook/list. HealthFoodModel and HealthBookModel share its item fields.
 */
public class HealthCookModel {
    private List<TngouBean> tngou;

    public List<TngouBean> getTngou() {
        return tngou;
    }

    public static class TngouBean {
        private int id;
        private String name;
        private String img;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getImg() {
            return img;
        }
    }
}
