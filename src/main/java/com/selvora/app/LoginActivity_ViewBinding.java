/*
 * Binds LoginActivity's views and clicks. The constructor looks up the two EditTexts and the
 * checkbox into the activity's fields and sends clicks on the check-in, forget and register views
 * to onViewClicked through debouncing listeners. unbind undoes this once, clearing the fields and
 * listeners.
 */
package com.selvora.app;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View viewLoginCheckIn;

  private View viewLoginPwdForget;

  private View viewLoginPwdRegister;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong type, and the
    // error message names the field or method.
    target.login_id = Utils.findRequiredViewAsType(source, R.id.login_id, "field 'login_id'", EditText.class);
    target.login_pwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'login_pwd'", EditText.class);
    target.mCbDisplayPassword = Utils.findRequiredViewAsType(source, R.id.cbDisplayPassword, "field 'mCbDisplayPassword'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.login_check_in, "method 'onViewClicked'");
    viewLoginCheckIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_forget, "method 'onViewClicked'");
    viewLoginPwdForget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_pwd_register, "method 'onViewClicked'");
    viewLoginPwdRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A second unbind throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.login_id = null;
    target.login_pwd = null;
    target.mCbDisplayPassword = null;

    // Removing the listeners drops the click handlers' references back to the activity.
    viewLoginCheckIn.setOnClickListener(null);
    viewLoginCheckIn = null;
    viewLoginPwdForget.setOnClickListener(null);
    viewLoginPwdForget = null;
    viewLoginPwdRegister.setOnClickListener(null);
    viewLoginPwdRegister = null;
  }
}
