/*
 * Steps `InstallationConfigPresenter` through several set-up sub-processes, using `Fakes` proxies
 * for both the API and the view. Each test picks a sub-process with `setSubProcess`, enters a step
 * with `setProcessStep`, and answers the view with `setStepIndex`. It then checks the current step
 * id and the recorded call strings. The I/O and main schedulers run work inline, while the
 * computation scheduler is a `TestScheduler`, so timed waits advance only when a test moves
 * virtual time forward.
 */
package app.installation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.data.enums.InstallationConfigProcessStepsId;
import com.selranex.walia.data.enums.InstallationConfigSubProcessId;
import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetInfo;
import com.selranex.walia.data.network.installationprocess.ApiFactoryResetStatus;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import app.installation.InstallationProcessApi;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import ui.installation.InstallationInfoView;
import ui.installation.InstallationInfoFragment;

/** The gateway set-up wizard, step by step, over a gateway and a cloud answered in memory. */
@RunWith(RobolectricTestRunner.class)
public class InstallationConfigPresenterTest {
    /**
     * Each entry is a method name, or "name:firstArgument". Assertions look either for a call
     * anywhere in the list or for the last call made.
     */
    private final List<String> viewCalls = new ArrayList<>(), apiCalls = new ArrayList<>();
    /**
     * Answers are keyed by method name and shared by the tests. Each test puts the Singles and
     * Completables the presenter should receive before entering a step.
     */
    private final Map<String, Object> answers = new HashMap<>();
    /**
     * Virtual clock: nothing scheduled on the computation scheduler runs until `advanceTimeBy`
     * moves it.
     */
    private final TestScheduler time = new TestScheduler();
    private InstallationConfigPresenter<InstallationInfoView, InstallationProcessApi> presenter;

    @Before
    public void setUp() {
        // Trampoline runs I/O and main-thread work on the calling thread, so each step's results
        // are in place when its call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> time);
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        presenter = new InstallationConfigPresenter<>(Fakes.of(InstallationProcessApi.class, apiCalls, answers));
        presenter.attachView(Fakes.of(InstallationInfoView.class, viewCalls, new HashMap<>()));
    }

    @After
    public void tearDown() {
        // Resetting the hooks keeps these scheduler replacements from leaking into tests that run
        // later.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void aVirtualInstallationIsCreatedFromTheWelcomeScreenAndLeadsToAddingDevices() {
        presenter.setSubProcess(InstallationConfigSubProcessId.INITIAL);
        presenter.setProcessStep(InstallationConfigProcessStepsId.WELCOME);
        assertEquals(InstallationConfigProcessStepsId.WELCOME, presenter.getCurrentStep().getId());

        presenter.setStepIndex(1);
        // Index 1 on the welcome step is expected to show the virtual-installation screen,
        // recorded as `showMessage` with the fragment's name.
        assertTrue(viewCalls.contains("showMessage:CreateVirtualInstallationFragment"));

        presenter.finishConfiguration();
        assertEquals(InstallationConfigProcessStepsId.SHOW_PROCESS_FINISHED, presenter.getCurrentStep().getId());
        presenter.setStepIndex(0);

        // The last view call left after finishing must be "hideProgress2".
        assertEquals("hideProgress2", viewCalls.get(viewCalls.size() - 1));
    }

    @Test
    public void aResetWaitsForTheGatewayThenTellsTheCloudAndReturnsToTheInstallations() {
        Installation installation = new Installation();
        installation.setMode("lan");
        answers.put("getCurrentInstallation", installation);
        answers.put("getCurrentInstallationId", "h1");
        answers.put("getFactoryResetInfo", Single.just(new ApiFactoryResetInfo()));
        // A status of true means the reset is already done, so the first poll ends the waiting
        // step.
        answers.put("getFactoryResetStatus", Single.just(new ApiFactoryResetStatus(true)));
        answers.put("uploadResetInfoToSns", Completable.complete());
        presenter.setSubProcess(InstallationConfigSubProcessId.RESET_INSTALLATION);
        presenter.setProcessStep(InstallationConfigProcessStepsId.INIT_RESET_INSTALLATION_SCREEN);

        presenter.setStepIndex(0);
        assertEquals(InstallationConfigProcessStepsId.POLLING_RESET_STATE, presenter.getCurrentStep().getId());
        // Two seconds of virtual time must be enough for the polling step to receive the finished
        // status and move on.
        time.advanceTimeBy(2, TimeUnit.SECONDS);
        assertEquals(InstallationConfigProcessStepsId.SHOW_PROCESS_FINISHED, presenter.getCurrentStep().getId());
        presenter.setStepIndex(0);

        // The installation id answered as "h1" must be the first argument of both the upload and
        // the unlink calls.
        assertTrue(apiCalls.contains("uploadResetInfoToSns:h1"));
        assertTrue(apiCalls.contains("clearCredentials"));
        assertEquals("showProgress2", viewCalls.get(viewCalls.size() - 1));
    }

    @Test
    public void aUserWhoIsNotAdminLeavesTheInstallationWithoutResettingIt() {
        Installation installation = new Installation();
        // A "USER" role must lead to unlinking only, with no factory-reset information ever
        // requested.
        installation.setRole("USER");
        answers.put("getCurrentInstallation", installation);
        answers.put("getCurrentInstallationId", "h1");
        answers.put("unlinkMeFromInstallation", Completable.complete());
        presenter.setSubProcess(InstallationConfigSubProcessId.UNLINK_INSTALLATION_WITH_RESET);

        presenter.setProcessStep(InstallationConfigProcessStepsId.INIT_UNLINK_INSTALLATION);

        assertTrue(apiCalls.contains("unlinkMeFromInstallation:h1"));
        assertFalse(apiCalls.contains("getFactoryResetInfo"));
        assertEquals(InstallationConfigProcessStepsId.SHOW_PROCESS_FINISHED, presenter.getCurrentStep().getId());
    }

    @Test
    public void aWifiTheGatewayRefusesEndsOnTheChangeWifiErrorScreen() {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"),
                "{\"origin\": \"gateway\", \"title\": \"Bad request\", \"detail\": \"Wrong password\"}");
        // The location call fails with HTTP 400 and a JSON body from the gateway, which must end
        // on the change-WiFi error step.
        answers.put("setInstallationLocation", Single.error(new HttpException(Response.error(400, body))));
        presenter.setSubProcess(InstallationConfigSubProcessId.CHANGE_WIFI);
        // The value given to `showError` is the one later sent as the location, as the
        // "setInstallationLocation:Home" check shows.
        presenter.showError("Home");
        presenter.showMessage("short");

        presenter.setProcessStep(InstallationConfigProcessStepsId.SET_WIFI_SSID_AND_PASS);

        assertTrue(apiCalls.contains("setInstallationLocation:Home"));
        assertEquals(InstallationConfigProcessStepsId.UNKNOWN_CHANGE_WIFI_ERROR, presenter.getCurrentStep().getId());
        assertTrue(viewCalls.get(viewCalls.size() - 1).startsWith("onAction"));
    }

    @Test
    public void aStepReachedWhileTheScreenIsPausedRunsWhenItResumes() {
        presenter.setSubProcess(InstallationConfigSubProcessId.NEW_HUB_WITH_RESTORE);
        // While config is disabled, entering a step must reach the view not at all; enabling it
        // again must then show that step's screen.
        presenter.setConfigEnabled(false);
        presenter.setProcessStep(InstallationConfigProcessStepsId.SELECT_RESTORE);
        assertTrue(viewCalls.isEmpty());

        presenter.setConfigEnabled(true);

        assertTrue(viewCalls.contains("showMessage:SelectRestoreFragment"));
    }
}
