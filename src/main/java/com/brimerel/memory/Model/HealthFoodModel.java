/*
 * Holds the tngou array; each item keeps the id, name and img of HealthCookModel.TngouBean and
 * adds nothing.
 */
package com.brimerel.memory.Model;

import java.util.List;

/**
 * A page of api/food/list.
 */
public class HealthFoodModel {
    private List<TngouBean> tngou;

    public List<TngouBean> getTngou() {
        return tngou;
    }

    public static class TngouBean extends HealthCookModel.TngouBean {
    }
}
