/*
 * Passes the health-knowledge list unchanged up through HealthAnswerAdapter to HomeHealthAdapter,
 * so it draws exactly the cells those classes draw.
 */
package com.brimerel.memory.Adapter.home;

import android.content.Context;

import com.brimerel.memory.Adapter.HealthAnswerAdapter;
import com.brimerel.memory.Model.HealthAnswerModel;

import java.util.List;

//健康常识适配器：与首页问答共用格子
public class HomeCommentAdapter extends HealthAnswerAdapter {
    public HomeCommentAdapter(Context context, List<HealthAnswerModel.TngouBean> commentlist) {
        super(context, commentlist);
    }
}
