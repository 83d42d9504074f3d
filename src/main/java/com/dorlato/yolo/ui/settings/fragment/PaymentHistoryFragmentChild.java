/*
 * Shows wallet history as a paged, single-column list with sticky date headers. The presenter
 * passed to newInstance loads pages through callWs. Results come back through updateWalletList
 * into setAdapter, which first turns each page into header and item rows with orderHistory. The
 * first page builds the adapter and adds a StickHeaderItemDecoration, and later pages are appended
 * to the adapter's list, which the header callbacks also read.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.WalletHistory;
import com.dorlato.yolo.model.WalletHistoryWrapper;
import com.dorlato.yolo.ui.settings.adapter.PaymentHistoryAdapter;
import com.dorlato.yolo.ui.settings.presenter.AddMoneyPresenter;
import com.dorlato.yolo.ui.settings.view.AddMoneyView;
import com.dorlato.yolo.utils.Formatter;
import com.dorlato.yolo.utils.StickHeaderItemDecoration;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class PaymentHistoryFragmentChild extends AbstractToroRecycleViewFragment<WalletHistory, AddMoneyPresenter, AddMoneyView> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Set only by newInstance; callWs and createView use it rather than the presenter that
     * injection supplies.
     */
    AddMoneyPresenter addMoneyPresenter;
    PaymentHistoryAdapter paymentHistoryAdapter;

    public static PaymentHistoryFragmentChild newInstance(AddMoneyPresenter addMoneyPresenter) {
        PaymentHistoryFragmentChild paymentHistoryFragmentChild = new PaymentHistoryFragmentChild();
        paymentHistoryFragmentChild.addMoneyPresenter = addMoneyPresenter;
        return paymentHistoryFragmentChild;
    }


    @Override
    public void callWs(int pageCount, int pageSize) {
        // Sends only the page number, as a string; pageSize is not passed on.
        addMoneyPresenter.walletHistory("" + pageCount);
    }

    @Override
    public void notifyAdapter(final List<WalletHistory> list) {
    }

    @Override
    public void setAdapter(List<WalletHistory> list) {
        if (myRecyclerView != null) {
            // A null adapter means either the first page or a reset by onActivityResult, so the
            // list is built from scratch.
            if (paymentHistoryAdapter == null) {
                paymentHistoryAdapter = PaymentHistoryAdapter.newInstance(
                        orderHistory(list),
                        new PaymentHistoryAdapter.PaymentHistoryAdapterInterFace() {
                            @Override
                            public void onClickItem(WalletHistory user) {

                            }
                        });
                getGridLayoutManager().setSpanCount(1);
                myRecyclerView.setAdapter(paymentHistoryAdapter);
                setMultiPageMode();
            } else {
                List<WalletHistoryWrapper> walletHistoryWrappers = orderHistory(list);
                // Appends rather than replaces; orderHistory sees only this page, so the page's
                // first entry always opens with its own header row.
                paymentHistoryAdapter.getList().addAll(walletHistoryWrappers);
                paymentHistoryAdapter.notifyDataSetChanged();
            }
            // Checking the count keeps later pages from adding a second sticky-header decoration.
            if (myRecyclerView.getItemDecorationCount() == 0) {
                myRecyclerView.addItemDecoration(new StickHeaderItemDecoration(this));
            }
        }
        crossfadeSuccess();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // For this request code, dropping the adapter and the decoration makes the next setAdapter
        // build a fresh adapter and add the decoration again; resetPageCount is called as well.
        if (requestCode == 21) {
            paymentHistoryAdapter = null;
            if (myRecyclerView != null && myRecyclerView.getItemDecorationCount() > 0) {
                myRecyclerView.removeItemDecorationAt(0);
            }
            resetPageCount();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected AddMoneyView createView() {
        // Falls back to casting the parent fragment when no presenter was handed over; the cast
        // throws if the parent is not an AddMoneyView.
        return addMoneyPresenter != null ? addMoneyPresenter.getView() : (AddMoneyView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // Reattaches an adapter kept from an earlier view and restores the single-column,
        // multi-page setup without rebuilding the rows.
        if (paymentHistoryAdapter != null) {
            myRecyclerView.setAdapter(paymentHistoryAdapter);
            getGridLayoutManager().setSpanCount(1);
            setMultiPageMode();
            crossfadeSuccess();
        }
    }

    @Override
    public void showMessage(String message) {
        crossfadeFail(message);
    }

    public void updateWalletList(List<WalletHistory> history) {
        setAdapter(history);
    }

    // Walks back to the nearest header row; falls back to 0 when none is found.
    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Example with rows H0 I1 I2 H3 I4: from item 2 the loop checks 2, 1 and 0 and returns 0,
        // while item 4 returns 3.
        int headerPosition = 0;
        do {
            if (this.isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.payment_history_header_row;
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView textViewTitle = header.findViewById(R.id.textViewTitle);
        // headerPosition indexes the adapter's wrapper list; the header shows that row's insert
        // date, reparsed from yyyy-MM-dd HH:mm:ss into MMM dd, yyyy.
        textViewTitle.setText(Formatter.format(paymentHistoryAdapter.getList().get(headerPosition).walletHistory.getInsertdate(), "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy", true));
    }

    // View type 0 marks a date header row, 1 a history entry.
    @Override
    public boolean isHeader(int itemPosition) {
        return paymentHistoryAdapter.getList().get(itemPosition).viewType == PaymentHistoryAdapter.VIEW_HEADER;
    }

    // Inserts a header row before the first entry of each day.
    private List<WalletHistoryWrapper> orderHistory(List<WalletHistory> walletHistories) {
        List<WalletHistoryWrapper> walletHistoryWrapperList = new ArrayList<>();
        for (int i = 0; i < walletHistories.size(); i++) {
            // The first entry always opens with a header, and an empty input gives an empty list.
            if (i == 0) {
                walletHistoryWrapperList.add(new WalletHistoryWrapper(walletHistories.get(i), PaymentHistoryAdapter.VIEW_HEADER));
                walletHistoryWrapperList.add(new WalletHistoryWrapper(walletHistories.get(i), PaymentHistoryAdapter.VIEW_ITEM));
            } else {
                Calendar calendar1 = Formatter.getCalendar(walletHistories.get(i).getInsertdate(), "yyyy-MM-dd HH:mm:ss", true);
                Calendar calendar2 = Formatter.getCalendar(walletHistories.get(i - 1).getInsertdate(), "yyyy-MM-dd HH:mm:ss", true);
                // If either date fails to parse, the entry counts as a new day and gets its own
                // header. Example: for three entries where Formatter.matches holds for the first
                // pair but not the second, the rows are H, I, I, H, I, five in all.
                if (calendar1 != null && calendar2 != null && Formatter.matches(calendar1, calendar2)) {
                    walletHistoryWrapperList.add(new WalletHistoryWrapper(walletHistories.get(i), PaymentHistoryAdapter.VIEW_ITEM));
                } else {
                    walletHistoryWrapperList.add(new WalletHistoryWrapper(walletHistories.get(i), PaymentHistoryAdapter.VIEW_HEADER));
                    walletHistoryWrapperList.add(new WalletHistoryWrapper(walletHistories.get(i), PaymentHistoryAdapter.VIEW_ITEM));
                }
            }
        }
        return walletHistoryWrapperList;
    }
}
