/*
 * Lets the user send a report about a post or another user, with a typed reason. bindData reads
 * the report target from the fragment arguments as JSON. The send button validates the reason,
 * builds a ReportServiceModel with the target's id and type, and passes it to the presenter. The
 * screen then closes at once, and errors are shown through the injected AppNavigator.
 */
package com.dorlato.yolo.ui.settings.fragment;

import android.support.v7.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.dorlato.yolo.R;
import com.dorlato.yolo.data.entity.PostEntity;
import com.dorlato.yolo.data.entity.UserEntity;
import com.dorlato.yolo.di.component.FragmentComponent;
import com.dorlato.yolo.model.ReportServiceModel;
import com.dorlato.yolo.ui.base.BaseFragment;
import com.dorlato.yolo.ui.navigation.core.AppNavigator;
import com.dorlato.yolo.ui.settings.presenter.SettingsPresenter;
import com.dorlato.yolo.ui.settings.view.SettingsView;
import com.google.gson.Gson;

import javax.inject.Inject;

public class ReportSubmitFragment extends BaseFragment<SettingsPresenter, SettingsView> implements SettingsView {

    @Inject
    AppNavigator appNavigator;

    @BindView(R.id.editTextMessage)
    AppCompatEditText editTextMessage;
    PostEntity postEntity;
    UserEntity userEntity;

    @Override
    protected void inject(FragmentComponent component) {
        component.inject(this);
    }

    @Override
    protected void bindData() {
        toolbar.setToolbarModeBack(getString(R.string.report), false);

        // Either key may be present. If both are, the user wins in onClickSubmit.
        if(getArguments().containsKey("post"))
            postEntity=new Gson().fromJson(getArguments().getString("post"),PostEntity.class);
        if(getArguments().containsKey("user"))
            userEntity=new Gson().fromJson(getArguments().getString("user"),UserEntity.class);
    }

    @Override
    public void showMessage(int titleR,String message) {
        // Both arguments go straight to the navigator's error display.
        appNavigator.showErrorMessage(titleR,message);
    }

    @OnClick(R.id.buttonSend)
    public void onClickSubmit() {
        if(validated()) {
            // The id and the type string come from the same check. A user report sends the user's
            // id with "user"; otherwise the post's id is sent with "post".
            ReportServiceModel model = new ReportServiceModel(userEntity != null ? userEntity.getUserId() : postEntity.getPostId(),
                    userEntity!=null?"user":"post",editTextMessage.getText().toString());
            presenter.submiteReport(model);
            // Goes back right after handing the model to the presenter, without waiting for any
            // result.
            getActivity().onBackPressed();
        }
    }

    private boolean validated(){
        // Only an empty string fails, so a reason made of spaces passes. The error title follows
        // the report target. With neither target loaded, no message is shown, but sending is still
        // blocked.
        if(editTextMessage.getText().toString().isEmpty()){
            if(userEntity!=null)
                showMessage(R.string.title_report_user,getString(R.string.blank_reason));
            else if(postEntity!=null)
                showMessage(R.string.title_report_post,getString(R.string.blank_reason));
            return false;
        }
        return true;
    }
    @Override
    protected int createLayout() {
        return R.layout.report_submit;
    }

    @Override
    protected SettingsView createView() {
        return this;
    }


}
