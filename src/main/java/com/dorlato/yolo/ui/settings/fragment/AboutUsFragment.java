/*
 * Shows a web page inside the settings screens. bindData titles the back-mode toolbar with the
 * "name" argument, turns on JavaScript and loads the "url" argument. Its WebViewClient keeps later
 * links in the same view and logs load errors.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.dorlato.yolo.R;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;
import com.dorlato.yolo.ui.settings.view.SettingsView;
import com.dorlato.yolo.utils.DebugLog;

public class AboutUsFragment extends BaseFragment<SettingsPresenter, SettingsView> implements SettingsView {

	@BindView(R.id.webView)
	WebView webView;

	@Override
	protected void inject(FragmentComponent fragmentComponent) {
		fragmentComponent.inject(this);
	}

	@Override
	protected void bindData() {
		// Arguments must be set before the fragment binds; with none, getArguments() returns null
		// and this line throws.
		toolbar.setToolbarModeBack(getArguments().getString("name"), false);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.loadUrl(getArguments().getString("url"));

		webView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Loading the link here and returning true keeps navigation inside this WebView
				// instead of handing it to another app.
				view.loadUrl(url);
				return true;

			}

			@Override
			public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

				DebugLog.e("Error: " +description);
			}

			@Override
			public void onPageFinished(WebView view, String url) {

			}
		});

	}

	@Override
	protected int createLayout() {
		return R.layout.web_view_fragment;
	}

	@Override
	protected SettingsView createView() {
		return this;
	}
}
