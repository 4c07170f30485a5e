/*
 * Drives a RecyclerView from a list of items with data binding. The layout id a subclass gives for
 * a position doubles as the view type, and onCreateViewHolder inflates that layout into a binding
 * kept by the holder. onBindViewHolder passes the binding and item to convert and then runs the
 * pending bindings. The inflated layout must map to a binding of type B.
 */
package com.lm.zk.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView适配器基类：每项由getItemLayoutId的布局绑定，convert填充数据
 */
public abstract class BaseDataBoundAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BaseDataBoundAdapter.BindingHolder<B>> {
    private List<T> mDatas = new ArrayList<>();
    private OnItemClickListener mOnItemClickListener;

    public interface OnItemClickListener {
        void onItemClick(ViewGroup parent, View childView, int position);
    }

    public static class BindingHolder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        BindingHolder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public abstract int getItemLayoutId(int position);

    protected abstract void convert(B binding, T item);

    /**
     * Keeps the given list itself, without copying, and redraws every row. The list must not be
     * null, because getItemCount reads its size.
     */
    public void setDatas(List<T> datas) {
        mDatas = datas;
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return getItemLayoutId(position);
    }

    @Override
    public BindingHolder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        B binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), viewType, parent, false);
        BindingHolder<B> holder = new BindingHolder<>(binding);
        // The position is read when the click happens rather than when the holder is made, because
        // a recycled holder shows different items over time; it is RecyclerView.NO_POSITION (-1)
        // while the row is being removed.
        binding.getRoot().setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(parent, v, holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder<B> holder, int position) {
        // executePendingBindings applies what convert set right away, so the row is correct before
        // it is drawn rather than one frame later.
        convert(holder.binding, mDatas.get(position));
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
