/*
 * Hands the encyclopedia item list unchanged to HomeHealthAdapter, which inflates and binds every
 * grid cell; nothing here changes that behaviour.
 */
package com.brimerel.memory.Adapter.info;

import android.content.Context;

import com.brimerel.memory.Adapter.home.HomeHealthAdapter;
import com.brimerel.memory.Model.HealthKnowModel;

import java.util.List;

//健康百科网格适配器：与四季养生共用图片加标题的格子
public class HealthInfoFoodAdapter extends HomeHealthAdapter {
    public HealthInfoFoodAdapter(Context context, List<HealthKnowModel.TngouBean> foodlist) {
        super(context, foodlist);
    }
}
