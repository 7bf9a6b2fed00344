/*
 * Shows the first VLSM tutorial step: the requested subnet sizes as given and after sorting.
 * onCreateView inflates the layout and reads the step number and two SubnetHolder lists from the
 * arguments. It then adds one centred TextView per holder to the unsorted and sorted columns, in
 * list order. The lists arrive already ordered, since nothing is sorted here. The host context
 * stored by onAttach is used to create the added views, and onDestroyView releases the bindings.
 */
package lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.steps;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;

public class SortHostsStepFragment extends Fragment {
    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    private final static String _DEBUG_TAG = SortHostsStepFragment.class.getSimpleName();
    private Context context;

    @BindString(R.string.tutorial_current_step_key)
    String CURRENT_STEP_KEY;
    @BindString(R.string.vlsm_tutorial_subnet_address_key)
    String SUBNET_ADDRESS_KEY;
    @BindString(R.string.vlsm_tutorial_subnet_info_beans_key)
    String SUBNET_INFO_BEANS_KEY;
    @BindString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key)
    String SORTED_SUBNET_HOLDERS_KEY;
    @BindString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key)
    String UNSORTED_SUBNET_HOLDERS_KEY;

    // These values are later used in onCreateView
    @BindString(R.string.tutorial_step)
    String tutorialStepText;
    @BindString(R.string.tutorial_vlsm_step_1_brief)
    String stepBriefText;

    @BindView(R.id.tv_tutorial_step)
    TextView mCurrentStepTextView;
    @BindView(R.id.lt_unsorted_sizes)
    LinearLayout mUnsortedSubnetsLayoutHolder;
    @BindView(R.id.lt_sorted_sizes)
    LinearLayout mSortedSubnetsLayoutHolder;

    private Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_vlsm_tutorial_sort_hosts_step, container, false);
        unbinder = ButterKnife.bind(this, rootView);

        Bundle bundle = this.getArguments();
        int currentStep = bundle.getInt(CURRENT_STEP_KEY);
        // getParcelableArrayList returns null when the key is absent, and the loops below would
        // then throw NullPointerException.
        ArrayList<SubnetHolder> unsortedList = bundle.getParcelableArrayList(UNSORTED_SUBNET_HOLDERS_KEY);
        ArrayList<SubnetHolder> sortedList = bundle.getParcelableArrayList(SORTED_SUBNET_HOLDERS_KEY);

        mCurrentStepTextView.setText(String.format(tutorialStepText, currentStep, stepBriefText));

        assert unsortedList != null;
        for (SubnetHolder subnetHolder : unsortedList) {
            // context is set by onAttach, which the fragment lifecycle runs before onCreateView.
            TextView textView = new TextView(context);
            // Only the size is shown, and each view is appended, so the column order follows the
            // list order.
            textView.setText(String.valueOf(subnetHolder.getSubnetSize()));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            mUnsortedSubnetsLayoutHolder.addView(textView);
        }

        assert sortedList != null;
        for (SubnetHolder subnetHolder : sortedList) {
            TextView textView = new TextView(context);
            textView.setText(String.valueOf(subnetHolder.getSubnetSize()));
            textView.setGravity(Gravity.CENTER_HORIZONTAL);
            mSortedSubnetsLayoutHolder.addView(textView);
        }

        return rootView;
    }

    /**
     * Both overloads store the host, so context is set whichever one the platform calls.
     */
    @SuppressWarnings("deprecation") // Deprecated in API 23
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        context = activity;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the TextViews added to the columns belong to the discarded
        // hierarchy and are rebuilt on the next onCreateView.
        unbinder.unbind();
    }
}
