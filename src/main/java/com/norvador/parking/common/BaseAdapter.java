/*
 * Base for RecyclerView adapters: holds a LayoutInflater built once from the given context and
 * makes subclasses accept a new list of rUser items through notifyDataSetChanged(List).
 */
package com.norvador.parking.common;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;

import com.norvador.parking.util.bean.rUser;

import java.util.List;

/**
 * RecyclerView 适配器基类：提供 LayoutInflater，数据由子类在 notifyDataSetChanged(List) 中接收。
 */
public abstract class BaseAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    private final LayoutInflater inflater;

    public BaseAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }

    protected LayoutInflater getInflater() {
        return inflater;
    }

    /**
     * Overloads the no-argument notify method; each subclass decides how to store the list and
     * refresh.
     */
    public abstract void notifyDataSetChanged(List<rUser> dataList);
}
