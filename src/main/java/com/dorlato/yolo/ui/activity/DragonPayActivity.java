package com.dorlato.yolo.ui.activity;

/**
 * The payment screen AddMoneyFragment and StickersFragmentChild start for a result with the
 * extras "amount" and "OrderId": the PaymentActivity web form under the name they use.
 */
public class DragonPayActivity extends PaymentActivity {
}
