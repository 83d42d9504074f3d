/*
 * Renders a wallet payment history list in which each wrapper entry is either a date header row or
 * a transaction row, chosen by the wrapper's own viewType. getItemViewType passes that value to
 * onCreateViewHolder, which inflates the matching layout. onBindViewHolder then fills the holder
 * from the same wrapper's WalletHistory. Transaction rows show a description, a reformatted date
 * and a colored PHP amount, and they forward taps to the listener supplied through newInstance.
 */
package com.dorlato.yolo.ui.settings.adapter;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.coreadapter.AbstractRecycleViewAdapter;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.model.WalletHistoryWrapper;
import com.dorlato.yolo.utils.Formatter;

import java.util.List;

public class PaymentHistoryAdapter
    extends AbstractRecycleViewAdapter<WalletHistoryWrapper, PaymentHistoryHolder> {
  /**
   * Values stored in WalletHistoryWrapper.viewType; any value other than VIEW_ITEM gets the header
   * layout.
   */
  public static final int VIEW_HEADER = 0;
  public static final int VIEW_ITEM = 1;
  private PaymentHistoryAdapterInterFace paymentHistoryAdapterInterFace;

  /**
   * Sets the click listener and registers the adapter on the app bus; the plain constructor leaves
   * the listener null, so rows built that way ignore taps.
   */
  public static PaymentHistoryAdapter newInstance(List<WalletHistoryWrapper> list,
      PaymentHistoryAdapterInterFace paymentHistoryAdapterInterFace) {
    PaymentHistoryAdapter adapter = new PaymentHistoryAdapter(list);
    adapter.paymentHistoryAdapterInterFace = paymentHistoryAdapterInterFace;
    Yolo.getBus().register(adapter);
    return adapter;
  }

  public PaymentHistoryAdapter(List<WalletHistoryWrapper> list) {
    super(list);
  }

  @Override public void onAdded() {

  }

  @Override public void onRemoved() {

  }

  @NonNull @Override public PaymentHistoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == VIEW_ITEM) {
      return new PaymentHistoryHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_history_row, parent, false));
    }
      return new PaymentHistoryHolder(
          LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_history_header_row, parent, false));
  }

  @Override public void onBindViewHolder(@NonNull PaymentHistoryHolder holder, int position) {
    holder.addWallet = getList().get(position).walletHistory;
    PaymentHistoryAdapter adapter = this;
    holder.walletHistoryWrapper = getList().get(position);
    holder.paymentHistoryAdapterInterFace = paymentHistoryAdapterInterFace;
    if (holder.walletHistoryWrapper.viewType == VIEW_ITEM) {
      holder.textViewTitle.setText(holder.addWallet.getDescription());
      // Parses insertdate with the yyyy-MM-dd HH:mm:ss pattern and reformats it as month
      // abbreviation, day, year and 12-hour time with an AM/PM marker.
      holder.textViewDateTime.setText(Formatter.format(holder.addWallet.getInsertdate(),"yyyy-MM-dd HH:mm:ss","MMM dd, yyyy hh:mm aa",true));
      // Status P is checked first: the amount shows with no sign, in the hint color, whatever the
      // credit status says.
      if (holder.addWallet.getPayment_status().equalsIgnoreCase("P")) {
        holder.textViewPrice.setText(String.format("PHP%s", holder.addWallet.getAmount()));
        holder.textViewPrice.setTextColor(holder.textHint);
      } else {

        // Otherwise Credited, in any letter case, gives a green plus amount and every other status
        // a red minus amount; for example, amount 50 not credited renders as - PHP50.
        if (holder.addWallet.getStatus().equalsIgnoreCase("Credited")) {
          holder.textViewPrice.setText(String.format("+ PHP%s", holder.addWallet.getAmount()));
          holder.textViewPrice.setTextColor(holder.green);
        } else {
          holder.textViewPrice.setText(String.format("- PHP%s", holder.addWallet.getAmount()));
          holder.textViewPrice.setTextColor(holder.red);
        }
      }
      // The tag carries this row's WalletHistory, so the listener reads whichever item was bound
      // last when the tap happens, even after the holder is reused.
      holder.itemView.setTag(holder.addWallet);
      holder.itemView.setOnClickListener(view -> {
        if (adapter.paymentHistoryAdapterInterFace != null) {
          adapter.paymentHistoryAdapterInterFace.onClickItem((WalletHistory) view.getTag());
        }
      });
    } else {
      // Header rows reuse textViewTitle to show only the date part of their wrapper's insertdate,
      // so header wrappers also need a walletHistory.
      holder.textViewTitle.setText(Formatter.format(holder.addWallet.getInsertdate(),"yyyy-MM-dd HH:mm:ss","MMM dd, yyyy",true));
    }
  }

  /**
   * Drives the layout choice in onCreateViewHolder and must agree with the viewType that
   * onBindViewHolder reads again.
   */
  @Override public int getItemViewType(int position) {
    return getList().get(position).viewType;
  }

  public interface PaymentHistoryAdapterInterFace {
    void onClickItem(WalletHistory walletHistory);
  }
}
