/*
 * Holds the views and colors for one payment history row, bound through ButterKnife in the
 * constructor. It also holds the wallet entry, the wrapper and the click listener that the adapter
 * assigns on each bind.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindColor;
import butterknife.BindView;
import butterknife.ButterKnife;

import com.dorlato.yolo.R;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.model.WalletHistoryWrapper;

public class PaymentHistoryHolder extends RecyclerView.ViewHolder {
  /**
   * The view bindings are optional, so a layout that lacks one of these ids leaves that field
   * null.
   */
  @BindView(R.id.textViewTitle) @Nullable AppCompatTextView textViewTitle;
  @BindView(R.id.textViewDateTime) @Nullable AppCompatTextView textViewDateTime;
  @BindView(R.id.textViewPrice) @Nullable AppCompatTextView textViewPrice;
  @BindColor(R.color.textGreen) int green;
  @BindColor(R.color.textHint) int textHint;
  @BindColor(R.color.red) int red;
  WalletHistory addWallet;
  WalletHistoryWrapper walletHistoryWrapper;

  PaymentHistoryAdapter.PaymentHistoryAdapterInterFace paymentHistoryAdapterInterFace;
  public PaymentHistoryHolder(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
