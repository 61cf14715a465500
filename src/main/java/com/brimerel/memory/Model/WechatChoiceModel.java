package com.brimerel.memory.Model;

import java.util.List;

/**
 * The answer of weixin/query: the picks come in result.list.
 */
public class WechatChoiceModel {
    private ResultBean result;

    public ResultBean getResult() {
        return result;
    }

    public static class ResultBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }
    }
}
