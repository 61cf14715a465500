/*
 * Mirrors the two-level nesting of the answer. The jokes are reached through
 * getShowapi_res_body().getList().
 */
package com.brimerel.memory.Model;

import java.util.List;

/**
 * The answer of showapi 107-32: the jokes come in showapi_res_body.list.
 */
public class JokeModel {
    private ShowapiResBodyBean showapi_res_body;

    public ShowapiResBodyBean getShowapi_res_body() {
        return showapi_res_body;
    }

    public static class ShowapiResBodyBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * The row type JokeAdapter binds: title fills joke_title and text fills joke_text.
         */
        public static class ListBean {
            private String title;
            private String text;

            public String getTitle() {
                return title;
            }

            public String getText() {
                return text;
            }
        }
    }
}
