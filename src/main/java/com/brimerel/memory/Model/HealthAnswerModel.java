/*
 * Holds the tngou array of the answer; each item reuses the id, title, description and img fields
 * of HealthInfoModel.TngouBean.
 */
package com.brimerel.memory.Model;

import java.util.List;

/**
 * A page of api/ask/list.
 */
public class HealthAnswerModel {
    private List<TngouBean> tngou;

    public List<TngouBean> getTngou() {
        return tngou;
    }

    public static class TngouBean extends HealthInfoModel.TngouBean {
    }
}
