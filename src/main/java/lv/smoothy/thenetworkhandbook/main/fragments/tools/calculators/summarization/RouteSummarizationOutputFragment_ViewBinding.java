/*
 * Connects a RouteSummarizationOutputFragment to its layout. The constructor looks up the four
 * views by id through findRequiredViewAsType, which throws if a view is missing or of another
 * type, and it reads the common-part format string. unbind clears the view fields and the stored
 * target, so a second call throws, while commonPartString stays set.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

/**
 * ButterKnife generated binding implementation for RouteSummarizationOutputFragment class
 */

public class RouteSummarizationOutputFragment_ViewBinding<T extends RouteSummarizationOutputFragment> implements Unbinder {

    protected T target;

    @UiThread
    public RouteSummarizationOutputFragment_ViewBinding(T target, View source) {
        this.target = target;

        target.summaryAddressTextView = Utils.findRequiredViewAsType(source, R.id.tv_summary_address, "field 'summaryAddressTextView'", TextView.class);
        target.addressMaskTextView = Utils.findRequiredViewAsType(source, R.id.tv_summary_mask, "field 'addressMaskTextView'", TextView.class);
        target.matchingBitsTextView = Utils.findRequiredViewAsType(source, R.id.tv_matching_bits, "field 'matchingBitsTextView'", TextView.class);
        target.binaryRepresentationLayout = Utils.findRequiredViewAsType(source, R.id.lt_binary_representations, "field 'binaryRepresentationLayout'", LinearLayout.class);

        // A string resource needs no view, so unbind leaves this field as it is.
        target.commonPartString = source.getResources().getString(R.string.tool_summary_common_part);
    }


    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // Guards against unbinding twice, because target is set to null at the end of this method.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.summaryAddressTextView = null;
        target.addressMaskTextView = null;
        target.matchingBitsTextView = null;
        target.binaryRepresentationLayout = null;

        this.target = null;
    }
}
