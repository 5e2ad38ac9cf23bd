/*
 * Binds home-screen product rows: an optional section title, name, tag, description, current and
 * original price, and a rounded cover image. Tapping the row's btn view opens ProductActivity with
 * the whole product bean as the "commondity_data" extra.
 */
package com.solradex.aik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solradex.aik.R;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.ui.activitys.ProductActivity;

import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

public class HomeAdapter extends BaseQuickAdapter<HomeBean.ProductsBean, BaseViewHolder> {

    private Context context;

    public HomeAdapter(int layoutResId, @Nullable List<HomeBean.ProductsBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeBean.ProductsBean bean) {
        TextView titile = helper.getView(R.id.tv_title);
        // The title is set even when hidden, so only isShowTitle controls whether a row starts a
        // section.
        if (bean.isShowTitle()) {
            titile.setVisibility(View.VISIBLE);
        } else {
            titile.setVisibility(View.GONE);
        }
        titile.setText(bean.getTitleName());

        TextView name = helper.getView(R.id.tv_name);
        TextView tv_tag = helper.getView(R.id.tv_tag);
        TextView tv_description = helper.getView(R.id.tv_description);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_original_price = helper.getView(R.id.tv_original_price);
        ImageView imageView = helper.getView(R.id.iv);
        TextView btn = helper.getView(R.id.iv_button);


        tv_price.setText(String.valueOf(bean.getPrice()));
        name.setText(bean.getName());
        tv_tag.setText(bean.getTag());
        tv_description.setText(bean.getDescription());
        // This replaces the bare price set just above; a price of 99 is shown as "￥99", and the
        // original price gets the "原价￥" prefix.
        tv_price.setText("￥" + bean.getPrice());
        tv_original_price.setText("原价￥" + bean.getOriginal_price());
        // Corner radius 30 and margin 5 are applied to all corners by the transformation, in
        // pixels.
        Glide.with(context).load(bean.getList_image()).apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(30, 5, RoundedCornersTransformation.CornerType.ALL))).into(imageView);
        // The whole bean is passed as an extra, so it must be Serializable or Parcelable for this
        // putExtra call to compile.
        helper.getView(R.id.btn).setOnClickListener(view ->{
            Intent intent1 = new Intent(context, ProductActivity.class);
            intent1.putExtra("commondity_data",bean);
            context.startActivity(intent1);
        });


    }

}
