package lv.smoothy.thenetworkhandbook.tools.vlsmsubnetcalculator;

import android.app.ActionBar;
import android.app.FragmentTransaction;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import java.util.ArrayList;

import lv.smoothy.thenetworkhandbook.R;
import lv.smoothy.thenetworkhandbook.utils.IpUtils;
import lv.smoothy.thenetworkhandbook.utils.ProcessingUtils;
import lv.smoothy.thenetworkhandbook.utils.Subnet;

/*
    Activity displaying calculation results in TabSwipe view.

    Layout of this activity is tools_vlsm_subnets_calculator_output.xml,
    each tab's content is shown by VLSMOutputFragmentViewer.java.
 */
public class VLSMOutputSwitcher extends FragmentActivity implements ActionBar.TabListener {

    // Declare various variables
    // Array of user supplied input data, used to calculate subnets
    ArrayList<Subnet> inputSubnets;
    // Array of Subnet instances with calculated data, which will be displayed in Fragments
    ArrayList<Subnet> resultingSubnets;
    // Utility functions
    ProcessingUtils proc;

    // Names of every swipe tab
    String[] tabNames;

    // ViewPager instance
    ViewPager mViewPager;
    // Adapter providing VLSMOutputFragmentViewer pages
    // This adapter is assigned to mViewPager and handles fragment output
    SectionsPagerAdapter mSectionsPagerAdapter;

    /**
     * initialize() must run before the adapter is built, because getCount() reads tabNames and
     * getItem() reads resultingSubnets.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tools_vlsm_subnets_calculator_output);
        initialize();

        // Setup action bar
        final ActionBar actionBar = getActionBar();
        // Without an action bar, tabs mode and the Up button are not set here.
        if (actionBar != null) {
            actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        // Create the adapter that will return a VLSMOutputFragmentViewer for
        // each of the given tabs
        mSectionsPagerAdapter = new SectionsPagerAdapter(getSupportFragmentManager());

        // Sets up the ViewPager with the sections adapter
        mViewPager = (ViewPager) findViewById(R.id.pager);
        // The adapter is attached before the tabs are added, so each tab position matches a page
        // of the same index.
        mViewPager.setAdapter(mSectionsPagerAdapter);

        // Marks the current tab when finger swiping and visually populates action bar
        mViewPager.setOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Swiping only changes the page, so the matching tab is selected here to keep the
                // tab strip in step.
                actionBar.setSelectedNavigationItem(position);
            }
        });

        // Assign tab labels
        for (int i = 0; i < mSectionsPagerAdapter.getCount(); i++) {

            // Create new tab, assign title and add listener
            actionBar.addTab(
                    actionBar.newTab()
                            .setText(mSectionsPagerAdapter.getPageTitle(i))
                            .setTabListener(this));

        }
    }

    // Initialize global vars and declare initial sketch/variables
    private void initialize() {
        proc = new ProcessingUtils();

        // Fetch user input data through intent
        Intent intent = getIntent();
        // The launching activity must put the subnet list, base IP and prefix into the extras
        // under these exact keys.
        Bundle b = intent.getExtras();

        // Fetch user input subnet amount/names/sizes
        // Data for each subnet is stored in a ArrayList<Subnet>
        inputSubnets = b.getParcelableArrayList("mylist");
        // Get base IP and prefix
        String initialIP = b.getString("initip");
        // Bundle.getShort returns 0 when the key is absent.
        short initialPrefix = b.getShort("initpref");

        // Process subnets
        processSubnets(inputSubnets, initialIP, initialPrefix);

        // Get tab labels (subnet IDs)
        tabNames = getTabNames(inputSubnets);
    }

    // Process subnets and saves resulting data to new instances of Subnet.java
    private void processSubnets(ArrayList<Subnet> subnets, String initialIP, short initialPrefix) {
        // Declare as new array
        resultingSubnets = new ArrayList<Subnet>();

        // Subnets are laid out one after another in input order, so reordering the input moves
        // every later subnet's address. Each result is added at the same index as its input, so
        // resultingSubnets.get(i - 1) is always the subnet built one step earlier.
        for (int i = 0; i < subnets.size(); i++) {
            // Only the first subnet uses the user's base IP. An empty input list yields no results
            // and no tabs.
            if (i == 0) {
                // Start with user supplied network IP
                resultingSubnets.add(proc.analyzeSubnet(
                        subnets.get(i).getId(),
                        // Append network prefix to base IP and normalize it
                        IpUtils.getNetworkIPAddress(initialIP, IpUtils.prefixToMask(initialPrefix)),
                        // Set requested host count as supplied by user
                        subnets.get(i).getHostsRequired()));
            } else {
                // Get network address based on previous subnet's broadcast
                resultingSubnets.add(proc.analyzeSubnet(
                        subnets.get(i).getId(),
                        // Get network address
                        IpUtils.getNextIPAddress(resultingSubnets.get(i - 1).getBroadcast()),
                        // Set host amount
                        subnets.get(i).getHostsRequired()));
            }
        }
    }

    // These methods manage switching through tabs
    @Override
    public void onTabSelected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
        // When a tab is selected, switch to the corresponding page in the ViewPager
        mViewPager.setCurrentItem(tab.getPosition());
    }

    /**
     * Left empty on purpose; TabListener requires it, and nothing needs undoing when a tab loses
     * focus.
     */
    @Override
    public void onTabUnselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    /**
     * Left empty on purpose; reselecting the current tab keeps the page as it is.
     */
    @Override
    public void onTabReselected(ActionBar.Tab tab, FragmentTransaction fragmentTransaction) {
    }

    // Extract subnet names (used as tab labels)
    private String[] getTabNames(ArrayList<Subnet> s) {
        // Names come from the input list, but they line up with resultingSubnets because
        // processSubnets adds exactly one result per input, in the same order.
        String[] tabNames = new String[s.size()];

        // Loop through all subnets and write their IDs in separate array
        for (int i = 0; i < s.size(); i++) {
            tabNames[i] = s.get(i).getId();
        }

        return tabNames;
    }

    // Handle action bar menu
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_copy_option, menu);
        // Returning true makes the copy option appear in the action bar.
        return true;
    }

    // Handle copy to clipboard
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = true;

        switch (item.getItemId()) {
            case R.id.copy_to_clipboard:
                // Get clipboard manager
                ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);

                // Prepare clip
                ClipData clip = ClipData.newPlainText(
                        getResources().getString(R.string.clipboard_subnet_data),
                        getSubnetDataForCopying());

                // Send to clipboard
                clipboard.setPrimaryClip(clip);

                // Open info toast
                Toast.makeText(
                        this,
                        getResources().getString(R.string.clipboard_copied),
                        Toast.LENGTH_LONG)
                        .show();
                // The break stops the copy case from falling through into the default branch.
                break;

            default:
                // Items not handled here, such as the Up button, go to the framework.
                handled = super.onOptionsItemSelected(item);
        }

        return handled;
    }

    // Write data for copying into clipboard
    private String getSubnetDataForCopying() {
        // Builds one text block per subnet, each starting with a dashed separator line, with
        // fields in a fixed order. An empty result list gives an empty string.
        StringBuilder exportData = new StringBuilder();

        for (Subnet subnet : resultingSubnets) {
            exportData.append("------------------------------");
            exportData.append("\n");

            exportData.append("SUBNET NAME: ");
            exportData.append(subnet.getId());
            exportData.append("\n");

            exportData.append("ADDRESS: ");
            exportData.append(subnet.getIp());
            exportData.append("\n");

            exportData.append("FIRST HOST: ");
            exportData.append(subnet.getFirstHostIP());
            exportData.append("\n");

            exportData.append("LAST HOST: ");
            exportData.append(subnet.getLastHostIP());
            exportData.append("\n");

            exportData.append("BROADCAST: ");
            exportData.append(subnet.getBroadcast());
            exportData.append("\n");

            exportData.append("PREFIX: ");
            exportData.append(String.valueOf(subnet.getPrefix()));
            exportData.append("\n");

            exportData.append("MASK: ");
            exportData.append(subnet.getMask());
            exportData.append("\n");

            exportData.append("WILDCARD MASK: ");
            exportData.append(subnet.getWildcardMask());
            exportData.append("\n");

            exportData.append("REQUIRED/ALLOCATED SIZE: ");
            exportData.append(String.valueOf(subnet.getHostsRequired()));
            exportData.append(" / ");
            exportData.append(String.valueOf(subnet.getHostsAllocated()));
            exportData.append("\n");

            exportData.append("EFFICIENCY: ");
            exportData.append(subnet.getEfficiency());
            exportData.append("\n");

        }

        return exportData.toString();
    }



    /*
        Pages are stored in Fragments.
        Class SectionsPagerAdapter returns a Fragment corresponding to
        one of the sections/tabs/pages.
     */
    public class SectionsPagerAdapter extends FragmentPagerAdapter {

        public SectionsPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        // Retrieve Fragment instance (factory method)
        @Override
        public Fragment getItem(int position) {
            // FragmentPagerAdapter calls this only when it holds no fragment for the position. The
            // data goes in as arguments, so it survives when the fragment is recreated.
            Fragment subnetFragmentViewer = new VLSMOutputFragmentViewer(); // fragment instance

            // Pass array of subnet data as arguments
            Bundle args = new Bundle();
            args.putStringArray(
                    "subnet_info",
                    proc.getSubnetFieldContents(resultingSubnets.get(position)));
            subnetFragmentViewer.setArguments(args);

            return subnetFragmentViewer;
        }

        // Get total number of pages
        @Override
        public int getCount() {
            // The page count comes from tabNames and must equal resultingSubnets.size(), or
            // getItem would go out of range.
            return tabNames.length;
        }

        // Get tab names
        @Override
        public String getPageTitle(int position) {
            return tabNames[position];
        }
    }
}
