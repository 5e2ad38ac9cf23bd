/*
 * Feeds the home banner carousel: each page is a full-size ImageView loaded through Glide with
 * rounded corners and a local thumbnail while loading. A tap acts on the banner's jump type:
 * "link" opens WebDetailActivity with jump_content as the URL, "product" launches a WeChat mini
 * program at the jump_content path, and any other type does nothing. updateData swaps the banner
 * list contents in place and refreshes all pages.
 */
package com.solradex.aik.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.solradex.aik.R;
import com.solradex.aik.bean.HomeBean;
import com.solradex.aik.ui.activitys.WebDetailActivity;
import com.youth.banner.adapter.BannerAdapter;

import java.util.List;

public class ImageAdapter extends BannerAdapter<HomeBean.BannersBean, ImageAdapter.ImageHolder> {
    private Context context;

    public ImageAdapter(List<HomeBean.BannersBean> mDatas, Context context) {
        super(mDatas);
        this.context = context;
    }

    //更新数据
    public void updateData(List<HomeBean.BannersBean> data) {
        // If data is the very list the adapter holds, clear empties it before addAll, leaving the
        // banner empty.
        mDatas.clear();
        mDatas.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public ImageHolder onCreateHolder(ViewGroup parent, int viewType) {
        ImageView imageView = new ImageView(parent.getContext());
        // Pages fill the banner, and FIT_XY stretches the image to that size without keeping its
        // aspect ratio.
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        return new ImageHolder(imageView);
    }

    @Override
    public void onBindView(ImageHolder holder, HomeBean.BannersBean data, int position, int size) {

        holder.imageView.setOnClickListener(view -> {
            // The jump type must be non-null, since equals is called on it directly.
            if (data.getJump_type().equals("link")){
                Intent intent = new Intent(context, WebDetailActivity.class);
                intent.putExtra("url", data.getJump_content());
                context.startActivity(intent);
            }else  if (data.getJump_type().equals("product")){
                // 通过 WXAPIFactory 工厂，获取 IWXAPI 的实例
                IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
                // A new API instance and request are created on each tap; the request goes to the
                // WeChat app through sendReq.
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
                req.path = data.getJump_content(); // 拉起小程序页面的可带参路径，不填默认拉起小程序首页
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE; // 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }

        });

        // Loading is tied to the item view's lifecycle; bg_home1 shows as the thumbnail until the
        // remote image arrives, and both get 30 px rounded corners.
        Glide.with(holder.itemView)
                .load(data.getImage_url())
                .thumbnail(Glide.with(holder.itemView).load(R.drawable.bg_home1))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                .into(holder.imageView);


    }

    /**
     * The item root created in onCreateHolder is itself the ImageView, so the cast in the
     * constructor holds only for views made there.
     */
    public class ImageHolder extends RecyclerView.ViewHolder {
        public ImageView imageView;

        public ImageHolder(@NonNull View view) {
            super(view);
            this.imageView = (ImageView) view;
        }
    }
}
