/*
 * Ties the NFC max-attempts layout to typed fields. inflate turns the XML into views, and bind
 * looks up each required child by ID. If a child is absent, bind throws a NullPointerException
 * that names the first missing one. The watermark include is bound through its own binding class,
 * so the views inside it are checked too. The private constructor is called only from bind, so
 * every instance holds all five views.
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
 * Binding for ixsafen_fragment_nfc_can_max_attempts. The layout root must be a LinearLayout, and
 * all five child views are required.
 */
public final class IxsafenFragmentNfcCanMaxAttemptsBinding {
  private final LinearLayout rootView;

  public final IxsafenButton btnExit;

  public final ImageView icon;

  public final IxsafenWatermarkLayoutBinding ixsafenInclude3;

  public final TextView subtitle;

  public final TextView title;

  private IxsafenFragmentNfcCanMaxAttemptsBinding(LinearLayout rootView,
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

  public static IxsafenFragmentNfcCanMaxAttemptsBinding inflate(LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static IxsafenFragmentNfcCanMaxAttemptsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false every time. A non-null parent still lets the inflater build
    // layout params, and attaching is done by the addView below, so parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.ixsafen_fragment_nfc_can_max_attempts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static IxsafenFragmentNfcCanMaxAttemptsBinding bind(View rootView) {
    // On a missing view, id holds the resource ID that was not found.
    int id;
    // Labelled block: a missing view breaks out to the error path after the block and skips the
    // constructor, so only a complete set reaches the return.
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
      // Found as a plain View because it is an include; IxsafenWatermarkLayoutBinding.bind then
      // checks the views inside it and may throw on its own.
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

      // The LinearLayout cast runs only after every child is found; any other root type fails here
      // with ClassCastException.
      return new IxsafenFragmentNfcCanMaxAttemptsBinding((LinearLayout) rootView, btnExit, icon,
          bindingIxsafenInclude3, subtitle, title);
    }
    // Example: if subtitle is absent, id was set to R.id.subtitle just before that lookup, so the
    // message ends with its resource name in package:id/subtitle form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
