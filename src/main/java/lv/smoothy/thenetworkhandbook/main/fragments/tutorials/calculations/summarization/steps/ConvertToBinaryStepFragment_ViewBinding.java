/*
 * Assigns ConvertToBinaryStepFragment's bound fields when ButterKnife.bind runs on that fragment,
 * and clears its view fields on unbind.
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

/**
 * Binds ConvertToBinaryStepFragment's two views and four strings.
 */
public class ConvertToBinaryStepFragment_ViewBinding<T extends lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps.ConvertToBinaryStepFragment> implements Unbinder
{
    protected T target;

    @UiThread
    public ConvertToBinaryStepFragment_ViewBinding( T target, View source )
    {
        this.target = target;

        // Each lookup throws an exception naming the field if the layout lacks the id or the view
        // is of another type, so a layout edit shows up as soon as binding runs.
        target.mCurrentStepTextView = Utils
                .findRequiredViewAsType( source, R.id.tv_tutorial_step, "field 'mCurrentStepTextView'", TextView.class );
        target.ltExplanationHolder = Utils
                .findRequiredViewAsType( source, R.id.lt_expl_holder, "field 'ltExplanationHolder'",
                                         LinearLayout.class );
        // The four strings are read once from the source view's resources and, unlike the views,
        // are left in place by unbind.
        Resources res = source.getResources();
        target.currentStepKey = res.getString( R.string.tutorial_current_step_key );
        target.summarizationItemKey = res.getString( R.string.summarization_tutorial_address_holders_key );
        target.tutorialStepText = res.getString( R.string.tutorial_step );
        target.stepBriefText = res.getString( R.string.tutorial_summarization_step_1_brief );
    }

    @CallSuper
    @Override
    public void unbind()
    {
        // Copying target to a local and nulling this.target last makes a second unbind fail with
        // IllegalStateException instead of passing silently.
        T target = this.target;
        if ( target == null )
        {
            throw new IllegalStateException( "Bindings already cleared." );
        }

        target.mCurrentStepTextView = null;
        target.ltExplanationHolder = null;

        this.target = null;
    }
}
