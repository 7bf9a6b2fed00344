/*
 * Builds the tutorial step that shows how many leading bits the entered network addresses share.
 * onCreateView binds views and resource strings, then reads the step number and the parcelled
 * holder list from the arguments. It turns each holder's network address into an integer through
 * SubnetUtils and asks BitUtils.matchingBits for the shared prefix length. Each address is then
 * written as four zero-padded binary octets, split into a common and an uncommon part, formatted
 * into commonPartString as HTML and appended to binaryRepresentationLayout. When no bits match,
 * the common part is empty and the whole binary string goes into the uncommon part.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.text.Html;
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
import lv.smoothy.thenetworkhandbook.main.utils.BitUtils;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

import org.parceler.Parcels;

public class CalculateMatchingBitsStepFragment extends StepFragment
{
    private static final String _DEBUG_TAG = CalculateMatchingBitsStepFragment.class.getSimpleName();

    /**
     * Runs once when the class loads, so AppCompat can use vector drawables from resources before
     * any instance inflates its layout.
     */
    static
    {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
    }

    @BindView( R.id.tv_tutorial_step )
    TextView mCurrentStepTextView;

    @BindView( R.id.lt_binary_representations )
    LinearLayout binaryRepresentationLayout;

    @BindView( R.id.tv_matching_bits )
    TextView matchingBitsTextView;

    /**
     * Bound strings are filled at bind time, and both keys must match the ones the caller used
     * when it filled the arguments bundle.
     */
    @BindString( R.string.tutorial_current_step_key )
    String currentStepKey;

    @BindString( R.string.summarization_tutorial_address_holders_key )
    String summarizationItemKey;

    @BindString( R.string.tutorial_step )
    String tutorialStepText;

    @BindString( R.string.tutorial_summarization_step_2_brief )
    String stepBriefText;

    /**
     * Format string rendered as HTML; the common and uncommon binary parts fill its first two
     * specifiers.
     */
    @BindString( R.string.tutorial_summarization_step_2_1_ctx )
    String commonPartString;

    @SuppressWarnings( "ConstantConditions" )
    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater,
                              ViewGroup container,
                              Bundle savedInstanceState )
    {
        /*
        Assigning view
         */
        View rootView  = inflater.inflate( R.layout.fragment_summarization_tutorial_matching_bits_step,
                                           container,
                                           false );
        // Binding has to come before the arguments are read, because the bundle keys are
        // themselves bound string fields and stay null until this call. The returned Unbinder goes
        // into the inherited unbinder field.
        unbinder = ButterKnife.bind( this, rootView );

        /*
            Restoring passed data
         */
        Bundle bundle = getArguments();
        // getArguments() is used without a null check, so the fragment must be created with an
        // arguments bundle that holds both keys.
        final int currentStep = bundle.getInt( currentStepKey );
        final RouteSummarizationTutorialSubmitResult resultBundle =
                Parcels.unwrap( bundle.getParcelable( summarizationItemKey ) );

        /*
            Updating UI
         */
        mCurrentStepTextView.setText( String.format( tutorialStepText, currentStep, stepBriefText ) );

        // adding identical template layouts with different text
        long [] ips = new long[ resultBundle.getSummarizationHolderList().size()];
        // ips and utils are parallel arrays, indexed like the holder list.
        SubnetUtils [] utils = new SubnetUtils[ resultBundle.getSummarizationHolderList().size()];
        SubnetUtils tempUtils = null;
        // constructing the logic: iterating through the list, getting network address part,
        // converting to integer, explicitly passing minimal prefix
        for ( int i = 0; i < resultBundle.getSummarizationHolderList().size(); i++ )
        {
            // Each address gets a fixed /24 suffix so that SubnetUtils has an address/prefix pair
            // to parse. tempUtils is replaced on every pass and ends up describing the last
            // holder.
            tempUtils = new SubnetUtils( resultBundle.getSummarizationHolderList().get( i ).getNetworkAddress() + "/24"
            );
            // The int from asInteger is widened into the long array that BitUtils.matchingBits
            // takes; the (int) casts below narrow it back for asIntegerArray.
            ips[ i ] = tempUtils.getInfo().asInteger( tempUtils.getInfo().getAddress() );
            utils[ i ] = new SubnetUtils( resultBundle.getSummarizationHolderList().get( i ).getNetworkAddress() + "/24"
            );
        }
        // Read after the loop, so this is the last holder's address. With an empty list tempUtils
        // is still null and this call throws NullPointerException.
        String prelimSummaryAddress = tempUtils.getInfo().getAddress();
        int matchingBits = BitUtils.matchingBits( ips );

        // Zero shared bits means the common part is empty, so this branch needs no dot-offset
        // calculation.
        if ( matchingBits == 0 )
        {
            matchingBitsTextView.setText( "0" );
            // explaining to user, that there was no single matching bit,
            // so the common part is empty
            for ( int i = 0; i < ips.length; i++ )
            {
                // splitting integer IP into octets
                int[] octets = tempUtils
                            .getInfo()
                            .asIntegerArray( (int) ips[ i ] );
                // Every octet becomes exactly eight characters. For example, toBinaryString(5) is
                // "101"; "%8s" left-pads it with five spaces, and replacing the spaces with zeros
                // gives "00000101". Four octets plus three dots make a 35-character string.
                StringBuilder binaryAdr = new StringBuilder();
                for ( Integer octet : octets )
                {
                    binaryAdr
                                .append( String.format( "%8s", Integer.toBinaryString( octet ) ).replace( ' ', '0' ) );
                    binaryAdr.append( "." );
                }
                // wiping last dot
                binaryAdr.deleteCharAt( binaryAdr.length() - 1 );
                // masks
                String common = binaryAdr.substring( 0, 0 );
                // The whole string is the uncommon part here. In this branch commonPartString also
                // receives the holder's dotted address as a third argument.
                String uncommon = binaryAdr.substring( 0 );
                // inflating template
                TextView tempTv = (TextView) inflater.inflate( R.layout.text_view_two_line_list_item_template, null );

                // API 24 and later use the two-argument fromHtml with flag 0 (legacy mode); older
                // releases only have the single-argument form.
                if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N )
                {
                    tempTv.setText( Html
                                                .fromHtml( String.format( commonPartString,
                                                                          common,
                                                                          uncommon,
                                                                          utils[ i ].getInfo().getAddress() ),
                                                                   0 ) );
                }
                else
                {
                    tempTv.setText( Html
                                                .fromHtml( String.format( commonPartString,
                                                                          common,
                                                                          uncommon,
                                                                          utils[ i ].getInfo().getAddress() ) ) );
                }
                // adding to holder
                binaryRepresentationLayout.addView( tempTv );
            }
        }
        else
        {
            SubnetUtils summaryAddress
                    = new SubnetUtils( prelimSummaryAddress + "/" + String.valueOf( matchingBits ) );
            // dotsNumber counts the dots that fall inside the first matchingBits binary digits, so
            // the split index can step over them. For 22 bits the value is 2 and the split is at
            // 22 + 2 = 24, giving "xxxxxxxx.xxxxxxxx.xxxxxx". At exactly 8, 16 or 24 bits the
            // split lands just before a dot, so that dot is not counted and starts the uncommon
            // part.
            int dotsNumber = 0;
            if ( matchingBits > 24 )
            {
                dotsNumber = 3;
            }
            else
            if ( matchingBits > 16 )
            {
                dotsNumber = 2;
            }
            else
            if ( matchingBits > 8 )
            {
                dotsNumber = 1;
            }

            matchingBitsTextView.setText( String.valueOf( matchingBits ) );
            for ( int i = 0; i < ips.length; i++ )
            {
                // splitting integer IP into octets
                int[] octets = tempUtils
                                            .getInfo()
                                            .asIntegerArray( (int) ips[ i ] );
                StringBuilder binaryAdr = new StringBuilder();
                for ( Integer octet : octets )
                {
                    binaryAdr
                                .append( String.format( "%8s", Integer.toBinaryString( octet ) ).replace( ' ', '0' ) );
                    binaryAdr.append( "." );
                }
                // wiping last dot
                binaryAdr.deleteCharAt( binaryAdr.length() - 1 );
                // masks
                String common = binaryAdr.substring( 0, matchingBits + dotsNumber );
                String uncommon = binaryAdr.substring( matchingBits + dotsNumber );
                // inflating template
                TextView tempTv = (TextView) inflater.inflate( R.layout.text_view_two_line_list_item_template, null );
                // Unlike the zero branch, only the two binary parts are passed to the format
                // string here.
                if ( android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N )
                {
                    tempTv.setText( Html
                                                .fromHtml( String.format( commonPartString, common, uncommon ), 0 ) );
                }
                else
                {
                    tempTv.setText( Html
                                                .fromHtml( String.format( commonPartString, common, uncommon ) ) );
                }
                // adding to holder
                binaryRepresentationLayout.addView( tempTv );
            }
        }


        return rootView;
    }
}
