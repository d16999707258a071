/*
 * A generic RecyclerView adapter for lists where every row uses one layout. It inflates that
 * layout into a BaseViewHolder. On each bind it calls the subclass's findView and then bindData
 * with the item at that position. Subclasses supply only those two hooks. The list and the click
 * listener are public fields that subclasses share, and setData replaces the whole list and
 * redraws every row.
 */
package com.lantenix.base;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Description:适配器基类
 */

public abstract class SingleBaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> {

    public Context context;
    /**
     * Starts as an empty list, so an adapter built without data shows zero rows until setData is
     * called.
     */
    public List<T> dataList = new ArrayList<>();
    private int layoutId;


    /**
     * Item 单击、长按事件监听
     */
    public OnItemClickListener onItemClickListener;

    public SingleBaseAdapter(Context context, int layoutId) {
        this.context = context;
        this.layoutId = layoutId;
    }

    public SingleBaseAdapter(Context context, int layoutId, List<T> dataList) {
        this.context = context;
        this.layoutId = layoutId;
        this.dataList = dataList;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setData(List<T> dataList) {
        this.dataList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing parent with attachToRoot false lets the row take its layout params from the
        // parent without being added to it here.
        View viewhold = LayoutInflater.from(context).inflate(layoutId, parent, false);
        return new BaseViewHolder(viewhold);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {
        //  初始化所有控件
        findView(holder);
        //  绑定数据，在各自子类分别完成
        bindData(holder, position, dataList.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so setData(null) empties the view instead of failing on
        // size().
        return dataList == null ? 0 : dataList.size();
    }

    protected abstract void findView(BaseViewHolder holder);

    protected abstract void bindData(BaseViewHolder holder, int position, T bean);


}
