/*
 * Lists similar-item names as tappable text. A tap opens a search screen chosen by the product
 * flag given at construction, and passes the tapped name as "data" and the flag as "product".
 */
package com.alvenia.b2c.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.joanzapata.android.BaseAdapterHelper;
import com.joanzapata.android.QuickAdapter;
import com.alvenia.b2c.FilterActivity;
import com.alvenia.b2c.R;
import com.alvenia.b2c.bean.SimilarityEntity;
import com.alvenia.b2c.setting.Activity_searchGoods;

public class SimilarityCommodityAdapter extends QuickAdapter<SimilarityEntity> {
    /**
     * "0" routes taps to Activity_searchGoods and "1" to FilterActivity; any other value,
     * including null, makes a tap do nothing.
     */
    private String product;

    public SimilarityCommodityAdapter(Context context, int layoutResId,String product) {
        super(context, layoutResId);
        this.product=product;
    }

    @Override
    protected void convert(BaseAdapterHelper helper, final SimilarityEntity similarityEntity) {
             // Final so the listener can capture it; each bind installs a new listener, so a
             // recycled row opens the name it now shows.
             final String name=similarityEntity.getName();
            helper.setText(R.id.textView,name);
            helper.setOnClickListener(R.id.textView, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if("0".equals(product)) {
                        Intent intent = new Intent(context, Activity_searchGoods.class).putExtra("data", name).putExtra("product",product);
                        context.startActivity(intent);
                    }else if("1".equals(product)){
                        Intent intent = new Intent(context, FilterActivity.class).putExtra("data", name).putExtra("product",product);
                        context.startActivity(intent);
                    }
                }
            });
    }
}
