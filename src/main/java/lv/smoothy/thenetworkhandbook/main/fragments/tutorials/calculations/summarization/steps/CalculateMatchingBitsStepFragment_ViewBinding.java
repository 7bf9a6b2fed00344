/*
 * Wires CalculateMatchingBitsStepFragment's fields to its inflated layout and resources; this is
 * the generated class that ButterKnife looks up when ButterKnife.bind is called on that fragment.
 * The constructor assigns three views and five strings directly into the target's package-visible
 * fields. unbind clears only the views and detaches from the target, so a second unbind throws.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps;

import android.content.res.Resources;
import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import lv.smoothy.thenetworkhandbook.R;

public class CalculateMatchingBitsStepFragment_ViewBinding<T extends lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps.CalculateMatchingBitsStepFragment> implements Unbinder
{
    protected T target;

    @UiThread
    public CalculateMatchingBitsStepFragment_ViewBinding( T target, View source )
    {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field when the id is missing from
        // the layout or the view has another type, so layout changes show up at bind time.
        target.mCurrentStepTextView = Utils
                .findRequiredViewAsType( source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class )
        ;
        target.binaryRepresentationLayout = Utils
                .findRequiredViewAsType( source, R.id.lt_binary_representations, "field 'binaryRepresentationLayout'",
                                         LinearLayout.class );
        target.matchingBitsTextView = Utils
                .findRequiredViewAsType( source, R.id.tv_matching_bits, "field 'matchingBitsTextView'",
                                         TextView.class );
        // The strings come from the source view's resources, so they are fixed at bind time and
        // unbind does not clear them.
        Resources res = source.getResources();
        target.currentStepKey = res.getString( R.string.tutorial_current_step_key );
        target.summarizationItemKey = res.getString( R.string.summarization_tutorial_address_holders_key );
        target.tutorialStepText = res.getString( R.string.tutorial_step );
        target.stepBriefText = res.getString( R.string.tutorial_summarization_step_2_brief );
        target.commonPartString = res.getString( R.string.tutorial_summarization_step_2_1_ctx );
    }

    @CallSuper
    @Override
    public void unbind()
    {
        T target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }
        target.mCurrentStepTextView = null;
        target.binaryRepresentationLayout = null;
        target.matchingBitsTextView = null;

        this.target = null;
    }
}
