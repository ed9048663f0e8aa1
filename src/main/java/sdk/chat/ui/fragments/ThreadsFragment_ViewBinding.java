/*
 * Wires a ThreadsFragment's dialogsList and root fields to views found in a layout when
 * constructed, and clears those fields again on unbind, which works once per binding.
 */
package sdk.chat.ui.fragments;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stfalcon.chatkit.dialogs.DialogsList;

import sdk.chat.ui.R;

public class ThreadsFragment_ViewBinding implements Unbinder {
  public ThreadsFragment fragment;

  public ThreadsFragment_ViewBinding(ThreadsFragment fragment, View source) {
    this.fragment = fragment;

    // A view missing from source makes this lookup throw instead of leaving the field null.
    fragment.dialogsList = Utils.findRequiredViewAsType(source, R.id.dialogsList, "field 'dialogsList'", DialogsList.class);
    fragment.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ThreadsFragment fragment = this.fragment;
    if (fragment == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this reference marks the binding as spent, so a second unbind reaches the exception
    // above.
    this.fragment = null;

    fragment.dialogsList = null;
    fragment.root = null;
  }
}
