/*
 * Connects a NumberConverterFragment to its inflated view. The constructor looks up each of the
 * seven widgets by id, checks its type and stores it in the matching fragment field, and unbind
 * sets those same fields back to null. The stored target is the state that allows unbind to run at
 * most once.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.converters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputEditText;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class NumberConverterFragment_ViewBinding<T extends NumberConverterFragment> implements Unbinder {
  protected T target;

  @UiThread
  public NumberConverterFragment_ViewBinding(T target, View source) {
    // Kept so unbind can reach the same fragment, and cleared there to mark the binding as spent.
    this.target = target;

    // Each lookup throws if source has no view with that id or the view has another class; the
    // quoted text names the field in that error.
    target.mSpinnerInputType = Utils.findRequiredViewAsType(source, R.id.spinner_input_type, "field 'mSpinnerInputType'", Spinner.class);
    target.mTextInputLayoutNumberWrapper = Utils.findRequiredViewAsType(source, R.id.til_numberInputWrapper, "field 'mTextInputLayoutNumberWrapper'", TextInputLayout.class);
    target.mEditTextNumberToConvert = Utils.findRequiredViewAsType(source, R.id.et_number_to_convert, "field 'mEditTextNumberToConvert'", TextInputEditText.class);
    target.mTextViewDecimal = Utils.findRequiredViewAsType(source, R.id.tv_decimal, "field 'mTextViewDecimal'", TextView.class);
    target.mTextViewBinary = Utils.findRequiredViewAsType(source, R.id.tv_binary, "field 'mTextViewBinary'", TextView.class);
    target.mTextViewHexadecimal = Utils.findRequiredViewAsType(source, R.id.tv_hexadecimal, "field 'mTextViewHexadecimal'", TextView.class);
    target.mTextViewOctal = Utils.findRequiredViewAsType(source, R.id.tv_octal, "field 'mTextViewOctal'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call finds target already null and throws, so callers such as onDestroyView must
    // unbind each binding only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSpinnerInputType = null;
    target.mTextInputLayoutNumberWrapper = null;
    target.mEditTextNumberToConvert = null;
    target.mTextViewDecimal = null;
    target.mTextViewBinary = null;
    target.mTextViewHexadecimal = null;
    target.mTextViewOctal = null;

    // Nulling the target arms the check above for any later call.
    this.target = null;
  }
}
