package com.brimerel.memory.Model;

import java.util.List;

/**
 * A page of api/book/list; unlike the other lists its items come under "list".
 */
public class HealthBookModel {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean extends HealthCookModel.TngouBean {
    }
}
