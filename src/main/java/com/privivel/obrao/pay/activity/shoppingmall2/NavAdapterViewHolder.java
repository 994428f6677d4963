/*
 * Binds one menu item for a transformerslayout holder, showing its MENU_NAME as text and loading
 * its TYPE_IMG into the icon with Glide.
 */
package com.privivel.obrao.pay.activity.shoppingmall2;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.privivel.obrao.pay.R;
import com.privivel.obrao.pay.entity.ShoppingCenterItemBean;
import com.zaaach.transformerslayout.holder.Holder;

import java.util.List;

public class NavAdapterViewHolder extends Holder<ShoppingCenterItemBean.VarList> {
    private ImageView icon;
    private TextView text;

    public NavAdapterViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    @Override
    protected void initView(View itemView) {
        // onBind relies on these two views having been looked up here first.
        icon = itemView.findViewById(R.id.iv_menu_icon);
        text = itemView.findViewById(R.id.tv_menu_text);
    }

    @Override
    public void onBind(Context context, List<ShoppingCenterItemBean.VarList> data, @Nullable ShoppingCenterItemBean.VarList item, int position) {
        // A null item leaves the cell's previous text and icon unchanged.
        if (item == null) return;
        text.setText(item.getMENU_NAME());
        // The image is decoded as a bitmap and scaled with fitCenter, its original and transformed
        // data are cached on disk, and the selector drawable shows until it loads.
        Glide.with(context).asBitmap().fitCenter().diskCacheStrategy(DiskCacheStrategy.ALL)
                .placeholder(R.drawable.selector_go_to_set_up)
                .load(item.getTYPE_IMG()).into(icon);
    }
}
