/*
 * Connects a ServiceLookupFragment to its view. The constructor finds seven widgets by id and
 * stores each in the fragment field of the same name: the service-name input wrapper, its
 * auto-complete field, and five result text views. unbind sets those fields back to null. The
 * stored target decides whether unbind may run, allowing one call per binding.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.converters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TextInputLayout;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class ServiceLookupFragment_ViewBinding<T extends ServiceLookupFragment> implements Unbinder {
  protected T target;

  @UiThread
  public ServiceLookupFragment_ViewBinding(T target, View source) {
    // Kept so unbind can clear the same fragment's fields later.
    this.target = target;

    // Every lookup throws if source lacks that id or the view is not of the requested class, so
    // the fragment's layout has to contain all seven views.
    target.mTextInputLayoutServiceName = Utils.findRequiredViewAsType(source, R.id.til_serviceWrapper, "field 'mTextInputLayoutServiceName'", TextInputLayout.class);
    target.mAutoCompleteTextViewServiceName = Utils.findRequiredViewAsType(source, R.id.acet_service_name, "field 'mAutoCompleteTextViewServiceName'", AutoCompleteTextView.class);
    target.mTextViewServicePort = Utils.findRequiredViewAsType(source, R.id.tv_service_port, "field 'mTextViewServicePort'", TextView.class);
    target.mTextViewServiceName = Utils.findRequiredViewAsType(source, R.id.tv_service_name, "field 'mTextViewServiceName'", TextView.class);
    target.mTextViewServiceAbbreviation = Utils.findRequiredViewAsType(source, R.id.tv_service_abbrevation, "field 'mTextViewServiceAbbreviation'", TextView.class);
    target.mTextViewServiceProtocol = Utils.findRequiredViewAsType(source, R.id.tv_service_protocol, "field 'mTextViewServiceProtocol'", TextView.class);
    target.mTextViewServiceDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTextViewServiceDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // Throws on a repeated call because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTextInputLayoutServiceName = null;
    target.mAutoCompleteTextViewServiceName = null;
    target.mTextViewServicePort = null;
    target.mTextViewServiceName = null;
    target.mTextViewServiceAbbreviation = null;
    target.mTextViewServiceProtocol = null;
    target.mTextViewServiceDescription = null;

    // After this line any further unbind call hits the exception above, and this object no longer
    // refers to the fragment.
    this.target = null;
  }
}
