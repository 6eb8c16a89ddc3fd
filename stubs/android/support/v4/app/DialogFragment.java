package android.support.v4.app;

import android.app.Dialog;
import android.app.FragmentManager;
import android.os.Bundle;

/**
 * Stand-in for the support library's DialogFragment: the framework's DialogFragment with the short
 * names that the app calls and overrides.
 */
public class DialogFragment extends android.app.DialogFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        a(savedInstanceState);
    }

    /** onCreate. */
    public void a(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = c(savedInstanceState);
        // As in the support library, the fragment itself hears cancel and dismiss; the framework's
        // class refuses a dialog that has listeners of its own.
        dialog.setOnCancelListener(null);
        dialog.setOnDismissListener(null);
        return dialog;
    }

    /** onCreateDialog. */
    public Dialog c(Bundle savedInstanceState) {
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        j();
    }

    /** onDestroyView. */
    public void j() {
        super.onDestroyView();
    }

    /** show. */
    public void a(FragmentManager manager, String tag) {
        show(manager, tag);
    }

    /** dismiss. */
    public void a() {
        dismiss();
    }

    /** getDialog. */
    public Dialog c() {
        return getDialog();
    }

    /** getActivity. */
    public FragmentActivity q() {
        return (FragmentActivity) getActivity();
    }

    /** getArguments. */
    public Bundle n() {
        return getArguments();
    }

    /** setArguments. */
    public void g(Bundle arguments) {
        setArguments(arguments);
    }

    /** setRetainInstance. */
    public void e(boolean retain) {
        setRetainInstance(retain);
    }

    /** getRetainInstance. */
    public boolean C() {
        return getRetainInstance();
    }
}
