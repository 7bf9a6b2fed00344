/*
 * Builds the final summarization tutorial step, which shows the summary route as a bitwise AND of
 * an address and a mask. As in the matching-bits step, each holder address is turned into an
 * integer via SubnetUtils, and BitUtils.matchingBits gives the shared prefix length. That length
 * becomes a netmask, shown in decimal and in binary. The netmask is set against the last holder's
 * binary address as the two AND operands, above the binary and dotted summary address. With no
 * matching bits, only the result row is set, to all zeros.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.summarization.steps;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class SummaryAddressStepFragment extends StepFragment
{
    private static final String _DEBUG_TAG = SummaryAddressStepFragment.class.getSimpleName();

    static
    {
        // Class-load hook that enables AppCompat vector drawables from resources.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled( true );
    }

    @BindView( R.id.tv_tutorial_step )
    TextView mCurrentStepTextView;

    @BindView( R.id.tv_network_prefix )
    TextView mNetworkPrefixTextView;

    @BindView( R.id.tv_network_mask )
    TextView mNetworkMaskTextView;

    @BindView( R.id.tv_network_address_before_binary )
    TextView mNetworkMaskBeforeBinaryTextView;

    @BindView( R.id.tv_network_address_binary )
    TextView mNetworkMaskAfterBinaryTextView;

    @BindView( R.id.tv_network_address_and )
    TextView mNetworkAddressAndTextView;

    @BindView( R.id.tv_network_mask_and )
    TextView mNetworkMaskAndTextView;

    @BindView( R.id.tv_network_and_result )
    TextView mNetwAndResultTextView;

    @BindView( R.id.tv_network_base )
    TextView mSummaryAddrTextView;

    @BindString( R.string.tutorial_current_step_key )
    String currentStepKey;

    @BindString( R.string.summarization_tutorial_address_holders_key )
    String summarizationItemKey;

    @BindString( R.string.tutorial_step )
    String tutorialStepText;

    @BindString( R.string.tutorial_summarization_step_3_brief )
    String stepBriefText;


    @Nullable
    @Override
    public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
    {
        // assigning view
        View rootView = inflater.inflate( R.layout.fragment_summarization_tutorial_summary_address_step, container,
                                          false );
        // The bound keys read below are null until this bind call.
        unbinder = ButterKnife.bind( this, rootView );

        // restoring passed data
        Bundle bundle = getArguments();
        final int currentStep = bundle.getInt( currentStepKey );
        final RouteSummarizationTutorialSubmitResult resultBundle =
                Parcels.unwrap( bundle.getParcelable( summarizationItemKey ) );

        // updating UI
        mCurrentStepTextView.setText( String.format( tutorialStepText, currentStep, stepBriefText ) );

        // utils and ips run parallel to the holder list, and tempUtils finishes the loop
        // describing the last holder.
        SubnetUtils[] utils;

        // constructing the logic: iterating through the list, getting network address part,
        // converting to integer, explicitly passing minimal prefix
        long[] ips = new long[resultBundle.getSummarizationHolderList().size()];
        utils = new SubnetUtils[resultBundle.getSummarizationHolderList().size()];
        SubnetUtils tempUtils = null;
        for (int i = 0; i < resultBundle.getSummarizationHolderList().size(); i++)
        {
            // The fixed /24 suffix gives SubnetUtils an address/prefix pair to parse. The prefix
            // does not reach ips, which takes getAddress() converted to an int.
            tempUtils = new SubnetUtils(resultBundle.getSummarizationHolderList().get(i).getNetworkAddress() + "/24"
            );
            ips[i] = tempUtils.getInfo().asInteger( tempUtils.getInfo().getAddress());
            utils[i] = new SubnetUtils(resultBundle.getSummarizationHolderList().get(i).getNetworkAddress() + "/24"
            );
        }

        // This is the last holder's address and the base of the summary network. An empty list
        // leaves tempUtils null, and this call throws NullPointerException.
        String prelimSummaryAddress = tempUtils.getInfo().getAddress();
        int matchingBits = BitUtils.matchingBits(ips);

        // No other view is filled in this branch, so the prefix, mask and summary views keep
        // whatever text the layout defines.
        if (matchingBits == 0)
        {
            /*
        No single matching bit, so the resulting address is all zeros
            */
            mNetwAndResultTextView
                    .setText( "00000000.00000000.00000000.00000000" );

        }
        else
        {
            SubnetUtils summaryAddress = new SubnetUtils( prelimSummaryAddress + "/" + String
                    .valueOf( matchingBits ) );
            // An all-ones address with the matching prefix, used only to get the netmask; 22 bits
            // gives 255.255.252.0.
            SubnetUtils bitsToMask = new SubnetUtils( "255.255.255.255/" + matchingBits );

            // setting network prefix number
            mNetworkPrefixTextView.setText(String.valueOf( matchingBits ));
            // setting network mask address
            mNetworkMaskTextView.setText( bitsToMask.getInfo().getNetmask() );
            // setting network mask address before binary conversion
            mNetworkMaskBeforeBinaryTextView.setText( bitsToMask.getInfo().getNetmask() );
            // performing binary mask address conversion
            // converting netmask to integer, building binary representation of this mask
            // address, and setting in correspondent view
            int mask = bitsToMask.getInfo().asInteger( bitsToMask.getInfo().getNetmask() );
            // The binary mask, 11111111.11111111.11111100.00000000 for 22 bits, is shown twice:
            // after the decimal mask and as the second AND operand.
            int[] maskOctets = bitsToMask.getInfo().asIntegerArray( mask );
            StringBuilder binaryMask = new StringBuilder();
            for ( int octet : maskOctets )
            {
                binaryMask.append( String.format( "%8s", Integer.toBinaryString( octet ) ).replace( ' ', '0' ) );
                binaryMask.append( "." );
            }
            // wiping last dot
            binaryMask.deleteCharAt( binaryMask.length() - 1 );

            // taking the very last subnet from the given list
            int addr = tempUtils.getInfo().asInteger( utils[ utils.length - 1 ].getInfo()
                                                                           .getAddress() );
            int[] addrOctets = tempUtils.getInfo().asIntegerArray( addr );
            StringBuilder addrBinary = new StringBuilder();
            for ( int octet : addrOctets )
            {
                addrBinary.append( String.format( "%8s", Integer.toBinaryString( octet ) ).replace( ' ', '0' ) );
                addrBinary.append( "." );
            }
            // wiping last dot
            addrBinary.deleteCharAt( addrBinary.length() - 1 );

            // setting mask to binary representation
            mNetworkMaskAfterBinaryTextView.setText( binaryMask.toString() );

            // constructing binary summary address, shown as the result of bitwise AND operation
            int sumAddr = summaryAddress.getInfo().asInteger( summaryAddress.getInfo().getNetworkAddress() );
            int[] sumAddrOct = summaryAddress.getInfo().asIntegerArray( sumAddr );
            StringBuilder resultAddr = new StringBuilder();
            for ( int octet : sumAddrOct )
            {
                resultAddr.append( String.format( "%8s", Integer.toBinaryString( octet ) ).replace( ' ', '0' ) );
                resultAddr.append( "." );
            }
            // wiping last dot
            resultAddr.deleteCharAt( resultAddr.length() - 1 );

            mNetworkAddressAndTextView.setText( addrBinary.toString() );
            mNetworkMaskAndTextView.setText( binaryMask.toString() );
            mNetwAndResultTextView.setText( resultAddr.toString() );

            // finally, displaying summary address
            mSummaryAddrTextView
                    .setText( summaryAddress.getInfo().getNetworkAddress() + "/" + summaryAddress.getInfo()
                            .getCidrPrefixString() );
        }

        return rootView;
    }
}
