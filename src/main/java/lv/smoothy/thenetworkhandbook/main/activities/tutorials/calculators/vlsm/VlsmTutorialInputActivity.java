/*
 * Collects VLSM input through a fragment and hands the calculated result to
 * VlsmTutorialOutputActivity. The constructor creates the input fragment and keeps it, cast to
 * OnSubmitPressedCallback, as the submit callback. onCreate binds views, sets up the toolbar, and
 * then either adds that fragment or points the callback at the fragment already restored in the
 * container. Choosing the calculate menu item asks the callback for a result bundle. If the result
 * is non-null, its address and three lists go into Intent extras under keys read from string
 * resources, and the output activity reads them back under the same keys.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tutorials.calculators.vlsm;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.OnSubmitPressedCallback;
import lv.smoothy.thenetworkhandbook.main.fragments.tutorials.calculations.vlsm.VlsmTutorialInputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.VlsmTutorialSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetHolder;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

/**
 * Activity that enables user to enter subnet address and required subnet number and size parameters.
 */

public class VlsmTutorialInputActivity extends AppCompatActivity {

    private static final String _DEBUG_TAG = VlsmTutorialInputActivity.class.getSimpleName();

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;

    /**
     * Keys are string resources rather than literals so both activities bind the same ids;
     * VlsmTutorialOutputActivity reads extras with identical resources, and changing one key here
     * without the other leaves its extra unread.
     */
    @BindString(R.string.vlsm_tutorial_subnet_address_key)
    String SUBNET_ADDRESS_KEY;
    @BindString(R.string.vlsm_tutorial_subnet_info_beans_key)
    String SUBNET_INFO_BEANS_KEY;
    @BindString(R.string.vlsm_tutorial_sorted_subnet_holder_list_key)
    String SORTED_SUBNET_HOLDERS_KEY;
    @BindString(R.string.vlsm_tutorial_unsorted_subnet_holder_list_key)
    String UNSORTED_SUBNET_HOLDERS_KEY;

    /**
     * Created in the constructor, but only attached to the container when onCreate finds it empty.
     */
    private Fragment mVlsmTutorialInputFragment;
    /**
     * Points at whichever fragment is actually in the container, since that one holds the user's
     * input.
     */
    private OnSubmitPressedCallback submitButtonCallback;

    public VlsmTutorialInputActivity() {
        this.mVlsmTutorialInputFragment = new VlsmTutorialInputFragment();
        // Requires VlsmTutorialInputFragment to implement OnSubmitPressedCallback, otherwise
        // construction fails with a ClassCastException.
        this.submitButtonCallback = (OnSubmitPressedCallback) mVlsmTutorialInputFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_toolbar_container);
        // Must follow setContentView because binding looks up lt_toolbar in the inflated layout;
        // it also fills the key strings, which stay null until this runs.
        ButterKnife.bind(this);

        // Making the toolbar the action bar is what lets getSupportActionBar return it for the
        // home-arrow setup below.
        setSupportActionBar(mToolbar);
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);

        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // The fragment is only added when the container is empty, so a recreated activity does not
        // stack a second fragment; the restored one answers submit instead.
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mVlsmTutorialInputFragment);
            fragmentTransaction.commit();
        } else {
            // After recreation the constructor's fresh fragment is never added, so the callback
            // has to be redirected to the restored fragment.
            submitButtonCallback = (OnSubmitPressedCallback) getFragmentManager().findFragmentById(R.id.fragment_content_container);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // menu_submit supplies the action_calculate item that onOptionsItemSelected handles.
        getMenuInflater().inflate(R.menu.menu_submit, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calculate) {
            // The cast relies on the fragment returning a VlsmTutorialSubmitResult; a null result
            // means startOutputActivity starts nothing.
            VlsmTutorialSubmitResult resultBundle = (VlsmTutorialSubmitResult) submitButtonCallback.getResultBundle();
            startOutputActivity(resultBundle);
        }
        return false;
    }

    private void startOutputActivity(VlsmTutorialSubmitResult resultBundle) {
        // With a null result the user stays on the input screen.
        if (resultBundle != null) {
            // putParcelableArrayList takes an ArrayList, so these casts only succeed if the
            // result's getters return ArrayList instances.
            ArrayList<SubnetInfoBean> subnetInfoBeanArrayList =
                    (ArrayList<SubnetInfoBean>) resultBundle.getSubnetInfoBeanList();
            ArrayList<SubnetHolder> unsortedSubnetHolderList =
                    (ArrayList<SubnetHolder>) resultBundle.getUnsortedSubnetHolderList();
            ArrayList<SubnetHolder> sortedSubnetHolderList =
                    (ArrayList<SubnetHolder>) resultBundle.getSortedSubnetHolderList();

            Intent intent = new Intent(VlsmTutorialInputActivity.this, VlsmTutorialOutputActivity.class);
            Bundle bundle = new Bundle();
            // The address and the three lists travel under the four resource keys, all in one
            // Bundle attached as extras.
            bundle.putString(SUBNET_ADDRESS_KEY, resultBundle.getInputAddress());
            bundle.putParcelableArrayList(SUBNET_INFO_BEANS_KEY, subnetInfoBeanArrayList);
            bundle.putParcelableArrayList(UNSORTED_SUBNET_HOLDERS_KEY, unsortedSubnetHolderList);
            bundle.putParcelableArrayList(SORTED_SUBNET_HOLDERS_KEY, sortedSubnetHolderList);
            intent.putExtras(bundle);

            startActivity(intent);
        }
    }
}
