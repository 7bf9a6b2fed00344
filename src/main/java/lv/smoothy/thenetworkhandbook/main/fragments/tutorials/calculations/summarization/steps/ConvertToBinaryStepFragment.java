/*
 * Builds the tutorial step that shows each entered network address next to its binary form.
 * onCreateView binds views and strings and reads the step number and the parcelled holder list
 * from the arguments. For each holder it inflates a decimal/binary row template, fills it in and
 * appends it to ltExplanationHolder in list order. A single SubnetUtils instance serves only as a
 * converter between dotted addresses, integers and octet arrays.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.StepFragment;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationTutorialSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SummarizationHolder;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

import org.parceler.Parcels;

public class ConvertToBinaryStepFragment extends StepFragment
{
    private static final String _DEBUG_TAG = ConvertToBinaryStepFragment.class.getSimpleName();

    static
    {
        // Enables AppCompat vector drawables from resources once, at class load, before any layout
        // is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
    }

    @BindView( R.id.tv_tutorial_step )
    TextView mCurrentStepTextView;

    @BindView( R.id.lt_expl_holder )
    LinearLayout ltExplanationHolder;

    @BindString( R.string.tutorial_current_step_key )
    String currentStepKey;

    @BindString( R.string.summarization_tutorial_address_holders_key )
    String summarizationItemKey;

    @BindString( R.string.tutorial_step )
    String tutorialStepText;

    @BindString( R.string.tutorial_summarization_step_1_brief )
    String stepBriefText;

    @SuppressWarnings( "ConstantConditions" )
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // assigning view
        View rootView
                = inflater.inflate( R.layout.fragment_summarization_tutorial_binary_conversion_step, container, false );
        // Bind first: currentStepKey and summarizationItemKey are bound strings and stay null
        // until this call.
        unbinder = ButterKnife.bind( this, rootView );

        // restoring passed data
        Bundle bundle = getArguments();
        // The arguments bundle must exist and carry both keys, because getArguments() is used
        // without a check.
        final int currentStep = bundle.getInt( currentStepKey );
        final RouteSummarizationTutorialSubmitResult submitResult =
                Parcels.unwrap( bundle.getParcelable( summarizationItemKey ) );

        // updating UI
        mCurrentStepTextView.setText( String.format( tutorialStepText, currentStep, stepBriefText ) );

        /*
        Example (for template):
         +--------------------+
         |         |          |
         | 172.18.4.19        |
         | 00101010.001100.00 |
         |         |          |
         +--------------------+
 */
        // constructing subnet utils with a fixed /32 address, used only for conversions
        // constructing the logic: iterating through the list, getting network address part,
        // converting to binary
        SubnetUtils utils = new SubnetUtils( "255.255.255.255/32" );
        // An empty list adds no rows and leaves the holder layout empty.
        for ( SummarizationHolder holder : submitResult.getSummarizationHolderList() )
        {
            // inflating layout - naming will be explanatory enough
            LinearLayout rootAddrToBinViewEnveloper = (LinearLayout) inflater.inflate( R.layout.linear_layout_addr_to_bin_conv_template, null
            );
            // converting address to binary
            int addressIp = utils.getInfo().asInteger( holder.getNetworkAddress() );

            // asIntegerArray splits the integer back into the octet values that are printed in
            // binary below.
            int[] octets = utils.getInfo().asIntegerArray( addressIp );

            StringBuilder binaryAdr = new StringBuilder();
            for ( int octet : octets )
            {
                // Zero-pads every octet to eight digits so all rows line up. For example, 18
                // becomes "10010" and then "00010010". The trailing dot is removed after the loop.
                binaryAdr.append( String.format( "%8s", Integer.toBinaryString( octet ) )
                                         .replace( ' ', '0' ) );
                binaryAdr.append( "." );
            }
            binaryAdr.deleteCharAt( binaryAdr.length() - 1 );
            // entering data
            TextView tempTv = rootAddrToBinViewEnveloper.findViewById( R.id.tv_decimal );
            tempTv.setText( holder.getNetworkAddress() );
            tempTv = rootAddrToBinViewEnveloper.findViewById( R.id.tv_binary );
            tempTv.setText( binaryAdr.toString() );

            ltExplanationHolder.addView( rootAddrToBinViewEnveloper );
        }

        return rootView;
    }
}
