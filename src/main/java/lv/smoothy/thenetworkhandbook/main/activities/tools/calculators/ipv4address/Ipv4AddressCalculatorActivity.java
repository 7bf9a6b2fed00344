/*
 * Hosts the IPv4 address calculator fragment under a toolbar with a back arrow. onCreate sets the
 * shared container layout and binds the toolbar. It turns the toolbar into the action bar with a
 * vector up icon, then adds the fragment only when the container has none. No arguments go to the
 * fragment.
 */
package lv.smoothy.thenetworkhandbook.main.activities.tools.calculators.ipv4address;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.main.fragments.tools.calculators.ipv4address.Ipv4AddressCalculatorFragment;
import lv.smoothy.thenetworkhandbook.main.listeners.NavigationArrowOnClickListener;

public class Ipv4AddressCalculatorActivity extends AppCompatActivity {

    static {
        // Turns on vector drawable support for compat views; the static block runs once per class
        // load, before the first layout inflation.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }



    private static final String _DEBUG_TAG = Ipv4AddressCalculatorActivity.class.getSimpleName();


    /**
     * Filled by ButterKnife.bind in onCreate and null before that call.
     */
    @BindView(R.id.lt_toolbar)
    Toolbar mToolbar;



    // Fragment
    private Fragment mIpv4AddressCalculatorFragment = new Ipv4AddressCalculatorFragment();



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout must be set before binding, since the bind step looks up lt_toolbar inside
        // it.
        setContentView(R.layout.activity_fragment_toolbar_container);

        ButterKnife.bind(this);

        // Setup toolbar
        setSupportActionBar(mToolbar);
        //noinspection ConstantConditions
        mToolbar.setTitle(getResources().getString(R.string.app_name));
        mToolbar.setTitleTextColor(Color.WHITE);
        assert getSupportActionBar() != null;
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The up indicator is a vector resource and so depends on the static vector setting.
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.vic_arrow_back_24dp);
        // Setup action button
        mToolbar.setNavigationOnClickListener(new NavigationArrowOnClickListener(this));


        // Setup Fragment
        if (getFragmentManager().findFragmentById(R.id.fragment_content_container) == null) {
            // Skipped after recreation, when the fragment manager has already put the restored
            // fragment back in the container.
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.fragment_content_container, mIpv4AddressCalculatorFragment);
            fragmentTransaction.commit();
        }


    }


}
