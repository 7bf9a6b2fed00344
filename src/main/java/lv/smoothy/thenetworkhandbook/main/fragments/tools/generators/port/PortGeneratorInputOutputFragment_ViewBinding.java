/*
 * Assigns each of the fragment's four view fields by looking up its id in the inflated root view,
 * requiring each view to exist and match the field's type. unbind nulls those fields and drops the
 * target reference, so a second call throws instead of running silently.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.port;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class PortGeneratorInputOutputFragment_ViewBinding<T extends PortGeneratorInputOutputFragment> implements Unbinder {
  protected T target;

  @UiThread
  public PortGeneratorInputOutputFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPortTypeSpinner = Utils.findRequiredViewAsType(source, R.id.sp_port_type, "field 'mPortTypeSpinner'", Spinner.class);
    target.tilNumberToGenerate = Utils.findRequiredViewAsType(source, R.id.til_number_to_generate, "field 'tilNumberToGenerate'", TextInputLayout.class);
    target.etNumberToGenerate = Utils.findRequiredViewAsType(source, R.id.et_number_to_generate, "field 'etNumberToGenerate'", TextInputEditText.class);
    target.ltGeneratedItemsContainer = Utils.findRequiredViewAsType(source, R.id.lt_generated_items_container, "field 'ltGeneratedItemsContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // The target being null means unbind already ran; it must not be called twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPortTypeSpinner = null;
    target.tilNumberToGenerate = null;
    target.etNumberToGenerate = null;
    target.ltGeneratedItemsContainer = null;

    this.target = null;
  }
}
