package app.installation2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.data.enums.InclusionStatus;
import com.selranex.walia.data.enums.InclusionTechType;
import com.selranex.walia.data.model.InclusionToken;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.installation.DeviceApi2;
import io.reactivex.Single;
import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;
import kotlin.Unit;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import ui.installation.InclusionView;

/** Adding a Z-Wave device, over a gateway answered in memory. */
@RunWith(RobolectricTestRunner.class)
public class DeviceInclusionPresenterTest {
    private final List<String> viewCalls = new ArrayList<>(), apiCalls = new ArrayList<>();
    private final Map<String, Object> answers = new HashMap<>();
    private DeviceInclusionPresenter presenter;

    @Before
    public void setUp() {
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        presenter = new DeviceInclusionPresenter(Fakes.of(DeviceApi2.class, apiCalls, answers));
        presenter.attachView(Fakes.of(InclusionView.class, viewCalls, new HashMap<>()));
        presenter.setInclusionTechType(InclusionTechType.ZWAVE);
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    public void anInclusionAsksTheGatewayForATokenAndCanBeLeftOnlyWithAWarningWhileScanning() {
        answers.put("requestInclusionTokenForTech", Single.just(new InclusionToken("t1", false)));
        answers.put("excludeTech", Single.just(Unit.INSTANCE));

        presenter.onInclusionReset();

        assertEquals(InclusionStatus.SCANNING, presenter.getInclusionStatus());
        assertTrue(viewCalls.stream().anyMatch(c -> c.startsWith("onStartedInclusion")));
        assertEquals(DeviceInclusionPresenter.InclusionPermission.ALLOWED_WITH_WARNING, presenter.getTechType());

        presenter.showInclusionMessage(DeviceInclusionPresenter.InclusionCancelReason.DESTROY);
        assertTrue(apiCalls.stream().anyMatch(c -> c.startsWith("excludeTech")));
    }

    @Test
    public void aGatewayThatCannotStartTheInclusionShowsTheStartError() {
        ResponseBody body = ResponseBody.create(MediaType.parse("application/json"),
                "{\"origin\": \"gateway\", \"title\": \"Busy\", \"detail\": \"Controller busy\"}");
        answers.put("requestInclusionTokenForTech", Single.error(new HttpException(Response.error(409, body))));

        presenter.onInclusionReset();

        assertEquals(InclusionStatus.INCLUSION_ERROR, presenter.getInclusionStatus());
        assertEquals("updateViewForInclusionStatus:" + InclusionStatus.INCLUSION_ERROR, viewCalls.get(viewCalls.size() - 1));
        assertEquals(DeviceInclusionPresenter.InclusionPermission.ALLOWED, presenter.getTechType());
        assertTrue(apiCalls.contains("requestInclusionTokenForTech:" + new com.selranex.walia.data.model.InclusionTech(
                InclusionTechType.ZWAVE.getValues(), 0.0, 0.0)));
    }
}
