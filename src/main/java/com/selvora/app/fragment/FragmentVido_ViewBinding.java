/*
 * ButterKnife view binding for FragmentVido. The constructor looks up each view by id in the
 * inflated layout, stores the typed views in the fragment's fields and routes clicks on eight
 * views to target.onViewClicked. It keeps its own reference to every clickable view so unbind can
 * detach those listeners and null the fragment's fields. It is created by ButterKnife.bind in
 * onCreateView, and unbind may run only once per binding.
 */
package com.selvora.app.fragment;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selvora.app.R;

public class FragmentVido_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind; that null is what marks the binding as finished.
   */
  private FragmentVido target;

  /**
   * This and the view fields below are kept only so unbind can remove the click listener set on
   * each view.
   */
  private View layoutJnvideoView;

  private View layoutShortvideoView;

  private View btnJnvideoView;

  private View btnShortvideoView;

  private View btnTestView;

  private View layoutJsrwView;

  private View btnJsrwView;

  private View btnTestJsView;

  public FragmentVido_ViewBinding(final FragmentVido target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout; the text argument names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.layout_jnvideo, "field 'layout_jnvideo' and method 'onViewClicked'");
    target.layout_jnvideo = Utils.castView(view, R.id.layout_jnvideo, "field 'layout_jnvideo'", LinearLayout.class);
    layoutJnvideoView = view;
    // DebouncingOnClickListener drops taps that arrive before the main thread re-enables it, on
    // top of the FastClickUtil check in onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_shortvideo, "field 'layout_shortvideo' and method 'onViewClicked'");
    target.layout_shortvideo = Utils.castView(view, R.id.layout_shortvideo, "field 'layout_shortvideo'", LinearLayout.class);
    layoutShortvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jnvideo, "field 'btn_jnvideo' and method 'onViewClicked'");
    target.btn_jnvideo = Utils.castView(view, R.id.btn_jnvideo, "field 'btn_jnvideo'", Button.class);
    btnJnvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_shortvideo, "field 'btn_shortvideo' and method 'onViewClicked'");
    target.btn_shortvideo = Utils.castView(view, R.id.btn_shortvideo, "field 'btn_shortvideo'", Button.class);
    btnShortvideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test, "field 'btn_test' and method 'onViewClicked'");
    target.btn_test = Utils.castView(view, R.id.btn_test, "field 'btn_test'", Button.class);
    btnTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // frame_shotvideo and webview get fields but no click listener.
    target.frame_shotvideo = Utils.findRequiredViewAsType(source, R.id.frame_shotvideo, "field 'frame_shotvideo'", FrameLayout.class);
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // layout_jsrw, btn_jsrw and btn_test_js get no fragment field; only the listener is set, and
    // onViewClicked tells them apart by id.
    view = Utils.findRequiredView(source, R.id.layout_jsrw, "method 'onViewClicked'");
    layoutJsrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_jsrw, "method 'onViewClicked'");
    btnJsrwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_test_js, "method 'onViewClicked'");
    btnTestJsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FragmentVido target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views after its layout is gone.
    target.layout_jnvideo = null;
    target.layout_shortvideo = null;
    target.btn_jnvideo = null;
    target.btn_shortvideo = null;
    target.btn_test = null;
    target.frame_shotvideo = null;
    target.webview = null;

    // Each anonymous listener refers to target, so removing it keeps the views from holding the
    // fragment.
    layoutJnvideoView.setOnClickListener(null);
    layoutJnvideoView = null;
    layoutShortvideoView.setOnClickListener(null);
    layoutShortvideoView = null;
    btnJnvideoView.setOnClickListener(null);
    btnJnvideoView = null;
    btnShortvideoView.setOnClickListener(null);
    btnShortvideoView = null;
    btnTestView.setOnClickListener(null);
    btnTestView = null;
    layoutJsrwView.setOnClickListener(null);
    layoutJsrwView = null;
    btnJsrwView.setOnClickListener(null);
    btnJsrwView = null;
    btnTestJsView.setOnClickListener(null);
    btnTestJsView = null;
  }
}
