/*
 * Hands a list of question-and-answer items unchanged to HomeHealthAdapter, which does all the
 * inflating and binding; this class adds no behaviour of its own.
 */
package com.brimerel.memory.Adapter;

import android.content.Context;

import com.brimerel.memory.Adapter.home.HomeHealthAdapter;
import com.brimerel.memory.Model.HealthAnswerModel;

import java.util.List;

//健康问答适配器：与健康养生共用图片加标题的格子
public class HealthAnswerAdapter extends HomeHealthAdapter {
    public HealthAnswerAdapter(Context context, List<HealthAnswerModel.TngouBean> answerlist) {
        super(context, answerlist);
    }
}
