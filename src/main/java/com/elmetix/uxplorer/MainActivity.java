/*
 * Runs the file browser's main screen. It loads storage mount points into the navigation drawer,
 * copies display settings into static BrowserFragment flags, and opens a first tab based on how
 * the activity was launched: a plain start, a folder open or a GET_CONTENT pick. Each tab is a
 * BrowserFragment added through TabPagerAdapter and keyed by a timestamp tag. Drawer items, the
 * back key, and the search and selection bars all act on the current tab, the mount list and
 * searchResults. On Android M and later, launch handling waits for the storage permission, and a
 * grant restarts the activity with its original intent.
 */
package com.elmetix.uxplorer;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.design.widget.Snackbar;
import android.support.design.widget.TabLayout;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.GravityCompat;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.CardView;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.a.storage.StorageEnvironment;
import com.a.storage.StorageVolume;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    /**
     * Full-screen list of search results, built anew each time showSearchResults runs.
     */
    Dialog searchListDialog;
    /**
     * pickMode marks a GET_CONTENT launch; multiSelectMode is true only when that launch allows
     * several items.
     */
    boolean pickMode = false, multiSelectMode = false;
    Intent launchIntent = null;

    Menu navMenu, optionsMenu;
    TabLayout tabLayout;
    TabPagerAdapter tabPagerAdapter;
    ViewPager viewPager;
    LinearLayout searchLayout;
    TextInputEditText searchField;
    ImageButton searchVisibilityButton, searchDoneButton, searchListButton, closeTabButton;
    TextView pathView;

    ImageButton multiSelectCancelButton, multiSelectDoneButton, multiSelectListButton;
    TextView multiSelectText, foundCountView;
    CardView multiSelectCard;
    /**
     * Both maps are keyed by String; collectTabPaths reads the file of every holder in
     * selectedItems.
     */
    HashMap<String, FileItemHolder> itemHolders = new HashMap<>();
    HashMap<String, FileItemHolder> selectedItems = new HashMap<>();
    HashMap scrollPositions = new HashMap();
    HashMap savedPositions = new HashMap();
    /**
     * Root used by onBackPressed: a tab below it goes up one level, and a tab at or outside it
     * gets a prompt. It is set to the first mount point when one exists.
     */
    File currentDir;
    ArrayList<File> mountPoints = new ArrayList<>();
    /**
     * Maps a menu item id (Integer) to the mount point File it opens; filled by refreshMountMenu
     * and read by onNavigationItemSelected.
     */
    HashMap mountMenuIds = new HashMap();
    /**
     * Matches shown by showSearchResults and tallied by countSearchResults.
     */
    ArrayList<File> searchResults = new ArrayList<>();

    Toolbar toolbar;
    FloatingActionButton floatingActionButton;
    SearchTask searchTask;
    FileOptionsSheet optionsSheet;
    Dialog dialog;
    SelectionActionMode selectionActionMode;

    /** A contextual bar for the selection; none is started yet, so the field stays null. */
    interface SelectionActionMode {
        boolean isActive();

        void finish();
    }


    /**
     * Prepares mounts and settings, then opens the first tab for the launch intent.
     */
    private void handleLaunchIntent() {
        this.loadMountPoints();
        this.refreshMountMenu();
        if (mountPoints.size() >= 1) {
            currentDir = mountPoints.get(0);
        }
        SettingsDatabase settings = new SettingsDatabase(getApplicationContext());
        // A log count of zero is taken as a fresh database, which receives default values.
        if (settings.getLogCount() == 0) {
            settings.insertDefaults();
        }
        // A stored version code lower than the one in resources triggers an upgrade, and the new
        // code is then recorded.
        if (settings.getVersionCode() < Integer.parseInt(getResources()
                .getString(R.string.application_version_code))) {
            settings.forceUpgrade();
            settings.updateVersion();
        }
        // Tab strip visibility and the static BrowserFragment flags, shared by every tab, are set
        // before any openDirectory call below, so the first tab is created with them in place.
        tabLayout.setVisibility(settings.isTabsVisible() ? View.VISIBLE : View.GONE);
        BrowserFragment.headersVisible = settings.isHeadersVisible();
        SettingsDatabase storedSettings = new SettingsDatabase(getApplicationContext());
        settings.setLogCount(storedSettings.getLogCount());
        BrowserFragment.cardStyle = settings.isCardView();
        BrowserFragment.fastScroll = settings.isFastScroll();
        BrowserFragment.reuseViews = settings.isSmoothScroll();
        launchIntent = getIntent();
        if (launchIntent == null) {
            return;
        }
        String action = launchIntent.getAction();
        // An EXTRA_TEXT of OPEN_DIR takes precedence over the action. The folder comes from
        // EXTRA_STREAM, and the method returns whether or not the folder could be opened.
        if (launchIntent.getStringExtra(Intent.EXTRA_TEXT) != null) {
            if (launchIntent.getStringExtra(Intent.EXTRA_TEXT).contentEquals("OPEN_DIR")) {
                Uri streamUri = launchIntent.getParcelableExtra(Intent.EXTRA_STREAM);
                if (streamUri == null) {
                    Toast.makeText(tabLayout.getContext(), "Unsupported Request.", Toast.LENGTH_LONG)
                            .show();
                    finish();
                    return;
                }
                File file = new File(streamUri.getPath());
                // An unreadable target opens no tab and offers only an indefinite Exit snackbar.
                if (!file.canRead()) {
                    View anchorView = tabLayout;
                    CharSequence message = "Unable to open destination.";
                    Snackbar snackbar = Snackbar.make(anchorView, message, Snackbar.LENGTH_INDEFINITE);
                    View.OnClickListener exitListener = new ExitViewClickListener(this);
                    CharSequence actionText = "Exit";
                    snackbar.setAction(actionText, exitListener).show();
                } else {
                    openDirectory(file, System.currentTimeMillis(), false);
                }
                return;
            }
        }
        // Without an action there is nothing to dispatch on, so only an Exit snackbar is offered.
        if (action == null) {
            Snackbar.make(tabLayout, "Unsupported intent.", Snackbar.LENGTH_INDEFINITE)
                    .setAction("Exit", new ExitMenuClickListener(this)).show();
            return;
        }

        switch (action) {
            case "android.intent.action.GET_CONTENT":
            {
                // GET_CONTENT is single pick unless EXTRA_ALLOW_MULTIPLE is set to true.
                if (!launchIntent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                    // With no mount points, showMountPicker asks instead, or shows an Exit
                    // snackbar when there is nothing to choose.
                    if (mountPoints.size() > 0) {
                        currentDir = mountPoints.get(0);
                        openDirectory(currentDir, System.currentTimeMillis(), false);
                    } else {
                        showMountPicker();
                    }
                    // Pick flags are set after the first tab is opened and before
                    // updateSelectionViews, which reads BrowserFragment.selectionMode.
                    pickMode = true;
                    multiSelectMode = false;
                    updateSelectionViews();
                    Toast.makeText(tabLayout.getContext(), "Select an item.", Toast.LENGTH_LONG)
                            .show();
                    break;
                }
                if (launchIntent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)) {
                    if (mountPoints.size() > 0) {
                        currentDir = mountPoints.get(0);
                        openDirectory(currentDir, System.currentTimeMillis(), false);
                    } else {
                        showMountPicker();
                    }
                    pickMode = true;
                    multiSelectMode = true;
                    // Only multi-pick sets the static BrowserFragment.selectionMode, which swaps the
                    // FAB for the selection card.
                    BrowserFragment.selectionMode = true;
                    updateSelectionViews();
                    Toast.makeText(tabLayout.getContext(), "Select all the items you want.", Toast.LENGTH_LONG)
                            .show();
                    break;
                }
                Toast.makeText(tabLayout.getContext(), "Unsupported Request.", Toast.LENGTH_LONG)
                        .show();
                finish();
                break;
            }
            case "android.intent.action.MAIN": {
                if (mountPoints.size() > 0) {
                    currentDir = mountPoints.get(0);
                    openDirectory(currentDir, System.currentTimeMillis(), false);
                }
                else {
                    showMountPicker();
                }
                break;
            }
            // The intent data Uri must point to an existing directory; anything else shows a toast
            // and finishes the activity.
            case "com.elmetix.uxplorer.ACTION_OPEN_FOLDER": {
                if (launchIntent.getData() != null) {
                    File folder = new File(launchIntent.getData().getPath());
                    if (folder.isDirectory()) {

                        openDirectory(new File(folder.getAbsolutePath()), System.currentTimeMillis(), false);
                    } else {
                        Toast.makeText(tabLayout.getContext(), "Unsupported Request.", Toast.LENGTH_LONG)
                                .show();
                        finish();
                        break;
                    }
                } else {
                    Toast.makeText(tabLayout.getContext(), "Unsupported Request.", Toast.LENGTH_LONG)
                            .show();
                    finish();
                }
                break;
            }
        }
    }

    /**
     * Picks the largest unit whose integer quotient is above zero and prints the float quotient:
     * 2097152 gives 2.0 MB, 1536 gives 1.5 KB, and 500 gives 500 Bytes.
     */
    String formatSize(long size) {
        return size / 1048576L > 0L ? size / 1.048576E06F + " MB" : size / 1024L > 0L ? size / 1024.0F + " KB" : size + " Bytes";
    }

    /**
     * Opens file as a new tab whose id is tag, a timestamp supplied by the callers. With parent
     * true the tab shows the file's parent folder and the file's own path is passed as the third
     * argument to BrowserFragment.create; otherwise that argument is null.
     */
    void openDirectory(File file, long tag, boolean parent) {
        // A missing path only shows a snackbar; no tab is added.
        if (!file.exists()) {
            Snackbar snackbar = Snackbar.make(tabLayout, "The File / Directory you are trying to access doesn't exist.", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("Dismiss", new SnackbarDismissClickListener(this, snackbar));
            snackbar.show();
        }else {
            try {
                BrowserFragment browserFragment = parent ? BrowserFragment.create(file.getParentFile().getAbsolutePath(), tag, file.getAbsolutePath()) : BrowserFragment.create(file.getAbsolutePath(), tag, null);
                tabPagerAdapter.addTab(browserFragment, file.getAbsolutePath(), tag);
                this.tabPagerAdapter.notifyDataSetChanged();
                // Scrolling to the new tab is posted to run 100 ms later instead of at once, after
                // the adapter has been told of the change.
                Handler handler = new Handler();
                Runnable runnable = new ScrollToTabRunnable(this, tag);
                handler.postDelayed(runnable, 100);

            } catch (Exception e) {
                e.printStackTrace();
            }


        }
    }

    /**
     * Walks the tree depth first and adds every entry whose name contains the pattern, ignoring
     * case. listFiles() returns null for unreadable folders, which are passed over.
     */
    void collectMatches(ArrayList arrResults, File file, String pattern) {
        File[] children = file.listFiles();
        if (children == null) return;
        for (File childFile : children) {
            // A matching directory is both added and searched below, so one match can contain
            // more. For example, pattern Doc matches my_docs.
            if (childFile.getName().toLowerCase().contains(pattern.toLowerCase())) {
                arrResults.add(childFile);
            }
            if (childFile.isDirectory()) {
                collectMatches(arrResults, childFile, pattern);
            }
        }
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {

        int id = item.getItemId();
        // Mount entries are looked up by item id; an unknown, vanished or unreadable mount is
        // removed from the drawer instead of being opened.
        if (item.getGroupId() == R.id.nav_grp_mounts) {
            File mountPoint = (File) mountMenuIds.get(id);
            if (mountPoint == null || !mountPoint.exists() || !mountPoint.canRead()) {
                navMenu.removeItem(item.getItemId());
            }else {
                openDirectory(mountPoint, System.currentTimeMillis(), false);
            }
        }else {
            switch (id) {
                case R.id.nav_tab_first:
                    if (tabLayout.getTabCount() > 0) {
                        viewPager.setCurrentItem(0);
                    }else{
                        Snackbar.make(tabLayout, "No tabs available.", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.nav_tab_prev:
                    // Previous and next check the selected tab against the bounds before moving
                    // the pager by one page.
                    if (tabLayout.getSelectedTabPosition() - 1 >= 0) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
                    }else {
                        Snackbar.make(tabLayout, "No tabs available.", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.nav_tab_next:
                    if (tabLayout.getSelectedTabPosition() + 1 < tabLayout.getTabCount()) {
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                        break;
                    }else {
                        Snackbar.make(tabLayout, "No tabs available.", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.nav_tab_last:
                    if (tabLayout.getTabCount() > 0) {
                        viewPager.setCurrentItem(tabLayout.getTabCount() - 1);
                        break;
                    }else {
                        Snackbar.make(tabLayout, "No tabs available.", Snackbar.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.nav_refresh:
                    if (tabPagerAdapter.getCount() > 0) {
                        // Refresh reloads only the current tab and only when it is ready; mounts
                        // and their menu are always rebuilt.
                        BrowserFragment browserFragment = tabPagerAdapter.getFragment(viewPager.getCurrentItem());
                        if (browserFragment.isReady()) {
                            browserFragment.reload();
                        }
                    }
                    loadMountPoints();
                    refreshMountMenu();
                    break;
                // Clears the search text, shows the bar with an animation only if it is hidden,
                // and focuses the field after 500 ms.
                case R.id.nav_search:
                    searchVisibilityButton.setImageDrawable(getResources().getDrawable(R.drawable.ic_search_icon_invisible_xml));
                    searchField.setText("");
                    if (searchLayout.getVisibility() == View.GONE) {
                        searchLayout.setVisibility(View.VISIBLE);
                        searchLayout.startAnimation(AnimationUtils.loadAnimation(this.getApplicationContext(), R.anim.view_show));
                    }
                    Handler focusHandler = new Handler();
                    Runnable focusRunnable = new FocusSearchFieldRunnable(this);
                    focusHandler.postDelayed(focusRunnable, 500);
                    break;
                // Request code 1 is the one onActivityResult checks for the restart prompt.
                case R.id.nav_settings:
                    startActivityForResult(new Intent(getApplicationContext(), ApplicationSettings.class), 1);
                    break;
                case R.id.nav_feedback:
                    AlertDialog.Builder builder = new AlertDialog.Builder(tabLayout.getContext());
                    builder.setTitle("Feedback");
                    builder.setMessage("Have any suggestion? or\nFound any bug?\n\nPlease mail me about it.");
                    builder.setPositiveButton("Mail", new SendFeedbackDialogListener(this));
                    builder.setNegativeButton("Back", new CancelDialogListener(this));
                    builder.create().show();
                    break;
                case R.id.nav_exit:
                    AlertDialog.Builder exitBuilder = new AlertDialog.Builder(tabLayout.getContext());
                    exitBuilder.setTitle("Confirmation");
                    exitBuilder.setMessage("Exit application?");
                    exitBuilder.setPositiveButton("Exit", new ExitAppDialogListener(this));
                    exitBuilder.setNegativeButton("Back", new DismissDialogListener(this));
                    exitBuilder.create().show();
                    break;
            }
        }



        // Every selection, whichever branch ran, closes the drawer and reports the item as
        // handled.
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        assert drawer != null;
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Initializes and refreshes StorageEnvironment, then rebuilds mountPoints from the filtered
     * volumes in the order returned. Clearing first keeps repeated refreshes from adding
     * duplicates, and callers use index 0 as the default folder.
     */
    public void loadMountPoints() {
        StorageEnvironment.initialize();
        StorageEnvironment.refreshAll();
        this.mountPoints.clear();
        for (StorageVolume storageVolume : StorageEnvironment.filterStorages(null, true, true, false)) {
            this.mountPoints.add(storageVolume.getFile());
        }
    }

    /**
     * Removes the drawer items from the previous call by their saved ids, then adds one item per
     * mount point to the mount group. Ids start at 912 and count up alongside the order, so two
     * mounts get ids 912 and 913 with orders 0 and 1.
     */
    void refreshMountMenu() {
        if (mountMenuIds.keySet() != null) {
            if (mountMenuIds.keySet().size() > 0) {
                Iterator iterator = mountMenuIds.keySet().iterator();
                while (iterator.hasNext()) {
                    int id = (Integer) iterator.next();
                    navMenu.removeItem(id);
                }
            }
        }
        mountMenuIds.clear();
        int itemId = 912;
        int counter = 0;
         for (File mountPoint : mountPoints) {
             int order = counter++;
             MenuItem menuItem = navMenu.add(R.id.nav_grp_mounts, itemId++, order, mountPoint.getName());
             mountMenuIds.put(menuItem.getItemId(), mountPoint);
         }
    }

    /**
     * Returns the file of each holder in selectedItems, in the map's iteration order, which
     * HashMap does not fix.
     */
    ArrayList<File> collectTabPaths() {
        ArrayList paths = new ArrayList();
        Iterator iterator = this.selectedItems.keySet().iterator();
        while (iterator.hasNext()) {
            paths.add(this.selectedItems.get(iterator.next()).file);
        }
        return paths;
    }

    /**
     * Checks only write access to external storage, the permission onCreate requests.
     */
    public boolean hasStoragePermission() {
        return ActivityCompat.checkSelfPermission(this, "android.permission.WRITE_EXTERNAL_STORAGE") == PackageManager.PERMISSION_GRANTED;
    }

    /**
     * Card and FAB alternate: whenever one is VISIBLE the other is GONE.
     */
    void updateSelectionViews() {
        if (!BrowserFragment.selectionMode) {
            multiSelectCard.setVisibility(View.GONE);
            floatingActionButton.setVisibility(View.VISIBLE);
        }else {
            multiSelectCard.setVisibility(View.VISIBLE);
            floatingActionButton.setVisibility(View.GONE);
        }
    }

    @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1, the settings screen, is handled; other results are ignored.
        switch (requestCode) {
            case 1:
                // Result code 1 from settings means a change that needs a restart, as set by
                // CardViewSwitchListener.
                if (resultCode == 1) {
                    Snackbar snackbar = Snackbar.make(tabLayout, "Restart to apply changes ?", Snackbar.LENGTH_INDEFINITE);
                    View.OnClickListener restartListener = new RestartActivityClickListener(this);
                    snackbar.setAction("Restart", restartListener);
                    snackbar.show();
                }
                return;
        }
    }


    @Override
    public void onBackPressed() {
        DrawerLayout loLayout = (DrawerLayout) findViewById(R.id.drawer_layout);
        assert loLayout != null;
        if (loLayout.isDrawerOpen(GravityCompat.START)) {
            loLayout.closeDrawer(GravityCompat.START);
        } else if (tabPagerAdapter.fragments.size() == 0) {
            super.onBackPressed();
        } else {
            BrowserFragment browserFragment = tabPagerAdapter.getFragment(viewPager.getCurrentItem());
            // The root test combines containment with length, so a path equal to currentDir counts
            // as the root.
            if (browserFragment.path == null || !browserFragment.path.contains(currentDir.getAbsolutePath()) || browserFragment.path.length() <= currentDir.getAbsolutePath().length()) {
                if (BrowserFragment.selectionMode) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(tabLayout.getContext());
                    builder.setTitle("Confirmation");
                    builder.setMessage("Cancel Multi-select-mode ?");
                    builder.setPositiveButton("Ok", new CancelSelectionListener(this));
                    builder.setNegativeButton("No", new NoOpClickListener(this));
                    builder.create().show();
                } else {
                    AlertDialog.Builder builder = new AlertDialog.Builder(tabLayout.getContext());
                    builder.setTitle("UXplorer");
                    builder.setMessage("Exit application?");
                    builder.setPositiveButton("Exit", new ExitAppListener(this));
                    builder.setNegativeButton("Cancel", new NoOpCancelListener(this));
                    // Close Tab is offered only when another tab would remain open.
                    if (tabPagerAdapter.getCount() > 1) {
                        builder.setNeutralButton("Close Tab", new RemoveCurrentTabListener(this));
                    }
                    builder.create().show();
                }
            } else {
                // Going up rewrites the fragment's saved state with the parent path, a fresh
                // timestamp tag and no child entry. It then copies path and tag into the
                // fragment's fields before relabelling the tab and reloading.
                File parentFile = new File(browserFragment.path).getParentFile();
                browserFragment.getState().remove("path");
                browserFragment.getState().putString("path", parentFile.getAbsolutePath());
                browserFragment.getState().remove("tag");
                browserFragment.getState().putLong("tag", System.currentTimeMillis());
                browserFragment.getState().remove("child");
                browserFragment.path = browserFragment.getState().getString("path");
                browserFragment.tabId = browserFragment.getState().getLong("tag");
                tabPagerAdapter.updateTab(parentFile, Long.valueOf(browserFragment.getState().getLong("tag")), tabLayout);
                browserFragment.reload();
            }
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);

        floatingActionButton = (FloatingActionButton) findViewById(R.id.fab);
        DrawerLayout drawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        // The toggle links the drawer to the toolbar's home button, and syncState sets its icon to
        // match the drawer's current state.
        ActionBarDrawerToggle toggle = new DrawerToggle(this, this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        assert drawer != null;
        drawer.addDrawerListener(toggle);
        toggle.syncState();
        NavigationView navigationView = (NavigationView) findViewById(R.id.nav_view);
        assert navigationView != null;
        navigationView.setNavigationItemSelectedListener(this);
        // navMenu is kept so that mount items can be added and removed later.
        navMenu = navigationView.getMenu();
         /*Setup Dynamic Tabs*/
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), viewPager, navigationView.getContext());
        viewPager.setAdapter(tabPagerAdapter);
        tabLayout = (TabLayout) findViewById(R.id.tablayout);
        // setupWithViewPager makes the tab strip follow the adapter's pages and titles.
        tabLayout.setupWithViewPager(viewPager);

         /*Assigning resources*/
        multiSelectCard = (CardView) findViewById(R.id.msi_cv);
        multiSelectCancelButton = (ImageButton) findViewById(R.id.msi_cancel);
        multiSelectDoneButton = (ImageButton) findViewById(R.id.msi_done);
        multiSelectText = (TextView) findViewById(R.id.msi_tv);
        multiSelectListButton = (ImageButton) findViewById(R.id.msi_view_list);
        pathView = (TextView) findViewById(R.id.pv_path);
        foundCountView = (TextView) findViewById(R.id.pv_fnd);
        closeTabButton = (ImageButton) findViewById(R.id.pv_bt_close_tab);
        searchLayout = (LinearLayout) findViewById(R.id.pv_search_layout);
        searchField = (TextInputEditText) findViewById(R.id.pv_et_search);
        searchVisibilityButton = (ImageButton) findViewById(R.id.pv_bt_search_visibility);
        searchDoneButton = (ImageButton) findViewById(R.id.pv_bt_search_done);
        searchListButton = (ImageButton) findViewById(R.id.pv_bt_search_list);

        /*Setup Listeners */
        searchField.setImeActionLabel("Search", KeyEvent.KEYCODE_ENTER);
        searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        multiSelectDoneButton.setOnClickListener(new ShowOptionsSheetClickListener(this));
        multiSelectListButton.setOnClickListener(new ShowMultiSelectClickListener(this));
        // The search bar starts hidden; the drawer's search item reveals it.
        searchLayout.setVisibility(View.GONE);
        searchVisibilityButton.setOnClickListener(new SearchToggleClickListener(this));
        searchDoneButton.setOnClickListener(new SearchSubmitClickListener(this));
        searchListButton.setOnClickListener(new ShowSearchResultsClickListener(this));
        searchField.setOnFocusChangeListener(new SearchFocusChangeListener(this));
        searchField.setOnClickListener(new ShowKeyboardClickListener(this));
        viewPager.addOnPageChangeListener(new PageChangeListener(this));
        // The ViewPager keeps up to 1000 pages on each side of the current one alive, so open tabs
        // are not destroyed while switching between them.
        viewPager.setOffscreenPageLimit(1000);
        tabLayout.addOnTabSelectedListener(new TabSelectionListener(this));

        // Before M the permission is granted at install, so the intent is handled at once. On M
        // and later a missing permission is requested with code 123, and handling waits for
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!hasStoragePermission()) {
                requestPermissions(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"}, 123);
            } else {
                handleLaunchIntent();
            }
        } else {
            this.handleLaunchIntent();
        }



    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        optionsMenu = menu;
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Same route to settings as the drawer, with request code 1.
        if (id == R.id.action_settings) {
            startActivityForResult(new Intent(getApplicationContext(), ApplicationSettings.class), 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permission, int[] grantResult) {
        // Counts every denied entry, and any denial shows a non-cancelable dialog whose only
        // button exits. For results granted and denied, the message reads 1 required permissions
        // denied. When every entry is granted, or the array is empty, the activity restarts from a
        // copy of its own intent.
        boolean hasAllPermission = true;
        int cnt = 0;
        for (int permValue : grantResult) {
            if (permValue != PackageManager.PERMISSION_GRANTED) {
                hasAllPermission = false;
                cnt++;
            }
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(tabLayout.getContext());
        builder.setTitle("Sorry");
        builder.setMessage(cnt + " required permissions denied.\nExiting application.");
        builder.setCancelable(false);
        builder.setPositiveButton("Exit", new ExitDialogListener(this));
        if (!hasAllPermission) {
            builder.create().show();
            return;
        }
        // NEW_TASK with CLEAR_TASK replaces the current task, so onCreate runs again and, now
        // holding the permission, calls handleLaunchIntent with the original intent.
        Intent intent = new Intent(getIntent());
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows a non-cancelable list of mount point paths, and the listener opens the chosen one.
     * With no mount points an indefinite Exit snackbar replaces the dialog.
     */
    void showMountPicker() {

        AlertDialog.Builder builder = new AlertDialog.Builder(tabLayout.getContext());
        CharSequence[] items = new CharSequence[mountPoints.size()];
        int cnt = 0;
        for (File mountPoint : mountPoints) {
            items[cnt++] = mountPoint.getAbsolutePath();
        }
        builder.setCancelable(false);
        builder.setTitle("Select Storage");
        builder.setItems(items, new SelectMountDialogListener(this));
        if (mountPoints.size() > 0) {
            builder.create().show();
        } else {
            Snackbar.make(tabLayout, "No Mount Points available", Snackbar.LENGTH_INDEFINITE).setAction("Exit", new ExitNavClickListener(this)).show();
        }
    }

    /**
     * Opens a full-screen dialog listing searchResults with file and directory counts; an empty
     * list only gets a snackbar.
     */
    void showSearchResults() {
        if (searchResults.size() == 0) {
            Snackbar.make(tabLayout, "Searched Files list is Empty.", Snackbar.LENGTH_SHORT).show();
        }else {
            searchListDialog = new Dialog(multiSelectCancelButton.getContext());
            View mView = LayoutInflater.from(multiSelectCancelButton.getContext())
                    .inflate(R.layout.dialog_search_list, null);
            ListView listView = (ListView) mView.findViewById(R.id.dsl_lv);
            Button backButton = (Button) mView.findViewById(R.id.dsl_back);
            TextView countView = (TextView) mView.findViewById(R.id.dsl_tv_status);
            SearchResultAdapter resultAdapter = new SearchResultAdapter(this, tabLayout.getContext(), searchResults);
            listView.setAdapter(resultAdapter);
            // The counts are non-null here because the list is not empty; index 0 holds files and
            // index 1 directories.
            long[] counts = countSearchResults();
            countView.setText("Files : " + counts[0] + ", Directories : " + counts[1]);
            backButton.setOnClickListener(new DismissDialogClickListener(this));
            WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
            layoutParams.copyFrom(searchListDialog.getWindow().getAttributes());
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.dimAmount = 0.8f;
            // Window features are requested before setContentView, as Android requires, while size
            // and dim are applied after show.
            searchListDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            searchListDialog.getWindow().requestFeature(Window.FEATURE_SWIPE_TO_DISMISS);
            searchListDialog.setContentView(mView);
            searchListDialog.show();
            searchListDialog.getWindow().setAttributes(layoutParams);
        }
    }

    /**
     * Offers every mount point followed by every open tab path as a search root. With two mounts
     * and three tabs the array has five entries: 0 and 1 are mounts, and 2 to 4 are tab paths. The
     * same array goes to the listener so it can map the chosen index back to its path.
     */
    void showSearchScopeDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(tabLayout.getContext());
        builder.setTitle("Search in");
        CharSequence[] searchScopes = new CharSequence[mountPoints.size() + tabPagerAdapter.paths.size()];
        int cnt = 0;
        for (File mountPoint : mountPoints) {
            searchScopes[cnt++] = mountPoint.getAbsolutePath();
        }
        Iterator it = tabPagerAdapter.paths.iterator();
        while (it.hasNext()) {
            searchScopes[cnt++] = (String) it.next();
        }
        builder.setItems(searchScopes, new StartSearchDialogListener(this, searchScopes));
        builder.setNegativeButton("Cancel", new IgnoreDialogListener(this));
        builder.create().show();
    }

    /**
     * Returns null when searchResults is empty; otherwise it returns files then directories, with
     * anything that is not a directory counted as a file. For example, 3 files and 1 folder give 3
     * and 1.
     */
    public long[] countSearchResults() {
        long[] counters = null;
        if (searchResults.size() != 0) {
            counters = new long[2];
            long temp1 = 0, temp2 = 0;
            for (File file : searchResults) {
                if (file.isDirectory()) {
                    temp2++;
                }else {
                    temp1++;
                }
            }
            counters[0] = temp1;
            counters[1] = temp2;
        }
        return counters;
    }
}
