/*
 * Wires MainActivity's navigation drawer to SideMenuPresenter. It injects the presenter, hands it
 * this view and the navigator, fills the drawer's ListView with a header and a LeftMenuAdapter,
 * and connects the toolbar toggle. initSideMenu must run once after construction; until then
 * presenter and adapter are null. Item clicks and drawer openings are forwarded to the presenter,
 * and through updateView the presenter can ask for the list to be redrawn.
 */
package bramerex.ru.fitnesskit.app.menu.view;

import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import javax.inject.Inject;

import bramerex.ru.fitnesskit.R;
import bramerex.ru.fitnesskit.app.FitnessKitApp;
import bramerex.ru.fitnesskit.app.FragmentNavigator;
import bramerex.ru.fitnesskit.app.MainActivity;
import bramerex.ru.fitnesskit.app.menu.presenter.SideMenuPresenter;

public class SideMenu implements SideMenuView {
    /**
     * Filled only by the inject call in initPresenter, so it is null before initSideMenu.
     */
    @Inject
    SideMenuPresenter presenter;

    private DrawerLayout drawer;
    private MainActivity activity;
    private FragmentNavigator navigator;
    private TextView name;
    private TextView address;
    private ListView menuListView;
    private LeftMenuAdapter adapter;

    /**
     * Only looks up views, so they must already exist in the activity's layout, or both fields are
     * null.
     */
    public SideMenu(MainActivity activity, FragmentNavigator navigator) {
        this.activity = activity;
        this.navigator = navigator;
        this.menuListView = activity.findViewById(R.id.menu_list_view);
        this.drawer = activity.findViewById(R.id.drawer_layout);
    }

    public void initSideMenu() {
        // Injection must run before requestUnreadMessages, because the presenter field exists only
        // after inject.
        initPresenter();
        presenter.requestUnreadMessages();

        View header = LayoutInflater.from(activity).inflate(R.layout.side_menu_header, null);
        // Passing false makes the header not selectable. It still shifts list positions by one,
        // which the click listener corrects.
        menuListView.addHeaderView(header, null, false);

        adapter = new LeftMenuAdapter(activity, presenter);
        menuListView.setAdapter(adapter);

        menuListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Positions from the ListView include header rows, so the header count is
                // subtracted to get adapter positions. For example, with one header, a click on
                // the first menu row arrives as 1 and becomes 0.
                position = position - menuListView.getHeaderViewsCount();
                presenter.onItemClick(parent, view, position, id);
                drawer.closeDrawers();
            }
        });

        addHomeButton();
    }

    private void initPresenter() {
        ((FitnessKitApp) activity.getApplication()).components().sideMenuComponents().presenter().inject(this);
        presenter.setView(this);
        presenter.setNavigator(navigator);
    }

    public void onBackPressed() {
        presenter.pressedBack();
    }

    private void addHomeButton() {
        activity.getSupportActionBar().setDisplayShowHomeEnabled(true);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeButtonEnabled(true);
        addActionBarDrawerToggle();
    }

    private void addActionBarDrawerToggle() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                activity, drawer, toolbar, R.string.open, R.string.close);
        toggle.setDrawerIndicatorEnabled(true);
        // Makes the toolbar indicator match the drawer's current open or closed state.
        toggle.syncState();
        drawer.addDrawerListener(new DrawerLayout.DrawerListener() {
            @Override
            public void onDrawerSlide(@NonNull View view, float v) {

            }

            @Override
            public void onDrawerOpened(@NonNull View view) {
                // Unread counts are fetched again each time the drawer opens, on top of the
                // request in initSideMenu.
                presenter.requestUnreadMessages();
            }

            @Override
            public void onDrawerClosed(@NonNull View view) {

            }

            @Override
            public void onDrawerStateChanged(int i) {

            }
        });
    }

    @Override
    public void updateView() {
        // requestUnreadMessages is called in initSideMenu before the adapter exists, so an update
        // arriving at that point finds it null and is skipped.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void open() {
        drawer.openDrawer(Gravity.LEFT);
    }

}
