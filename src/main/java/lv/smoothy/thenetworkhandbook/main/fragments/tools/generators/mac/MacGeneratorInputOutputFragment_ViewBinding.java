/*
 * Connects the MAC generator fragment's view fields to views in its inflated layout, and clears
 * them on unbind. The constructor fills all four fields. unbind nulls them and releases the
 * target, so a binding can be unbound only once.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.generators.mac;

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

public class MacGeneratorInputOutputFragment_ViewBinding<T extends MacGeneratorInputOutputFragment> implements Unbinder
{
    /**
     * Null after unbind; a second unbind call checks this and throws.
     */
    protected T target;

    @UiThread
    public MacGeneratorInputOutputFragment_ViewBinding(T target, View source)
    {
        this.target = target;

        // Each lookup finds the view by id and checks its type. The quoted field name is used in
        // the error raised when the view is absent or has another type.
        target.spMacDelimiter = Utils.findRequiredViewAsType(source, R.id.sp_mac_delimiter, "field 'spMacDelimiter'", Spinner.class);
        target.tilNumberToGenerate = Utils.findRequiredViewAsType(source, R.id.til_number_to_generate, "field 'tilNumberToGenerate'", TextInputLayout.class);
        target.etNumberToGenerate = Utils.findRequiredViewAsType(source, R.id.et_number_to_generate, "field 'etNumberToGenerate'", TextInputEditText.class);
        target.ltGeneratedItemsContainer = Utils.findRequiredViewAsType(source, R.id.lt_generated_items_container, "field 'ltGeneratedItemsContainer'", LinearLayout.class);
    }

    /**
     * An overriding subclass must call this so the fields above are also cleared.
     */
    @Override
    @CallSuper
    public void unbind()
    {
        T target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.spMacDelimiter = null;
        target.tilNumberToGenerate = null;
        target.etNumberToGenerate = null;
        target.ltGeneratedItemsContainer = null;

        this.target = null;
    }
}
