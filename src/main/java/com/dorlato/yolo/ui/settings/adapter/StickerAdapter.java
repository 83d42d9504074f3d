/*
 * Binds a list of StickerEntity rows. Each row loads the sticker image with Glide and derives the
 * buy button, price label and processing marker from the entity's isBuy code and price string. On
 * every bind the adapter hands the holder its StickerAdapterInterface and the row's entity, and
 * the holder forwards taps to that interface.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.data.entity.StickerEntity;

import java.util.List;

public class StickerAdapter extends AbstractRecycleViewAdapter<StickerEntity, StickerHolder> {

    boolean activeChat;
    /**
     * Callbacks the holder fires for a buy tap, a send tap and a retry tap on a row.
     */
    public interface StickerAdapterInterface {

        void onClickBuy(StickerEntity stickerEntity);

        void onClickSend(StickerEntity stickerEntity);

        void onClickRetry(StickerEntity stickerEntity);

    }

    StickerAdapterInterface stickerAdapterInterface;

    public static StickerAdapter newInstance(List<StickerEntity> list,boolean activeChat,StickerAdapterInterface stickerAdapterInterface) {
        StickerAdapter recentAdapter = new StickerAdapter(list);
        recentAdapter.activeChat = activeChat;
        recentAdapter.stickerAdapterInterface = stickerAdapterInterface;
        return recentAdapter;
    }

    public StickerAdapter(List<StickerEntity> data) {
        super(data);
    }

    @Override
    public StickerHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new StickerHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.stickers_row, viewGroup, false));
    }



    @Override
    public void onBindViewHolder(StickerHolder holder, int i) {
        // Holders are recycled, so the callback and entity are reassigned on each bind, and a tap
        // always uses the entity bound last.
        holder.stickerAdapterInterface = stickerAdapterInterface ;
        StickerEntity stickerEntity = getList().get(i);
        holder.stickerEntity = stickerEntity;
        // After the image loads, buy shows only for isBuy "0" with a positive price: isBuy "0"
        // with price "5" shows it, while price "0" or isBuy "1" hides it.
        Glide.with(holder.itemView.getContext())
                .load(stickerEntity.getStickerImage())
                .into(holder.imageViewPost);
        //buy
        holder.buttonbuy.setVisibility(
                stickerEntity.getIsBuy().equalsIgnoreCase("0") &&
                        Double.parseDouble(stickerEntity.getPrice()) > 0?
                        View.VISIBLE : View.GONE);
        //price or Free
        holder.textViewPrice.setText("P " + stickerEntity.getPrice());
        // A price that parses to exactly zero, such as "0.00", replaces the "P 0.00" label with
        // Free. A price that is not a number makes parseDouble throw NumberFormatException, here
        // and in the buy check above.
        if (Double.parseDouble(stickerEntity.getPrice()) == 0) holder.textViewPrice.setText("Free");

        //retry
        holder.textViewProcessing.setVisibility(stickerEntity.getIsBuy().equalsIgnoreCase("2") ? View.VISIBLE : View.GONE);
        // Code "2" shows both processing views, and any other code hides them again on a recycled
        // row.
        holder.imageViewProcessing.setVisibility(stickerEntity.getIsBuy().equalsIgnoreCase("2") ? View.VISIBLE : View.GONE);

    }

    @Override
    public void onAdded() {

    }

    @Override
    public void onRemoved() {

    }
}
