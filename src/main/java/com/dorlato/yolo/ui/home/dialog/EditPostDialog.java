/*
 * A post options dialog that reports the chosen option to the EditPostDialogInterFace callback.
 * newInstance stores the callback in a field and the report flag both in a field and in the
 * arguments. That way the flag survives recreation, but the callback does not. In report mode the
 * view hides edit and delete and shows report. Every option fires the callback if it is set, then
 * dismisses the dialog.
 */
package com.dorlato.yolo.ui.home.dialog;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.AppCompatTextView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dorlato.yolo.R;

public class EditPostDialog extends DialogFragment {
    @BindView(R.id.textViewEdit)
    AppCompatTextView textViewEdit;
    @BindView(R.id.textViewDelete)
    AppCompatTextView textViewDelete;
    @BindView(R.id.textViewClose)
    AppCompatTextView textViewClose;
    @BindView(R.id.textViewReport)
    AppCompatTextView textViewReport;
    @BindView(R.id.viewEdit)
    View viewEdit;
    @BindView(R.id.viewDelete)
    View viewDelete;
    @BindView(R.id.viewReport)
    View viewReport;
    /**
     * Kept only in memory, so a recreated dialog has it null.
     */
    EditPostDialogInterFace editPostDialogInterFace;
    boolean report = false;

    public static EditPostDialog newInstance(
            EditPostDialogInterFace editPostDialogInterFace, boolean report) {
        EditPostDialog fragment = new EditPostDialog();
        fragment.editPostDialogInterFace = editPostDialogInterFace;
        fragment.report = report;
        Bundle args = new Bundle();
        // The flag goes into the arguments so onCreate can restore it after the dialog is
        // recreated.
        args.putBoolean(ARG_REPORT, report);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String ARG_REPORT = "report";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // The field's current value is the fallback when the argument is absent.
            report = getArguments().getBoolean(ARG_REPORT, report);
        }
        // A recreated dialog has lost its callback, so it is closed rather than left without actions.
        if (savedInstanceState != null && editPostDialogInterFace == null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.edit_post_popup, container, false);
        ButterKnife.bind(this, view);
        // Asks the dialog's window to show no title bar above the inflated layout.
        getDialog().requestWindowFeature(STYLE_NO_TITLE);
        // In report mode report and its divider are shown, and edit, delete and their dividers are
        // removed. Otherwise the layout's own visibility stands.
        if (report) {
            textViewReport.setVisibility(View.VISIBLE);
            viewReport.setVisibility(View.VISIBLE);
            textViewEdit.setVisibility(View.GONE);
            viewEdit.setVisibility(View.GONE);
            textViewDelete.setVisibility(View.GONE);
            viewDelete.setVisibility(View.GONE);
        }
        return view;
    }

    @OnClick({R.id.textViewClose, R.id.textViewDelete, R.id.textViewEdit, R.id.textViewReport})
    public void onClickOption(View view) {

        // Every branch dismisses, so the dialog always closes after a tap even when the callback
        // is null.
        switch (view.getId()) {
            case R.id.textViewClose:
                dismiss();
                break;
            case R.id.textViewDelete:
                if (editPostDialogInterFace != null)
                    editPostDialogInterFace.onClickDelete();
                dismiss();
                break;
            case R.id.textViewEdit:
                if (editPostDialogInterFace != null)
                    editPostDialogInterFace.onClickEdit();
                dismiss();
                break;
            case R.id.textViewReport:
                if (editPostDialogInterFace != null)
                    editPostDialogInterFace.onClickReport();
                dismiss();
                break;
            // Only the four ids above are bound to this method, so this branch just closes the
            // dialog for any other view.
            default:
                dismiss();
                break;
        }
    }

    /**
     * Callback for the chosen option; each method runs before the dialog dismisses itself.
     */
    public interface EditPostDialogInterFace {

        void onClickEdit();

        void onClickDelete();

        void onClickReport();
    }

}
