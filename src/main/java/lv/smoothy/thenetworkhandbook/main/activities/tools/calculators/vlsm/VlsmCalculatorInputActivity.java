package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.vlsm;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.activities.OnSubmitPressedCallback;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.vlsm.VlsmCalculatorInputFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;
import lv.smoothy.thenetworkhandbook.main.pojo.bundles.VlsmCalculatorSubmitResult;
import lv.smoothy.thenetworkhandbook.main.pojo.subnet.SubnetInfoBean;

/**
 * Takes care of input activity
 */
public class VlsmCalculatorInputActivity extends AppCompatActivity {

    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;

    /**
     * Same resource string as in VlsmCalculatorOutputActivity, so both sides read and write the
     * extras under one key.
     */
    @BindString(R.string.vlsm_tool_subnets_key)
    String TOOL_SUBNETS_KEY;
    private Fragment mVlsmCalculatorInputFragment;
    private OnSubmitPressedCallback submitButtonCallback;

    private static final String _DEBUG_TAG = VlsmCalculatorInputActivity.class.getSimpleName();

    static {
        // Allow vector drawables to be loaded from resources on pre-Lollipop devices
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public VlsmCalculatorInputActivity() {
        // The input fragment must implement OnSubmitPressedCallback. Otherwise the cast below
        // fails as soon as the activity is instantiated.
        mVlsmCalculatorInputFragment = new VlsmCalculatorInputFragment();
        submitButtonCallback = (OnSubmitPressedCallback) mVlsmCalculatorInputFragment;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before ButterKnife.bind, which looks the toolbar up in it.
        setContentView(R.layout.activity_fragment_toolbar_container);

        ButterKnife.bind(this);

        // Set up the supportActionBar
        setSupportActionBar(mToolbar);
        // Set the support toolbar (to enable animations and styling of action bar (activity) through
        // the actual toolbar item
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);
        assert getSupportActionBar() != null;
        // Add functionality
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        // add listener
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));

        // Adds the input fragment only on first creation. After a configuration change the
        // restored fragment is already in the container, and adding again would create a
        // duplicate, so the restored one answers submit instead.
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mVlsmCalculatorInputFragment);
            fragmentTransaction.commit();
        } else {
            submitButtonCallback = (OnSubmitPressedCallback) getFragmentManager().findFragmentById(R.id.fragment_content_container);
        }
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Supplies the action_calculate item that onOptionsItemSelected reacts to.
        getMenuInflater().inflate(R.menu.menu_submit, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_calculate) {
            // The fragment's result must be a VlsmCalculatorSubmitResult, or this cast throws.
            VlsmCalculatorSubmitResult resultBundle = (VlsmCalculatorSubmitResult) submitButtonCallback.getResultBundle();
            startOutputActivity(resultBundle);
        }
        return false;
    }



    /**
     * Does nothing on a null result, so the output screen opens only when the fragment produced
     * one.
     */
    private void startOutputActivity(VlsmCalculatorSubmitResult resultBundle) {
        if (resultBundle != null) {
            // Fetch fragment bundle info and push it forward
            ArrayList<SubnetInfoBean> subnetInfoBeanArrayList = (ArrayList<SubnetInfoBean>) resultBundle.getSubnetInfoBeanList();

            // putParcelableArrayList needs an ArrayList, so the list from the result must be one
            // or the cast above throws.
            Intent intent = new Intent(this, VlsmCalculatorOutputActivity.class);
            Bundle bundle = new Bundle();
            bundle.putParcelableArrayList(TOOL_SUBNETS_KEY, subnetInfoBeanArrayList);
            intent.putExtras(bundle);
            startActivity(intent);
        }
    }
}
