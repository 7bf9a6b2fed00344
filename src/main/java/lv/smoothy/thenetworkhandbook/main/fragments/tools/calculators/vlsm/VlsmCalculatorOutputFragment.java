/*
 * Shows one computed subnet from the VLSM result. It reads a SubnetInfoBean from the fragment
 * arguments and copies its name, address, host range, broadcast, mask, wildcard and size into
 * bound TextViews. Views are bound in onCreateView and released in onDestroyView.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.vlsm;

import android.app.Fragment;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

public class VlsmCalculatorOutputFragment extends Fragment {
    private static final String _DEBUG_TAG = VlsmCalculatorOutputFragment.class.getSimpleName();

    static {
        // Process-wide flag, set once at class load, that enables vector drawables from resources
        // on older platforms.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.vlsm_out_subnet_name)
    TextView mTextViewSubnetName;

    @BindView(R.id.vlsm_out_subnet_address)
    TextView mTextViewSubnetAddress;

    @BindView(R.id.vlsm_out_subnet_range)
    TextView mTextViewRange;

    @BindView(R.id.vlsm_out_subnet_broadcast)
    TextView mTextViewBroadcast;

    @BindView(R.id.vlsm_out_subnet_mask)
    TextView mTextViewMask;

    @BindView(R.id.vlsm_out_subnet_wildcard)
    TextView mTextViewWildcard;

    @BindView(R.id.vlsm_out_subnet_size)
    TextView mTextViewSize;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_vlsm_calculator_output, container, false);
        unbinder = ButterKnife.bind(this, mView);

        // Requires arguments that hold a SubnetInfoBean under the key "subnet_info"; each instance
        // shows only the one bean it was created with.
        SubnetInfoBean subnetInfoBean = (SubnetInfoBean) getArguments().get("subnet_info");

        mTextViewSubnetName.setText(subnetInfoBean.getName());
        mTextViewSubnetAddress.setText(subnetInfoBean.getAddress());
        mTextViewRange.setText(subnetInfoBean.getRange());
        mTextViewBroadcast.setText(subnetInfoBean.getBroadcast());
        mTextViewMask.setText(subnetInfoBean.getMask());
        mTextViewWildcard.setText(subnetInfoBean.getWildcard());
        mTextViewSize.setText(subnetInfoBean.getSize());

        return mView;
    }

    /**
     * Clears the TextView references bound in onCreateView so that they are not kept once the view
     * is gone; a second unbind on the same binding throws.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
