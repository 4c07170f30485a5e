/*
 * Binds each Info item to an item_layout_packet row: the item goes into the binding's data
 * variable, and Picasso loads its thumbnail URL into imagePacket.
 */
package com.lm.zk.adapter;

import android.content.Context;

import com.lm.zk.R;
import com.lm.zk.base.BaseDataBoundAdapter;
import com.lm.zk.databinding.ItemLayoutPacketBinding;
import com.lm.zk.model.Info;
import com.squareup.picasso.Picasso;

/**
 * 首页数据的适配器
 */
public class HomeDataAdapter extends BaseDataBoundAdapter<Info, ItemLayoutPacketBinding>{

    private Context context;

    public HomeDataAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemLayoutId(int position) {
        return R.layout.item_layout_packet;
    }

    @Override
    protected void convert(ItemLayoutPacketBinding binding, Info item) {
        binding.setData(item);
        // The launcher icon shows while the image loads, and img_01 shows if loading fails;
        // context is the one passed to the constructor.
        Picasso.with(context).load(item.getThumbnail_pic_s()).placeholder(R.mipmap.ic_launcher).error(R.mipmap.img_01).into(binding.imagePacket);
    }
}
