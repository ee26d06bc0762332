/*
 * Gives typed access to the views of the NFC device-not-supported screen. Callers either inflate
 * the layout, optionally attaching it to a parent, or bind an existing view tree. bind checks
 * btnExit, icon, the watermark include, subtitle and title in that order and stops at the first
 * one missing. Each field is final and set once, so a returned binding never holds a null view.
 */
package com.ixsafen.android.sdk.capture.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixsafen.android.sdk.capture.R;
import com.ixsafen.android.sdk.capture.ui.widget.IxsafenButton;

import androidx.viewbinding.ViewBindings;

/**
 * Binding for ixsafen_fragment_nfc_device_not_supported. It has the same required views as the
 * max-attempts screen, and the root must be a LinearLayout.
 */
public final class IxsafenFragmentNfcDeviceNotSupportedBinding {
  private final LinearLayout rootView;

  public final IxsafenButton btnExit;

  public final ImageView icon;

  public final IxsafenWatermarkLayoutBinding ixsafenInclude3;

  public final TextView subtitle;

  public final TextView title;

  private IxsafenFragmentNfcDeviceNotSupportedBinding(LinearLayout rootView,
      IxsafenButton btnExit, ImageView icon,
      IxsafenWatermarkLayoutBinding ixsafenInclude3, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.icon = icon;
    this.ixsafenInclude3 = ixsafenInclude3;
    this.subtitle = subtitle;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IxsafenFragmentNfcDeviceNotSupportedBinding inflate(
      LayoutInflater inflater) {
    // Convenience form with no parent and no attachment; the caller adds getRoot() to a container
    // itself.
    return inflate(inflater, null, false);
  }

  public static IxsafenFragmentNfcDeviceNotSupportedBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; attachment happens through addView below, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.ixsafen_fragment_nfc_device_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxsafenFragmentNfcDeviceNotSupportedBinding bind(View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // id is reassigned before each lookup, so when a break jumps here it still holds the ID that
    // failed.
    missingId: {
      id = R.id.btnExit;
      IxsafenButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ixsafenInclude3;
      // The include is looked up as a View and then handed to the watermark binding, which does
      // its own required-view checks.
      View ixsafenInclude3 = ViewBindings.findChildViewById(rootView, id);
      if (ixsafenInclude3 == null) {
        break missingId;
      }
      IxsafenWatermarkLayoutBinding bindingIxsafenInclude3 = IxsafenWatermarkLayoutBinding.bind(ixsafenInclude3);

      id = R.id.subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casting the root happens last, so a root that is not a LinearLayout is reported only when
      // all children exist.
      return new IxsafenFragmentNfcDeviceNotSupportedBinding((LinearLayout) rootView, btnExit, icon,
          bindingIxsafenInclude3, subtitle, title);
    }
    // Resolves the failing ID to its resource name for the message; only the first missing view is
    // reported, even if several are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
