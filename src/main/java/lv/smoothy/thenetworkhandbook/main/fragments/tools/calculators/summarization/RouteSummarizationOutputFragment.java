package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.summarization;

import android.app.Fragment;
import android.content.Context;
import android.os.Build;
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
import butterknife.Unbinder;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.RouteSummarizationCalculatorSubmitResult;
import lv.smoothy.thenetworkhandbook.main.utils.BitUtils;
import lv.smoothy.thenetworkhandbook.main.utils.SubnetUtils;

import org.parceler.Parcels;

/**
 * Output fragment for tool's output
 */
@SuppressWarnings("unchecked")
public class RouteSummarizationOutputFragment extends Fragment {
    static {
        // Enables loading vector drawables from resources on older platform versions, once per
        // class load.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }
    private static final String _DEBUG_TAG = RouteSummarizationOutputFragment.class.getSimpleName();

    /**
     * Format string with three arguments: the common bits, the remaining bits and the dotted
     * address. It is rendered as HTML below.
     */
    @BindString(R.string.tool_summary_common_part) String commonPartString;

    @BindView(R.id.tv_summary_address) TextView summaryAddressTextView;
    @BindView(R.id.tv_summary_mask) TextView addressMaskTextView;
    @BindView(R.id.tv_matching_bits) TextView matchingBitsTextView;

    @BindView(R.id.lt_binary_representations) LinearLayout binaryRepresentationLayout;

    // Butterknife unbinder
    private Unbinder unbinder;
    private Context context;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This screen only displays results, so it adds no menu items.
        setHasOptionsMenu(false);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflating layout
        View rootView = inflater.inflate(R.layout.fragment_summarization_calculator_output, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = this.getArguments();
        // The arguments must carry a Parceler-wrapped result under the key "items".
        RouteSummarizationCalculatorSubmitResult resultBundle =  Parcels.unwrap(bundle.getParcelable("items"));
        long[] ips = new long[resultBundle.getSummarizationHolderList().size()];
        SubnetUtils [] utils = new SubnetUtils[resultBundle.getSummarizationHolderList().size()];
        SubnetUtils tempUtils = null;
        for (int i = 0; i < resultBundle.getSummarizationHolderList().size(); i++) {
            // Each address gets a fixed /24 prefix; only its address part is used below, as ips[i]
            // for the bit comparison and utils[i] for the dotted label.
            tempUtils = new SubnetUtils(resultBundle.getSummarizationHolderList().get(i).getNetworkAddress() + "/24");
            ips[i] = tempUtils.getInfo().asInteger(tempUtils.getInfo().getAddress());
            utils[i] = new SubnetUtils(resultBundle.getSummarizationHolderList().get(i).getNetworkAddress() + "/24");
        }
        // tempUtils still holds the object from the last loop pass, so the preliminary summary
        // starts from the last entered network.
        String prelimSummaryAddress = tempUtils.getInfo().getAddress();

        // This prefix length chooses the branch below and sets how many binary characters count as
        // common.
        int matchingBits = BitUtils.matchingBits(ips);

        if (matchingBits == 0) {
            // With no shared leading bits, only the default route covers every entry.
            summaryAddressTextView.setText("0.0.0.0/0");
            addressMaskTextView.setText("0.0.0.0");
            matchingBitsTextView.setText("0");
            for (int i = 0; i < ips.length; i++) {
                int[] ipOctets = tempUtils.getInfo().asIntegerArray((int) ips[i]);
                StringBuilder binaryAddress = new StringBuilder();
                for (Integer octet : ipOctets) {
                    binaryAddress.append(String.format("%8s", Integer.toBinaryString(octet)).replace(' ', '0'));
                    binaryAddress.append(".");
                }
                binaryAddress.deleteCharAt(binaryAddress.length() - 1);
                // The common part is empty, so the whole binary string is shown as uncommon.
                String commonPart = binaryAddress.substring(0, 0);
                String uncommonPart = binaryAddress.substring(0);
                TextView tempTv = (TextView) inflater.inflate(R.layout.text_view_two_line_list_item_template, null);

                // The overload with a flag exists from API 24; older versions use the
                // single-argument form.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tempTv.setText(Html.fromHtml(String.format(commonPartString, commonPart, uncommonPart, utils[i].getInfo().getAddress()), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tempTv.setText(Html.fromHtml(String.format(commonPartString, commonPart, uncommonPart, utils[i].getInfo().getAddress())));
                }

                binaryRepresentationLayout.addView(tempTv);
            }
        } else {
            // Applies the matching bit count as the prefix of the last address; the network
            // address and prefix shown below come from this object.
            SubnetUtils summaryAddress = new SubnetUtils(prelimSummaryAddress + "/" + String.valueOf(matchingBits));

            int dotsNumber = 0;
            // Counts the dots that fall inside the common part. With matchingBits 21, the dots
            // after the first and second octets lie inside it, so dotsNumber is 2. A count of
            // exactly 8 ends just before the first dot, so that dot goes to the uncommon part.
            if (matchingBits > 24) {
                dotsNumber = 3;
            } else if (matchingBits > 16) {
                dotsNumber = 2;
            } else if (matchingBits > 8) {
                dotsNumber = 1;
            }

            summaryAddressTextView.setText(summaryAddress.getInfo().getNetworkAddress() + "/" + (summaryAddress.getInfo().getCidrPrefixString()));
            addressMaskTextView.setText(summaryAddress.getInfo().getNetmask());
            matchingBitsTextView.setText(String.valueOf(matchingBits));



            for (int i = 0; i < ips.length; i++) {

                // The value is stored as a long in ips and cast back to int to be split into
                // octets.
                int[] ipOctets = tempUtils.getInfo().asIntegerArray((int) ips[i]);
                StringBuilder binaryAddress = new StringBuilder();
                for (Integer octet : ipOctets) {
                    // %8s pads on the left with spaces, which then become zeros, so 1 gives
                    // "00000001". Each octet takes 8 characters, and the joined string is 35
                    // characters long.
                    binaryAddress.append(String.format("%8s", Integer.toBinaryString(octet)).replace(' ', '0'));
                    binaryAddress.append(".");
                }
                // Drops the dot added after the fourth octet.
                binaryAddress.deleteCharAt(binaryAddress.length() - 1);
                // With matchingBits 21 and dotsNumber 2, the first 23 characters (21 bits plus two
                // dots) form the common part.
                String commonPart = binaryAddress.substring(0, matchingBits + dotsNumber);
                String uncommonPart = binaryAddress.substring(matchingBits + dotsNumber);
                TextView tempTv = (TextView) inflater.inflate(R.layout.text_view_two_line_list_item_template, null);

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tempTv.setText(Html.fromHtml(String.format(commonPartString, commonPart, uncommonPart, utils[i].getInfo().getAddress()), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    tempTv.setText(Html.fromHtml(String.format(commonPartString, commonPart, uncommonPart, utils[i].getInfo().getAddress())));
                }

                binaryRepresentationLayout.addView(tempTv);
            }
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the view fields bound in onCreateView.
        unbinder.unbind();
    }
}
