/*
 * Binds CropActivity's five view fields to their views by id and clears them again. The
 * constructor looks each view up in the given root and casts it to the field's type. unbind sets
 * every field to null and drops the activity reference.
 */
package com.allero.smartscan.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.allero.idcard.R;
import com.allero.smartscan.widget.CropView;

public class CropActivity_ViewBinding implements Unbinder {
  private CropActivity target;

  public CropActivity_ViewBinding(CropActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the id is missing or the
    // view has another type, so a layout mismatch surfaces at bind time rather than later.
    target.cropView = Utils.findRequiredViewAsType(source, R.id.crop_view, "field 'cropView'", CropView.class);
    target.rotateButton = Utils.findRequiredViewAsType(source, R.id.rotate_button, "field 'rotateButton'", ImageView.class);
    target.confirmButton = Utils.findRequiredViewAsType(source, R.id.confirm_button, "field 'confirmButton'", ImageView.class);
    target.cancelButton = Utils.findRequiredViewAsType(source, R.id.cancel_button, "field 'cancelButton'", ImageView.class);
    target.loadingLinlayout = Utils.findRequiredViewAsType(source, R.id.lin_loading, "field 'loadingLinlayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CropActivity target = this.target;
    // The target is cleared before the fields, so a second call to unbind throws instead of
    // running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cropView = null;
    target.rotateButton = null;
    target.confirmButton = null;
    target.cancelButton = null;
    target.loadingLinlayout = null;
  }
}
