/*
 * Runs a hosted payment form in a WebView and turns the form's final redirect into an activity
 * result. inject does the whole setup after injection: it reads the order id from the launching
 * intent, enables JavaScript, installs a client that watches every navigation, and loads the form
 * URL. That URL is built from the order id, the intent's "amount" extra and a SHA-1 hash of those
 * values. A redirect to the payment host under /v1/ sets the result and closes the screen.
 */
package com.dorlato.yolo.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.dorlato.yolo.ui.navigation.core.AppNavigationProvider;
import com.dorlato.yolo.utils.DebugLog;

import javax.inject.Inject;

import org.apache.commons.codec.digest.DigestUtils;

public class PaymentActivity extends AppNavigationProvider {

    @BindView(R.id.mainWebView)
    WebView mainWebView;
    @Inject
    Session session;

    /**
     * Replaced in inject by the intent's "OrderId" extra; the form URL, the hash and the result
     * all read it.
     */
    String orderId="";

    @Override
    @SuppressLint("SetJavaScriptEnabled")
    public void inject(ActivityComponent component) {
        component.inject(this);
        // mainWebView must already be bound when this runs, because the lines below dereference
        // it.
        orderId=getIntent().getStringExtra("OrderId");
        WebSettings webSettings = mainWebView.getSettings();
        // Enable Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSupportMultipleWindows(true);
        // Force links and redirects to open in the WebView instead of in a browser
        mainWebView.setWebViewClient(new WebViewClient(){

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                DebugLog.e(""+request.getUrl().toString());
                Uri uri = request.getUrl();
                String path = uri.getPath();
                // Only navigations to the payment host with a /v1/ path end the screen. Every
                // other URL is loaded in this same WebView, and the method returns true either
                // way, so no page is handed to an outside browser.
                if ("203.0.113.10".equals(uri.getHost()) && path != null && path.startsWith("/v1/")){
                    // Only the success page counts as paid. For example, a redirect to
                    // /v1/fail.html or /v1/cancel.html yields RESULT_CANCELED with payment_status
                    // "F".
                    boolean paid = "/v1/success.html".equals(path);
                    // The result carries what the caller reads back; PayRef is the redirect's payment reference.
                    setResult(paid ? RESULT_OK : RESULT_CANCELED, new Intent().putExtra("order_id", orderId)
                            .putExtra("amount", getIntent().getStringExtra("amount"))
                            .putExtra("transaction_id", uri.getQueryParameter("PayRef"))
                            .putExtra("payment_status", paid ? "S" : "F"));
                    finish();
                    return true;
                }
                view.loadUrl(request.getUrl().toString());
                return true;
            }
        });

        mainWebView.setWebChromeClient(new WebChromeClient()
        {
            @Override
            public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
                return super.onJsAlert(view, url, message, result);
            }
        });
        // Load the initial URL
        DebugLog.e("orderId  "+orderId);
        String url = "https://test.pesopay.com/b2cDemo/eng/payment/payForm.jsp?merchantId=YOUR_MERCHANT_ID&orderRef="+orderId+"&amount="+getIntent().getStringExtra("amount")+"&currCode=608&payType=N&lang=E&secureHash="+getSecureHas()+"&cancelUrl=http://203.0.113.10/v1/cancel.html&failUrl=http://203.0.113.10/v1/fail.html&successUrl=http://203.0.113.10/v1/success.html&Ref=http://203.0.113.10/v1/pesopay-data-feed.html";
        mainWebView.loadUrl(url);
    }

    private String getSecureHas(){
      // Returns the SHA-1 hex of the merchant id, order id, currency code, amount and pay type,
      // joined by '|' with the secret appended. These are the same values the form URL sends, so a
      // change to any of them there must be made here too.
      return DigestUtils.shaHex("YOUR_MERCHANT_ID|"+orderId+"|608|"+getIntent().getStringExtra("amount")+"|N|YOUR_SECURE_HASH_SECRET");
    }

    private String getOrderId(){
        return session.getUser().getUserId()+""+System.currentTimeMillis();
    }
    @Override
    public int findContentView() {
        return R.layout.activity_payment;
    }

    @Override
    public int findFragmentPlaceHolder() {
        return 0;
    }
}
