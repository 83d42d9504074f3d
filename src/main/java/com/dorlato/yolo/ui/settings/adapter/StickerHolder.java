/*
 * Holds the views of one sticker row plus the callback and entity that the adapter assigns on each
 * bind, and turns taps on the buy button and the image into calls on that callback.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.StickerEntity;

public class StickerHolder extends RecyclerView.ViewHolder {

	@BindView(R.id.imageViewPost)
	AppCompatImageView imageViewPost;
	@BindView(R.id.buttonbuy)
	View buttonbuy;
	@BindView(R.id.textViewPrice)
	AppCompatTextView textViewPrice;
	@BindView(R.id.imageViewProcessing)
	AppCompatImageView imageViewProcessing;
	@BindView(R.id.textViewProcessing)
	AppCompatTextView textViewProcessing;
	StickerAdapter.StickerAdapterInterface stickerAdapterInterface;
	StickerEntity stickerEntity;

	public StickerHolder(View itemView) {
		super(itemView);
		ButterKnife.bind(this, itemView);
	}

	/**
	 * stickerAdapterInterface and stickerEntity must already have been set by onBindViewHolder
	 * when a tap arrives.
	 */
	@OnClick(R.id.buttonbuy)
	public void onLCickBuy(){
		stickerAdapterInterface.onClickBuy(stickerEntity);
	}

	@OnClick(R.id.imageViewPost)
	public void oncClickSend(){
		// A bought or free sticker is sent and its code set to "0" before the retry check. So with
		// isBuy "2" and price "0" only send runs, and with isBuy "2" and price "3" only retry
		// runs.
		if (stickerEntity.getIsBuy().equalsIgnoreCase("1") || Double.parseDouble(stickerEntity.getPrice()) == 0){
			stickerAdapterInterface.onClickSend(stickerEntity);
			stickerEntity.setIsBuy("0");
		}
		if (stickerEntity.getIsBuy().equalsIgnoreCase("2")){
			stickerAdapterInterface.onClickRetry(stickerEntity);
		}
	}
}
