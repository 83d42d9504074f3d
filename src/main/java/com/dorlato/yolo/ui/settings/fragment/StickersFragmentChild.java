/*
 * Shows the sticker grid, pages it in, and handles buying, sending and re-paying for stickers.
 * Pages are requested through callWs with the parent's presenter; per createView, that presenter's
 * results go to the parent StickersFragment, which calls setAdapter or showMessage here. Buying
 * checks the session wallet, calls the injected presenter, then marks the sticker bought and
 * lowers the stored balance. A payment started from the retry button returns through
 * onActivityResult, which either credits the wallet or drops the adapter and resets paging.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.coreadapter.AbstractToroRecycleViewFragment;
import com.dorlato.yolo.data.entity.StickerEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.AddWallet;
import com.dorlato.yolo.model.StickerList;
import com.dorlato.yolo.service.SendStickerService;
import com.dorlato.yolo.ui.activity.DragonPayActivity;
import com.dorlato.yolo.ui.settings.adapter.StickerAdapter;
import com.dorlato.yolo.ui.settings.presenter.StickersPresenter;
import com.dorlato.yolo.ui.settings.view.StickersView;
import com.google.gson.Gson;

import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * Paged three-column sticker grid. It is built only through newInstance, which hands over the
 * parent's presenter and mode. stickersPresenter loads pages, and the injected presenter buys
 * stickers and credits the wallet.
 */
public class StickersFragmentChild extends AbstractToroRecycleViewFragment<StickerEntity,
        StickersPresenter, StickersView> {

    /**
     * The parent's presenter, set only by newInstance. callWs uses it for paging, and createView
     * returns its view.
     */
    StickersPresenter stickersPresenter;
    StickerAdapter photoAdapter;
    /**
     * Set by the parent. True requests the "all" list and false the "my" list; the adapter also
     * receives it.
     */
    boolean activeChat;
    @Inject Session session;

    /**
     * Request code for the payment screen, matched again in onActivityResult.
     */
    private final int PAYMENT_REQUEST = 29;

    public static StickersFragmentChild newInstance(StickersPresenter stickersPresenter,
                                                    boolean active) {
        StickersFragmentChild stickersFragmentChild = new StickersFragmentChild();
        stickersFragmentChild.stickersPresenter = stickersPresenter;
        stickersFragmentChild.activeChat = active;
        return stickersFragmentChild;
    }

    @Override
    protected void inject(FragmentComponent fragmentComponent) {
        fragmentComponent.inject(this);
    }

    @Override
    protected StickersView createView() {
        // Without the parent's presenter, the parent fragment itself is cast to StickersView, so
        // the parent must implement it.
        return stickersPresenter != null ? stickersPresenter.getView() : (StickersView) getParentFragment();
    }

    @Override
    protected void bindData() {
        // The grid is rebuilt here only when an adapter survives from earlier. On a first visit,
        // this waits for setAdapter.
        if (photoAdapter != null) {
            myRecyclerView.setVisibility(View.INVISIBLE);
            myRecyclerView.setAdapter(photoAdapter);
            getGridLayoutManager().setSpanCount(3);
            setMultiPageMode();
            crossfadeSuccess();
        }
    }


    @Override
    public void setAdapter(List<StickerEntity> list) {
        if (myRecyclerView != null) {
            // The first page creates the adapter and sets up the three-column paged grid. Every
            // later page is appended to the same list.
            if (photoAdapter == null) {
                photoAdapter = StickerAdapter.newInstance(list, activeChat,
                        new StickerAdapter.StickerAdapterInterface() {
                            @Override
                            public void onClickBuy(StickerEntity entity) {

                                double myBalence;
                                // A null wallet counts as a balance of 0.0, so any sticker priced
                                // above zero sends the user to add money.
                                if (session.getUser().getWallet() != null) {
                                    myBalence = session.getUser().getWallet();

                                } else {
                                    myBalence = 0.0;
                                }
                                // The price arrives as text. Text that is not a number makes
                                // Double.valueOf throw NumberFormatException.
                                double stickerPrice = Double.valueOf(entity.getPrice());

                                // Example: a balance of 10.0 and a price of "4.50" gives 10.0 >=
                                // 4.5, so the purchase goes ahead. With a balance of 3.0, the
                                // add-money screen opens instead.
                                if (myBalence >= stickerPrice) {
                                    presenter.buySticker(entity, stickerEntity -> {
                                        // Finds the bought sticker by id, ignoring case. It then
                                        // marks the sticker bought, stores its transaction id and
                                        // redraws only that row.
                                        for (StickerEntity stickerEntity1 : photoAdapter.getList()) {
                                            if (stickerEntity1.getStickerId().equalsIgnoreCase(
                                                    stickerEntity.getStickerId())) {
                                                stickerEntity1.setIsBuy("1");
                                                stickerEntity1.setTransactionId(
                                                        stickerEntity.getTransactionId());
                                                UserEntity userEntity = session.getUser();
                                                // The new balance uses the balance read before the
                                                // purchase: 10.0 - 4.5 stores 5.5 in the session
                                                // user.
                                                userEntity.setWallet(myBalence - stickerPrice);
                                                session.setUser(userEntity);

                                                photoAdapter.notifyItemChanged(
                                                        photoAdapter.getList().indexOf(stickerEntity1));
                                                break;
                                            }

                                        }

                                    });
                                } else
                                    presenter.openAddMoneyFragment();
                            }

                            @Override
                            public void onClickSend(StickerEntity entity) {
                                // Sending needs the parent's arguments for the recipient's
                                // "user_id"; without them, the tap does nothing.
                                if (getParentFragment().getArguments() == null) return;
                                Intent intent = new Intent(getActivity(), SendStickerService.class);
                                intent.putExtra("user_id", getParentFragment().getArguments().getString(
                                        "user_id"));

                                // The sticker travels to SendStickerService as JSON, and then the
                                // screen is closed with a back press.
                                intent.putExtra("sticker_entity", new Gson().toJson(entity));
                                getActivity().startService(intent);
                                getActivity().onBackPressed();
                            }

                            @Override
                            public void onClickRetry(StickerEntity entity) {
                                // Retry reopens payment and passes the sticker's transaction id
                                // through as the "OrderId" extra.
                                double stickerPrice = Double.valueOf(entity.getPrice());
                                openPaymentActivity(getActivity(), PAYMENT_REQUEST,
                                        entity.getTransactionId(), stickerPrice);

                            }
                        });

                getGridLayoutManager().setSpanCount(3);
                myRecyclerView.setAdapter(photoAdapter);
                setMultiPageMode();
            } else {
                photoAdapter.getList().addAll(list);
                photoAdapter.notifyDataSetChanged();
            }

        }
        crossfadeSuccess();
    }

    public void openPaymentActivity(Activity activity, int request_code, String user_email,
                                    double amount) {
        Intent intent = new Intent(activity, DragonPayActivity.class);
        // Locale.ENGLISH keeps a dot as the decimal separator, so 4.5 becomes "4.50".
        intent.putExtra("amount", String.format(Locale.ENGLISH, "%.2f", amount));
        intent.putExtra("OrderId", user_email);
        activity.startActivityForResult(intent, request_code);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // A successful payment sends the returned order id, amount, transaction id and status to
        // the presenter, which credits the wallet.
        if (requestCode == PAYMENT_REQUEST && resultCode == Activity.RESULT_OK) {
            String order_id = data.getStringExtra("order_id");
            String amount = data.getStringExtra("amount");
            String payment_id = data.getStringExtra("transaction_id");
            String payment_staus = data.getStringExtra("payment_status");

            AddWallet addWallet = new AddWallet(amount, order_id, payment_id, payment_staus);
            presenter.addWalletMoney(addWallet);


        } else if (requestCode == PAYMENT_REQUEST) {
            // Any other payment result drops the adapter and resets paging, so the next page
            // received builds a new adapter.
            photoAdapter = null;
            resetPageCount();
        } else {
            // Other request codes go to the default handling.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void notifyAdapter(List<StickerEntity> list) {

    }

    @Override
    public void showMessage(String message) {
        // Messages replace the grid with the failure state.
        crossfadeFail(message);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void callWs(int pageCount, int totalItemCount) {
        // Example: page 3 in active-chat mode requests ("all", "3"); otherwise it requests ("my",
        // "3"). totalItemCount is not used.
        stickersPresenter.getStickerList(new StickerList(activeChat ? "all" : "my", pageCount + ""));

    }
    @Override
    public void setcount() {
        // Acts only when the grid has collapsed to one column. It then restores three columns,
        // shows the list and hides the small progress bar.
        if (getGridLayoutManager() == null || getGridLayoutManager().getSpanCount() != 1) return;
        getGridLayoutManager().setSpanCount(3);
        if (myRecyclerView != null && progressBarMini != null) {
            myRecyclerView.setVisibility(View.VISIBLE);
        }
        progressBarMini.setVisibility(View.GONE);
    }
}
