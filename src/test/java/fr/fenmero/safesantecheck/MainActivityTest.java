package fr.fenmero.safesantecheck;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;

import androidx.appcompat.widget.SearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import fr.fenmero.safesantecheck.databinding.ActivityMainBinding;
import fr.fenmero.safesantecheck.databinding.ItemAppBinding;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    // The app itself is installed too, by no store.
    static final String REPORT = "3 apps, 2 sideloaded\nAlpha, com.b, 1.0, com.android.vending\nGamma, com.a, 1.0, "
            + "other.store, Sideloaded\nSafeSanteCheck, fr.fenmero.safesantecheck, 1.0, -, Sideloaded\n";
    private Intent launch;
    private MainActivity activity;
    private ActivityMainBinding main;

    @Before
    public void startFromLauncher() throws InterruptedException {
        var pm = RuntimeEnvironment.getApplication().getPackageManager();
        for (var app : new String[][] {{"com.b", "Alpha", "com.android.vending"}, {"com.a", "Gamma", "other.store"},
                {"com.system", "System", null}}) {
            var info = new PackageInfo();
            info.packageName = app[0];
            info.versionName = "1.0";
            var appInfo = info.applicationInfo = new ApplicationInfo();
            appInfo.nonLocalizedLabel = app[1];
            appInfo.flags = app[2] == null ? ApplicationInfo.FLAG_SYSTEM : 0;
            shadowOf(pm).installPackage(info);
            pm.setInstallerPackageName(app[0], app[2]);
        }
        launch = pm.getLaunchIntentForPackage("fr.fenmero.safesantecheck");
        activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        main = activity.binding;
        activity.loader.join();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startsWithToolbarAsActionBarAndMenu() {
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals("SafeSanteCheck", activity.getSupportActionBar().getTitle());
        assertEquals(3, main.toolbar.getMenu().size());
    }

    @Test
    public void listsUserAppsByLabelWithSideloadBadges() {
        assertEquals(View.GONE, main.progressBar.getVisibility());
        assertEquals(REPORT, shown());
    }

    @Test
    public void searchMatchesLabelOrPackageCaseAside() {
        var search = (SearchView) main.toolbar.getMenu().findItem(R.id.action_search).getActionView();
        for (var query : new String[] {"aLPHA", "COM.B"}) {
            search.setQuery(query, false);
            assertEquals("1 apps, 0 sideloaded\nAlpha, com.b, 1.0, com.android.vending\n", shown());
        }
    }

    @Test
    public void toggleShowsAndHidesSystemApps() {
        var menu = main.toolbar.getMenu();
        menu.performIdentifierAction(R.id.action_toggle_system, 0);
        assertEquals(REPORT.replace('3', '4') + "System, com.system, 1.0, -\n", shown());
        menu.performIdentifierAction(R.id.action_toggle_system, 0);
        assertEquals(REPORT, shown());
    }

    @Test
    public void exportSharesReportFileThroughFileProvider() throws Exception {
        main.toolbar.getMenu().performIdentifierAction(R.id.action_export, 0);
        var chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals("Export", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE));
        var send = chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(REPORT, new String(activity.getContentResolver()
                .openInputStream(send.getParcelableExtra(Intent.EXTRA_STREAM)).readAllBytes()));
    }

    @Test
    public void sendReportMailsReportOrToastsError() {
        main.btnSendReport.performClick();
        var mail = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO + " mailto: SafeSanteCheck " + REPORT, mail.getAction() + " "
                + mail.getData() + " " + mail.getStringExtra(Intent.EXTRA_SUBJECT) + " " + mail.getStringExtra(Intent.EXTRA_TEXT));
        assertEquals("Report ready to send", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).checkActivities(true);
        main.btnSendReport.performClick();
        assertEquals("No app can send the report", ShadowToast.getTextOfLatestToast());
    }

    // The rows shown, as the report writes them.
    private String shown() {
        shadowOf(Looper.getMainLooper()).idle();
        String shown = main.tvSummary.getText() + "\n";
        for (int i = 0; i < main.recyclerView.getChildCount(); i++) {
            var row = ItemAppBinding.bind(main.recyclerView.getChildAt(i));
            shown += row.tvLabel.getText() + ", " + row.tvPackage.getText() + ", " + row.tvDetails.getText()
                    + (row.tvBadge.getVisibility() == View.VISIBLE ? ", " + row.tvBadge.getText() : "") + "\n";
        }
        return shown;
    }
}
