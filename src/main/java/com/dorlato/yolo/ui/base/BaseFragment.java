/*
 * Abstract base for fragments that pair with a presenter, layered over the activity's dependency
 * component. onAttach injects the fields through a fragment subcomponent, onCreateView inflates
 * and binds the layout, and onActivityCreated gives the presenter its view before the subclass
 * binds data. Later lifecycle calls are forwarded to the presenter, and a CompositeDisposable
 * collects the RxJava subscriptions the view is given. The class also maps errors to messages,
 * shows a modal loader and shares post media: a storage permission request, then a download, then
 * an ACTION_SEND intent, with pending share state held in fields between those steps.
 */
package com.dorlato.yolo.ui.base;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.FileProvider;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dorlato.yolo.R;
import com.dorlato.yolo.application.Yolo;
import com.dorlato.yolo.core.AppExecutors;
import com.dorlato.yolo.core.Common;
import com.dorlato.yolo.core.Session;
import com.dorlato.yolo.core.SubscribeWithView;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.di.HasComponent;
import com.dorlato.yolo.di.component.ActivityComponent;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.di.module.FragmentModule;
import com.dorlato.yolo.exception.ApplicationException;
import com.dorlato.yolo.exception.AuthenticationException;
import com.dorlato.yolo.exception.ServerException;
import com.dorlato.yolo.ui.activity.ToolbarActivity;
import com.dorlato.yolo.ui.manager.FragmentHandler;
import com.dorlato.yolo.ui.manager.FragmentManager;
import com.dorlato.yolo.ui.manager.FragmentNavigationFactory;
import com.dorlato.yolo.utils.DebugLog;
import com.dorlato.yolo.utils.FileDownloader;
import com.dorlato.yolo.utils.FileUtils;
import com.dorlato.yolo.utils.PermissionUtil;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import javax.inject.Inject;
import javax.inject.Named;

/**
 * PresenterT is bound to ViewT, so the view object that createView returns is the one the
 * presenter accepts in setView.
 */
public abstract class BaseFragment<PresenterT extends BasePresenter<ViewT>, ViewT extends RootView> extends Fragment implements RootView, HasComponent<FragmentComponent> {
    /**
     * Set in onCreateView and released in onDestroy.
     */
    protected Unbinder bind;
    /**
     * Built on the first showLoader call and reused for every later show and hide.
     */
    private ProgressDialog loaderDialog;
    /**
     * Cached after the first getComponent call that finds a HasComponent activity.
     */
    private FragmentComponent fragmentComponent;
    /**
     * Made anew in onAttach; addDisposable needs it, so subscriptions may be added only once the
     * fragment is attached.
     */
    private CompositeDisposable compositeDisposable;


    @Inject
    protected PresenterT presenter;
    @Inject
    protected Session appPreferences;
    @Inject
    protected AppExecutors appExecutors;

    /**
     * The name picks the FragmentHandler bound as "child_fragment_handler", which onAttach hands
     * to the navigation factory.
     */
    @Inject
    @Named("child_fragment_handler")
    FragmentHandler childFragmentHandler;

    @Inject
    FragmentNavigationFactory fragmentNavigationFactory;
    /**
     * Set only when the host activity is a ToolbarActivity; otherwise it stays null.
     */
    protected ToolbarActivity toolbar;

    /**
     * While true, onDestroy disposes the subscription set; setDesposed(false) leaves it
     * undisposed.
     */
    private boolean isDesposed = true;
    /**
     * Media URL waiting to be shared, kept across the permission request so
     * onRequestPermissionsResult can resume the share.
     */
    String shareImageUrl;
    /**
     * Text attached to a share; when set it replaces the URL as the intent's text.
     */
    String shareVideoText;
    /**
     * Subscription of the latest download; it is not added to compositeDisposable, so disposedAll
     * does not cancel it.
     */
    Disposable disposable;


    public void setDesposed(boolean desposed) {
        isDesposed = desposed;
    }

    @Override
    public void disposedAll() {
        // The isDisposed check avoids disposing twice; onResume then builds a new set.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
        }
        hideLoader();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager inserts the returned view into the
        // container itself.
        View view = inflater.inflate(createLayout(), container, false);
        bind = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The view goes to the presenter before bindData, so data binding that calls the presenter
        // finds its view in place.
        if (presenter != null)
            presenter.setView(createView());
        bindData();
    }

    protected abstract int createLayout();

    protected abstract ViewT createView();

    protected abstract void bindData();

    @Override
    public FragmentComponent getComponent() {
        // Without a HasComponent activity no component is made and null is returned.
        if ((fragmentComponent == null) && (getActivity() instanceof HasComponent)) {
            // plus with a FragmentModule for this fragment builds a subcomponent that inherits the
            // activity component's bindings.
            fragmentComponent = getComponent(ActivityComponent.class).plus(new FragmentModule(this));
        }
        return fragmentComponent;
    }


    @SuppressWarnings("unchecked")
    protected <C> C getComponent(Class<C> componentType) {
        // cast throws ClassCastException when the activity's component is not of the requested
        // type.
        return componentType.cast(((HasComponent<C>) getActivity()).getComponent());
    }


    @Override
    public void onAttach(Context context) {
        // Injection runs before super.onAttach, and a null navigation factory afterwards means the
        // subclass's inject did not inject this fragment, so attaching fails at once.
        inject(getComponent());
        if (fragmentNavigationFactory != null)
            fragmentNavigationFactory.attachChildFragmentHandler(childFragmentHandler);
        else
            throw new RuntimeException("make sure you have inject the fragment in inject() method");
        super.onAttach(context);
        // A new subscription set on every attach. onResume keeps it unless it has been disposed.
        compositeDisposable = new CompositeDisposable();

        if (getActivity() instanceof ToolbarActivity)
            this.toolbar = (ToolbarActivity) getActivity();
    }

    @Override
    public Animation onCreateAnimation(int transit, boolean enter, int nextAnim) {
        // While the static flag is set, an empty animation of zero duration makes fragment
        // transitions instant.
        if (FragmentManager.sDisableFragmentAnimations) {
            Animation a = new Animation() {
            };
            a.setDuration(0);
            return a;
        }

        return super.onCreateAnimation(transit, enter, nextAnim);
    }

    public int getChildPlaceHolder() {
        // Container id that openChildFragment replaces into; a subclass with another container
        // overrides this.
        return R.id.childContainer;
    }

    protected abstract void inject(FragmentComponent fragmentComponent);

    @Override
    public void onDestroy() {
        if (presenter != null) {
            presenter.destroy();
            // Clearing the presenter makes the null-checked callbacks that follow skip it.
            presenter = null;
            // The set is disposed only when a presenter existed and isDesposed is still true.
            if (isDesposed)
                compositeDisposable.dispose();
        }
        if (bind != null)
            bind.unbind();
        super.onDestroy();
    }

    /**
     * Takes this fragment off the bus. A fragment that the system restored was never registered,
     * and the bus's refusal is then only logged.
     */
    protected void leaveBus() {
        try {
            Yolo.getBus().unregister(this);
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fresh set on resume only when disposedAll has disposed the previous one.
        if (compositeDisposable == null || compositeDisposable.isDisposed())
            compositeDisposable = new CompositeDisposable();
        if (presenter != null)
            presenter.resume();
    }

    public void onShow() {

    }

    @Override
    public void onPause() {
        super.onPause();
        if (presenter != null)
            presenter.pause();
    }


    @Override
    public void showMessage(String message) {
        // Messages go through the presenter's navigator; with no presenter they are dropped.
        if (presenter != null)
            presenter.navigator.showErrorMessage(message);
    }

    @Override
    public void showMessage(@StringRes int title, String message) {
        if (presenter != null)
            presenter.navigator.showErrorMessage(title, message);
    }

    @Override
    public void showMessage(int title, int message) {
        // The title id is passed on as it is, while the message id is resolved to text here.
        if (presenter != null)
            presenter.navigator.showErrorMessage(title, getString(message));
    }

    @Nullable
    @Override
    public Context getContext() {
        // Returns the host activity, so it is null whenever the fragment is not attached.
        return this.getActivity();
    }

    @Override
    public void showLoader() {
        if (loaderDialog == null) {
            loaderDialog = new ProgressDialog(getContext());
            loaderDialog.setMessage("Please wait");
            loaderDialog.setIndeterminate(true);
            // Neither back nor an outside touch can close the loader; only hideLoader does.
            loaderDialog.setCancelable(false);
            loaderDialog.setCanceledOnTouchOutside(false);
        }

        try {
            // The isShowing check keeps repeated calls from showing it again; an
            // IllegalStateException from show is logged.
            if (!loaderDialog.isShowing())
                loaderDialog.show();
        } catch (IllegalStateException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void hideLoader() {
        try {
            // Safe to call before any showLoader, since a null dialog is skipped.
            if (loaderDialog != null && loaderDialog.isShowing())
                loaderDialog.dismiss();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideKeyBoard() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).hideKeyboard();
    }

    @Override
    public void showKeyBoard() {
        if (getActivity() instanceof BaseActivity)
            ((BaseActivity) getActivity()).showKeyboard();
    }

    @Override
    public void onError(Throwable e) {
        hideLoader();
        try {
            // Checked in order and only one branch runs; for example a ConnectException shows
            // "Connect to internet", and any type not listed shows the generic text.
            if (e instanceof ServerException) {
                showMessage(e.getMessage());
            } else if (e instanceof ConnectException) {
                showMessage("Connect to internet");
            } else if (e instanceof ApplicationException) {
                showMessage(e.getMessage());
            } else if (e instanceof AuthenticationException) {
                // The user session value is read before clearSession and written back after it, so
                // it is the only setting kept.
                String userSession = appPreferences.getUserSession();
                appPreferences.clearSession();
                appPreferences.setUserSession(userSession);
                Bundle bundle = new Bundle();
                // The log_out flag travels to the authentication screen, which opens with every
                // other activity finished.
                bundle.putBoolean("log_out", true);
                if (presenter != null)
                    presenter.navigator.startAuthenticationActivity().addBundle(bundle).byFinishingAll().start();
            } else if (e instanceof SocketTimeoutException) {
                showMessage("Connection time out");

            } else
                showMessage("Something wrong here");

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setTextInputError(TextInputLayout textInputLayout, String errorMessage) {
        // Focus moves to the field first so the error is in view when it appears.
        textInputLayout.requestFocus();
        textInputLayout.setErrorEnabled(true);
        textInputLayout.setError(errorMessage);
    }

    public void openChildFragment(@NonNull Fragment fragment) {
        FragmentTransaction tx = getChildFragmentManager().beginTransaction();
        // replace drops whatever is in the child placeholder; commit schedules the transaction
        // rather than running it at once.
        tx.replace(getChildPlaceHolder(), fragment).commit();
    }

    protected boolean onBackActionPerform() {
        // Default answer for back handling; subclasses override it to change it.
        return true;
    }

    @Override
    public void addDisposable(Disposable disposable) {

        this.compositeDisposable.add(disposable);
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        DebugLog.e(":::::onStop:::::");
        presenter.stop();
    }

    public static float dpToPx(Context context, float dp) {
        // Scales by the display density; for example 16dp at density 2.0 gives 32.0px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.getResources().getDisplayMetrics());
    }

    public void sharePost(final PostEntity post) {
        try {
            // Cleared first so text left over from an earlier video share is not sent with this
            // one.
            shareVideoText = null;
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {

                // For media type "V" (any case) the thumbnail is the image shared, and only when a
                // thumbnail exists.
                if (post.getMediaType().equalsIgnoreCase("V")) {
                    if (post.getPostMediaThumb() != null) {
                        shareImageUrl = post.getPostMediaThumb();
                        shareVideoText = String.format("Content: %s", post.getPostMedia());
                    }
                } else if (post.getPostMedia() != null)
                    shareImageUrl = post.getPostMedia();
                // The URL stored above waits here; request code 13 is the one
                // onRequestPermissionsResult resumes on.
                requestPermissions(Common.PERMISSIONS_STORAGE, 13);
            } else {
                // With the permission already held, a video downloads its thumbnail and sends its
                // media URL as the text. This happens only when a thumbnail exists.
                if (post.getMediaType().equalsIgnoreCase("V")) {
                    if (post.getPostMediaThumb() != null) {
                        shareVideoText = String.format("%s", post.getPostMedia());
                        sharePost(post.getPostMediaThumb());
                    }
                } else if (post.getPostMedia() != null)
                    sharePost(post.getPostMedia());
            }
        } catch (Exception e) {
            // Any exception, such as a null media type, is logged and the share is dropped.
            e.printStackTrace();
        }
    }

    public void sharePost(final String url) {
        // A null URL or a missing presenter ends the share before any download or loader.
        if (url == null)
            return;
        if (this.presenter == null)
            return;
        this.shareImageUrl = url;
        this.showLoader();
        // The file is saved at the path FileUtils.getFilename returns.
        File path = new File(FileUtils.getFilename());
        // The download runs on the network executor and its result is delivered on the main
        // thread, where the loader and the intent are handled.
        new FileDownloader(path.getAbsolutePath()).download(url).observeOn(Schedulers.from(appExecutors.mainThread())).
                subscribeOn(Schedulers.from(appExecutors.networkIO())).
                subscribeWith(new SubscribeWithView<String>(this.createView()) {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Kept in the field so the subscription can be reached after it starts.
                        disposable = d;
                    }

                    @Override
                    public void onSuccess(String string) {
                        hideLoader();
                        // With no fragment view left the downloaded file is not shared, though the
                        // loader is still hidden.
                        if (getView() != null) {
                            if (shareVideoText != null)
                                sharePost(new File(string), shareVideoText);
                            else
                                sharePost(new File(string), shareImageUrl);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        hideLoader();
                        e.printStackTrace();
                        // Cleared so a later permission grant does not restart a download that
                        // failed.
                        shareImageUrl = null;
                    }
                });

    }

    /**
     * Shares file as an image stream through a FileProvider URI, with string as the text when it
     * is not null; a null file does nothing.
     */
    public void sharePost(File file, String string) {

        if (file != null) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            if (string != null)
                shareIntent.putExtra(Intent.EXTRA_TEXT, string);
            shareIntent.setType("image/*");
            shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(getContext(), "com.dorlato.yolo.provider", file));
            // The read grant lets the receiving app open the content URI without storage
            // permission of its own.
            shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
            // Pending share state is cleared before the intent starts, so a later permission
            // result does not share the same media again.
            shareImageUrl = null;
            shareVideoText = null;
            // The intent starts only when some activity can handle it; otherwise nothing happens.
            if (shareIntent.resolveActivity(getContext().getPackageManager()) != null) {
                startActivity(shareIntent);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String permissions[],
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 13) {
            // Received permission result for storage permission.
            // Check if the only required permission has been granted
            if (PermissionUtil.verifyPermissions(grantResults)) {
                // On a grant the stored URL is downloaded and shared; if nothing was stored,
                // nothing happens.
                if (shareImageUrl != null)
                    sharePost(shareImageUrl);
            } else {
                showMessage(getString(R.string.message_share_permission_require));
            }
        }
    }
}
