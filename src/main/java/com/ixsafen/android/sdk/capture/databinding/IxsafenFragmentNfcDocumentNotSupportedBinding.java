/*
 * Binds the NFC document-not-supported screen, which has a primary button in addition to the exit
 * button. inflate builds the view tree and then calls bind. bind resolves six views in a fixed
 * order and returns a binding only when all are present. Otherwise it throws a
 * NullPointerException with the resource name of the first absent ID. The watermark include gets
 * its own nested binding, so a layout change there can also make this bind fail.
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
 * Binding for ixsafen_fragment_nfc_document_not_supported. Unlike the other NFC screens, it also
 * requires btnPrimary, so there are six mandatory views under a LinearLayout root.
 */
public final class IxsafenFragmentNfcDocumentNotSupportedBinding {
  private final LinearLayout rootView;

  public final IxsafenButton btnExit;

  /**
   * Required like every other field: bind fails if the layout has no btnPrimary.
   */
  public final IxsafenButton btnPrimary;

  public final ImageView icon;

  public final IxsafenWatermarkLayoutBinding ixsafenInclude3;

  public final TextView subtitle;

  public final TextView title;

  private IxsafenFragmentNfcDocumentNotSupportedBinding(LinearLayout rootView,
      IxsafenButton btnExit, IxsafenButton btnPrimary, ImageView icon,
      IxsafenWatermarkLayoutBinding ixsafenInclude3, TextView subtitle,
      TextView title) {
    this.rootView = rootView;
    this.btnExit = btnExit;
    this.btnPrimary = btnPrimary;
    this.icon = icon;
    this.ixsafenInclude3 = ixsafenInclude3;
    this.subtitle = subtitle;
    this.title = title;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static IxsafenFragmentNfcDocumentNotSupportedBinding inflate(
      LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the view is created detached and without layout
    // params from a parent.
    return inflate(inflater, null, false);
  }

  public static IxsafenFragmentNfcDocumentNotSupportedBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; a non-null parent supplies layout params, and addView
    // below does the attaching.
    View root = inflater.inflate(R.layout.ixsafen_fragment_nfc_document_not_supported, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxsafenFragmentNfcDocumentNotSupportedBinding bind(View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Lookups run in the order btnExit, btnPrimary, icon, ixsafenInclude3, subtitle, title; a
    // break skips the remaining ones.
    missingId: {
      id = R.id.btnExit;
      IxsafenButton btnExit = ViewBindings.findChildViewById(rootView, id);
      if (btnExit == null) {
        break missingId;
      }

      // Example: if btnExit exists but btnPrimary does not, id is R.id.btnPrimary when the break
      // runs, so the message names btnPrimary and the later views are never looked up.
      id = R.id.btnPrimary;
      IxsafenButton btnPrimary = ViewBindings.findChildViewById(rootView, id);
      if (btnPrimary == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ixsafenInclude3;
      // Includes are resolved as plain Views; their typed binding comes from
      // IxsafenWatermarkLayoutBinding.bind on the next line.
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

      // The root must be a LinearLayout, and that cast is checked only here after all six children
      // are found.
      return new IxsafenFragmentNfcDocumentNotSupportedBinding((LinearLayout) rootView, btnExit,
          btnPrimary, icon, bindingIxsafenInclude3, subtitle, title);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
