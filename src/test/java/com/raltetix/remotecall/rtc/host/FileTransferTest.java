package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ar.SslSocketHolder;
import app.ar.SupportSession;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.raltetix.remotecall.rtc.host.scene.main.MainActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;
import java.util.function.BooleanSupplier;

import stubs.agent.AgentConsole;
import stubs.server.SupportServer;

/**
 * File transfer in a session: the agent's files to the device (dialogs, download, the file-transfer screen), the
 * user's refusal, the user's files to the agent, cancel and delete-all; the data goes through the relay stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class FileTransferTest extends SessionTestBase {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();

    @Override
    protected AgentConsole agentConsole(SupportServer server) throws Exception {
        return AgentConsole.forRoom(server, "123455").saveTo(tmp.newFolder("agent"));
    }

    /** PIN join, capture allowed, until the host is ready; then the user is back in the app (status screen). */
    @Override
    protected MainActivity join() {
        super.join();
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN)).get();
        AppStart.idle(500);
        return activity;
    }

    private static void waitFor(BooleanSupplier condition, long ms) {
        for (long i = 0; i < ms / 100 && !condition.getAsBoolean(); i++) AppStart.idle(100);
    }

    private File file(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File f = tmp.newFile(name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    private static long count(String text) {
        return ComposeScreens.texts().stream().filter(text::equals).count();
    }

    @Test
    public void theAgentsTwoFilesAreSavedInDownloadsAfterThePermissionAndConfirmationDialogs() throws Exception {
        MainActivity activity = join();
        List<File> files = Arrays.asList(file("report.pdf", 100_000), file("notes.txt", 1234));
        agent.offer(files);

        waitFor(() -> Screens.findByText(activity.getString(R.string.file_write_dialog_title)) != null, 5000);
        Screens.tap(activity.getString(R.string.ok));
        waitFor(() -> Screens.findByText("notes.txt") != null, 3000);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().containsAll(Arrays.asList("report.pdf", "notes.txt")));
        Screens.tap(activity.getString(R.string.file_transfer_ok));

        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        String open = activity.getString(R.string.file_transfer_open);
        waitFor(() -> count(open) == 2, 15000);
        assertEquals("FileTransferFragment", AppStart.screen(activity));
        assertEquals(ComposeScreens.texts().toString(), 2, count(open));
        for (File f : files) assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(new File(downloads, f.getName()).toPath()));

        // Tapping a finished file opens it in a viewer app.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        assertTrue(ComposeScreens.tap("notes.txt"));
        Intent view = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        try (java.io.InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(Files.readAllBytes(files.get(1).toPath()), in.readAllBytes());
        }
    }

    @Test
    public void theUsersRefusalOfTheAgentsFilesReachesTheAgent() throws Exception {
        MainActivity activity = join();
        agent.offer(Arrays.asList(file("a.txt", 10), file("b.txt", 20)));
        waitFor(() -> Screens.findByText(activity.getString(R.string.file_write_dialog_title)) != null, 5000);
        Screens.tap(activity.getString(R.string.ok));
        waitFor(() -> Screens.findByText("b.txt") != null, 3000);
        Screens.tap(activity.getString(R.string.cancel));
        waitFor(() -> agent.refusals() == 1, 5000);
        assertEquals(1, agent.refusals());
        assertEquals("ShowStatusFragment", AppStart.screen(activity));
    }

    /** The file-transfer screen, as the app's FTP link opens it. */
    private MainActivity transferScreen() {
        join();
        MainActivity activity = AppStart.launch(new Intent(Intent.ACTION_MAIN).putExtra("link_ftp_fragment", true)).get();
        AppStart.idle(500);
        assertEquals("FileTransferFragment", AppStart.screen(activity));
        return activity;
    }

    /** The user taps "select files" and picks these files in the system's document picker. */
    private static void pick(MainActivity activity, File... files) {
        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.tap(activity.getString(R.string.file_transfer_select_file)));
        AppStart.idle(200);
        assertTrue(AppStart.pick(activity, files));
        AppStart.idle(500);
    }

    private File deviceFile(String name, int size) throws Exception {
        byte[] bytes = new byte[size];
        new Random(size).nextBytes(bytes);
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        Files.write(f.toPath(), bytes);
        return f;
    }

    @Test
    public void theUsersTwoPickedFilesAreSavedByTheAgentWithTheSameBytes() throws Exception {
        MainActivity activity = transferScreen();
        File photo = deviceFile("photo.jpg", 150_000), log = deviceFile("log.txt", 3000);
        pick(activity, photo, log);
        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.texts().containsAll(Arrays.asList("photo.jpg", "log.txt")));
        assertTrue(ComposeScreens.tap(activity.getString(R.string.file_transfer)));

        String done = activity.getString(R.string.file_send_complete);
        waitFor(() -> agent.savedFiles().size() == 2 && count(done) == 2, 15000);
        assertEquals(ComposeScreens.texts().toString(), 2, count(done));
        assertEquals(2, agent.savedFiles().size());
        for (File f : new File[] {photo, log}) {
            File saved = agent.savedFiles().stream().filter(s -> s.getName().equals(f.getName())).findFirst().get();
            assertArrayEquals(Files.readAllBytes(f.toPath()), Files.readAllBytes(saved.toPath()));
        }

        // A batch that the agent refuses is not started; the next one starts once.
        agent.acceptHostFiles(false);
        pick(activity, deviceFile("refused.txt", 100));
        assertTrue(ComposeScreens.tap(activity.getString(R.string.file_transfer)));
        waitFor(() -> agent.count(FeatureType.FileTransfer, MessageType.Request, 0) == 2, 5000);
        AppStart.idle(2000);
        assertEquals(1, agent.count(FeatureType.FileTransfer, MessageType.Request, 1));
        agent.acceptHostFiles(true);
        pick(activity, deviceFile("next.txt", 200));
        assertTrue(ComposeScreens.tap(activity.getString(R.string.file_transfer)));
        waitFor(() -> agent.savedFiles().size() == 3, 10000);
        AppStart.idle(1000);
        assertEquals(3, agent.savedFiles().size());
        assertEquals(2, agent.count(FeatureType.FileTransfer, MessageType.Request, 1));
    }

    @Test
    public void cancelStopsTheRunningBatchAndDeleteAllEmptiesTheScreen() throws Exception {
        MainActivity activity = join();
        agent.rate(8);
        agent.offer(Collections.singletonList(file("big.bin", 200_000)));
        waitFor(() -> Screens.findByText(activity.getString(R.string.file_write_dialog_title)) != null, 5000);
        Screens.tap(activity.getString(R.string.ok));
        waitFor(() -> Screens.findByText("big.bin") != null, 3000);
        Screens.tap(activity.getString(R.string.file_transfer_ok));
        String cancelAll = activity.getString(R.string.file_transfer_cancel_all);
        waitFor(() -> count(cancelAll) == 1, 5000);
        waitFor(() -> ComposeScreens.texts().stream().anyMatch(t -> t.matches("[1-9].* / 200 kB")), 5000);
        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.texts().stream().anyMatch(t -> t.matches("[1-9].* / 200 kB")));

        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.tap(cancelAll));
        AppStart.idle(300);
        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.tap(activity.getString(R.string.ok)));
        waitFor(() -> agent.hasReceived(FeatureType.FileTransfer, MessageType.Event, 2), 5000);
        assertTrue(agent.hasReceived(FeatureType.FileTransfer, MessageType.Event, 2));
        waitFor(() -> count(activity.getString(R.string.file_transfer_fail)) == 1, 3000);
        assertEquals(ComposeScreens.texts().toString(), 1, count(activity.getString(R.string.file_transfer_fail)));
        assertEquals(0, count(cancelAll));
        assertEquals(activity.getString(R.string.file_transfer_canceled), org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        assertTrue(ComposeScreens.tap(activity.getString(R.string.file_transfer_delete_all)));
        AppStart.idle(300);
        assertTrue(ComposeScreens.texts().toString(), ComposeScreens.tap(activity.getString(R.string.ok)));
        String empty = activity.getString(R.string.file_transfer_start);
        waitFor(() -> count(empty) == 1, 3000);
        assertEquals(ComposeScreens.texts().toString(), 1, count(empty));
    }
}
