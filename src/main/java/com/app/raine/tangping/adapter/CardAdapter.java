/*
 * Binds a list of best-selling goods to cards, each showing the name, the price text and an image
 * loaded by Glide. The constructor stores the caller's list itself, so the caller changes that
 * list and calls notify on its own.
 */
package com.app.raine.tangping.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.app.raine.tangping.bean.RexiaoGood;
import com.app.raine.tangping.databinding.CardviewJingdongItemBinding;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 热销商品卡片
 */
public class CardAdapter extends RecyclerView.Adapter<CardAdapter.ViewHolder> {

    private final List<RexiaoGood> mGoods;

    public CardAdapter(List<RexiaoGood> goods) {
        this.mGoods = goods;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(CardviewJingdongItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        RexiaoGood good = mGoods.get(position);
        holder.binding.tvTitleHomeItem.setText(good.getSkuName());
        // The price is already a String, so setText shows it as text; an int here would instead be
        // looked up as a resource id.
        holder.binding.tvPriceHomeItem.setText(good.getPrice());
        // Glide ties the request to the image view, so it follows that view's lifecycle, and
        // loading into a reused view replaces that view's earlier request.
        Glide.with(holder.binding.ivHomeItem).load(good.getImageUrl()).into(holder.binding.ivHomeItem);
    }

    @Override
    public int getItemCount() {
        return mGoods.size();
    }

    /**
     * Keeps the inflated binding so each card's views are looked up once, not on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final CardviewJingdongItemBinding binding;

        ViewHolder(CardviewJingdongItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
