/*
 * Exercises InstallationRepository on an empty Realm opened before each test. The tests save
 * installations with their rooms and devices, read them back, update them, delete them and clear
 * them. Each test builds plain model objects, passes them to the repository and checks only what
 * its read methods return. That way the tests also pin down ordering and what a missing id gives
 * back.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.selranex.walia.data.model.Installation;
import com.selranex.walia.data.model.InstallationElements;
import com.selranex.walia.data.model.Room;
import com.selranex.walia.data.network.vellania.ApiDevice;
import com.selranex.walia.data.network.vellania.ApiSchedulerInfo;
import io.realm.Realm;
import io.realm.RealmConfiguration;
import java.util.ArrayList;
import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InstallationRepositoryTest {

    private InstallationRepository repository;

    @Before
    public void openEmptyRealm() {
        // As WaliaApp.onCreate does; a new configuration starts an empty Realm.
        Realm.init(RuntimeEnvironment.getApplication());
        Realm.setDefaultConfiguration(new RealmConfiguration.Builder().name("default.realm").build());
        // The repository gets the default instance configured just above, so it works on the empty
        // database.
        repository = new InstallationRepository(Realm.getDefaultInstance());
    }

    @Test
    public void storesReadsUpdatesAndClearsAnInstallationWithItsElements() {
        Installation installation = new Installation();
        installation.setId("inst-1");
        installation.setName("Home");
        installation.setLanIp("10.0.0.2");
        // saveInstallations takes an ArrayList, which is why the fixed-size Arrays.asList list is
        // copied.
        repository.saveInstallations(new ArrayList<>(Arrays.asList(installation)));

        InstallationElements elements = new InstallationElements();
        // The rooms are added Kitchen first, then attic.
        elements.getRooms().add(new Room("r1", "Kitchen", "kitchen"));
        elements.getRooms().add(new Room("r2", "attic", "other"));
        elements.getDevices().add(device("d1", "Lamp"));
        repository.saveInstallationElements("inst-1", elements);

        Installation stored = repository.getInstallation("inst-1");
        assertEquals("Home", stored.getName());
        assertEquals("10.0.0.2", stored.getLanIp());
        // They come back attic first, so getRooms orders them instead of keeping insertion order.
        // A case-sensitive name comparison would have put Kitchen first.
        assertEquals("attic", repository.getRooms("inst-1").get(0).getName());
        assertEquals("Kitchen", repository.getRooms("inst-1").get(1).getName());
        assertEquals("Lamp", repository.getDevices("inst-1").get(0).getName());

        repository.setInstallationStatus("inst-1", "online");
        // Replaces d1 by its id: the device count stays 1, and getDeviceName finds the new name
        // from the device id alone.
        repository.updateDevice("inst-1", device("d1", "Desk lamp"));
        assertEquals("online", repository.getInstallation("inst-1").getStatus());
        assertEquals(1, repository.getDevices("inst-1").size());
        assertEquals("Desk lamp", repository.getDeviceName("d1"));

        // clearAll drops the rooms and devices but keeps the installation record, whose name is
        // still Home.
        repository.clearAll();
        assertEquals("Home", repository.getInstallation("inst-1").getName());
        assertTrue(repository.getDevices("inst-1").isEmpty());
        assertTrue(repository.getRooms("inst-1").isEmpty());
    }

    @Test
    public void deletingARoomTakesItOutOfTheInstallationsRooms() {
        InstallationElements elements = new InstallationElements();
        elements.getRooms().add(new Room("r1", "Kitchen", "kitchen"));
        elements.getRooms().add(new Room("r2", "Garage", "garage"));
        // No Installation is saved in this test, so the elements are stored against the id alone.
        repository.saveInstallationElements("inst-1", elements);

        // deleteRoom needs only the room id, not the installation.
        repository.deleteRoom("r1");

        assertEquals(1, repository.getRooms("inst-1").size());
        assertEquals("r2", repository.getRooms("inst-1").get(0).getId());
    }

    @Test
    public void updatedDeviceMovesToTheEndAndAddedSchedulerIsKept() {
        InstallationElements elements = new InstallationElements();
        elements.getDevices().add(device("a", "A"));
        elements.getDevices().add(device("b", "B"));
        elements.getDevices().add(device("c", "C"));
        repository.saveInstallationElements("inst-1", elements);

        // Updating b moves it to the end, so a, b, c becomes a, c, b, and the new name sits on the
        // last entry.
        repository.updateDevice("inst-1", device("b", "B2"));

        ArrayList<ApiDevice> devices = repository.getDevices("inst-1");
        assertEquals(Arrays.asList("a", "c", "b"),
                Arrays.asList(devices.get(0).getId(), devices.get(1).getId(), devices.get(2).getId()));
        assertEquals("B2", devices.get(2).getName());

        // addScheduler takes the device id first and the installation id second, the reverse order
        // of findDevice.
        repository.addScheduler("a", "inst-1", new ApiSchedulerInfo());
        assertEquals(1, repository.findDevice("inst-1", "a").getSchedulers().size());
    }

    @Test
    public void installationReadIsADetachedCopyAndAMissingOneIsBlank() {
        Installation installation = new Installation();
        installation.setId("inst-1");
        installation.setName("Home");
        repository.saveInstallations(new ArrayList<>(Arrays.asList(installation)));

        // Changing the returned object outside a Realm transaction neither throws nor reaches the
        // store, so reads return copies.
        repository.getInstallation("inst-1").setName("Changed outside a transaction");

        assertEquals("Home", repository.getInstallation("inst-1").getName());
        // A missing installation comes back as a blank Installation with an empty id rather than
        // null. A missing device's name, by contrast, is null.
        assertEquals("", repository.getInstallation("missing").getId());
        assertNull(repository.getDeviceName("missing"));
    }

    /**
     * Only id and name are set; every other field keeps ApiDevice's defaults.
     */
    private static ApiDevice device(String id, String name) {
        ApiDevice device = new ApiDevice();
        device.setId(id);
        device.setName(name);
        return device;
    }
}
