/*
 * Read-only holder for the tngou array, in which each book class has an id and a name. getName is
 * the text HomeBookClassAdapter shows in each row.
 */
package com.brimerel.memory.Model;

import java.util.List;

/**
 * The answer of api/book/classify: every book class.
 */
public class HealthBookClassModel {
    private List<TngouBean> tngou;

    public List<TngouBean> getTngou() {
        return tngou;
    }

    public static class TngouBean {
        private int id;
        private String name;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
