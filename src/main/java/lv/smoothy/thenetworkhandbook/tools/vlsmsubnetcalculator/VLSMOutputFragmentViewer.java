/*
 * Displays the computed details of one subnet from a String array passed under the "subnet_info"
 * argument key. Each position maps to a fixed field: 0 name, 1 address, 2 and 3 the first and last
 * host fields, 4 broadcast, 5 prefix, 6 mask, 7 wildcard mask, 8 and 9 joined into the size field,
 * and 10 efficiency. The arguments must be set before the view is created, and the array needs at
 * least 11 entries.
 */
package lv.smoothy.thenetworkhandbook.tools.vlsmsubnetcalculator;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import lv.smoothy.thenetworkhandbook.R;

public class VLSMOutputFragmentViewer extends Fragment {

    String[] receivedContents;
    TextView subnet_name, subnet_address, subnet_prefix, subnet_mask, subnet_wildcard_mask, subnet_fh, subnet_lh, subnet_brd, subnet_size, subnet_efficiency;

    /**
     * The framework recreates fragments through a public no-argument constructor, so data comes
     * through getArguments instead of constructor parameters.
     */
    public VLSMOutputFragmentViewer() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the container adds the returned view itself.
        View rootView = inflater.inflate(R.layout.tools_vlsm_subnets_calculator_table_layout, container, false);

        receivedContents = this.getArguments().getStringArray("subnet_info");

        subnet_name = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_name);
        subnet_address = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_address);
        subnet_fh = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_fh);
        subnet_lh = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_lh);
        subnet_brd = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_brd);
        subnet_prefix = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_prefix);
        subnet_mask = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_mask);
        subnet_wildcard_mask = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_wildcard_mask);
        subnet_size = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_size);
        subnet_efficiency = (TextView) rootView.findViewById(R.id.tv_calc_output_subnet_efficiency);

        subnet_name.setText(receivedContents[0]);
        subnet_address.setText(receivedContents[1]);
        subnet_fh.setText(receivedContents[2]);
        subnet_lh.setText(receivedContents[3]);
        subnet_brd.setText(receivedContents[4]);
        subnet_prefix.setText(receivedContents[5]);
        subnet_mask.setText(receivedContents[6]);
        subnet_wildcard_mask.setText(receivedContents[7]);
        // Elements 8 and 9 are joined with " / ", so "30" and "32" appear as "30 / 32".
        subnet_size.setText(receivedContents[8] + " / " + receivedContents[9]);
        subnet_efficiency.setText(receivedContents[10]);

        return rootView;
    }
}
