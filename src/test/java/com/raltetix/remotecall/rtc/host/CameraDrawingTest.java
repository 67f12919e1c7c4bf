package com.raltetix.remotecall.rtc.host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.google.gson.JsonObject;

import java.util.List;
import java.util.stream.Collectors;
import android.content.Context;
import android.graphics.PointF;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ar.SupportSession;
import app.ar.ScreenPointConverter;
import app.drawing.DrawingOverlay;
import app.extra.ExtraEventHandler;
import app.protocol.FeatureType;
import app.protocol.MessageType;

import com.raltetix.remotecall.rtc.host.scene.camera.CameraActivity;
import com.raltetix.remotecall.rtc.host.scene.camera.CameraPopupActivity;

/** The agent's camera, AR and drawing requests in a session after the PIN join, with the agent console. */
@RunWith(RobolectricTestRunner.class)
public class CameraDrawingTest extends SessionTestBase {
    private void awaitAgent(FeatureType category, MessageType type, int id) {
        for (int i = 0; i < 30 && !agent.hasReceived(category, type, id); i++) AppStart.idle(100);
        assertTrue(category + " " + type + " " + id, agent.hasReceived(category, type, id));
    }

    /** After the join, the agent asks for camera mode and the user accepts in the consent popup: the camera screen. */
    private CameraActivity openCameraScreen() {
        AppStart.addCameras();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        join();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        agent.camera();
        CameraPopupActivity popup = AppStart.startedActivity(CameraPopupActivity.class);
        AppStart.giveSurfaces(popup.getWindow().getDecorView());
        AppStart.idle(300);
        Screens.findByText(popup.getString(R.string.ok)).performClick();
        awaitAgent(FeatureType.Camera, MessageType.Response, 2);

        CameraActivity camera = AppStart.startedActivity(CameraActivity.class);
        AppStart.idle(300);
        AppStart.giveSurfaces(camera.getWindow().getDecorView());
        AppStart.idle(300);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().contains(camera.getString(R.string.camera_share_on_text)));
        return camera;
    }

    @Test
    public void theAgentsCameraRequestLeadsThroughTheConsentPopupToTheCameraScreen() {
        CameraActivity camera = openCameraScreen();

        agent.direction(9); // the direction guide: "farther away"
        String far = camera.getString(R.string.camera_navigation_far);
        for (int i = 0; i < 30 && !Screens.visibleTexts().contains(far); i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().toString(), Screens.visibleTexts().contains(far));

        agent.flash(true); // the agent turns the flash on: the toggle follows and the host reports it
        awaitAgent(FeatureType.DeviceControl, MessageType.Event, 4);
        Screens.findByText(camera.getString(R.string.camera_flash)).performClick(); // the user turns it off
        awaitAgent(FeatureType.DeviceControl, MessageType.Event, 3);

        agent.frontCamera(); // the agent asks for the front camera: the user accepts
        for (int i = 0; i < 30 && !Screens.visibleTexts().contains(camera.getString(R.string.switch_camera_content)); i++) AppStart.idle(100);
        Screens.findByText(camera.getString(R.string.ok)).performClick();
        awaitAgent(FeatureType.Camera, MessageType.Response, 6);

        Screens.findByText(camera.getString(R.string.supporting_pause_text)).performClick(); // pause, then resume
        awaitAgent(FeatureType.Status, MessageType.Event, 2);
        for (int i = 0; i < 30 && !Screens.visibleTexts().contains(camera.getString(R.string.camera_share_pause_text)); i++) AppStart.idle(100);
        assertTrue(Screens.visibleTexts().contains(camera.getString(R.string.camera_share_pause_text)));
        Screens.findByText(camera.getString(R.string.supporting_pause_text)).performClick();
        awaitAgent(FeatureType.Status, MessageType.Event, 3);

        Screens.findByText(camera.getString(R.string.close_dialog_close)).performClick(); // close: the dialog, then End
        AppStart.idle(300);
        Screens.findByText(camera.getString(R.string.close_dialog_close)).performClick();
        awaitAgent(FeatureType.Member, MessageType.Event, 2);
    }

    /** The host's AR start answers (ArMode Response 0) that the agent has. */
    private long arStartAnswers() {
        return agent.received().stream().filter(o -> o.get("category").getAsInt() == 404 && o.get("type").getAsInt() == 1
                && o.get("messageId").getAsInt() == 0 && o.getAsJsonObject("message").get("accept").getAsInt() == 0).count();
    }

    /** From the camera screen the AR screen, which stays while the agent starts AR: one answer to the agent's request. */
    private CameraActivity startAr() {
        CameraActivity camera = openCameraScreen();
        Screens.findByText(camera.getString(R.string.ar_mode)).performClick();
        for (int i = 0; i < 30 && !"ArCameraFragment".equals(arScreen(camera)); i++) AppStart.idle(100);
        AppStart.idle(500);
        assertEquals("ArCameraFragment", arScreen(camera));

        long before = arStartAnswers();
        agent.arStart();
        for (int i = 0; i < 30 && arStartAnswers() == before; i++) AppStart.idle(100);
        AppStart.idle(500);
        assertEquals(before + 1, arStartAnswers());
        assertFalse(camera.isFinishing());
        assertEquals("ArCameraFragment", arScreen(camera));
        return camera;
    }

    @Test
    public void fromTheCameraScreenTheArScreenAcceptsTheAgentsArStartAndStop() {
        CameraActivity camera = startAr();
        agent.arStop();
        awaitAgent(FeatureType.ArMode, MessageType.Event, 1);
        for (int i = 0; i < 30 && !"CameraFragment".equals(arScreen(camera)); i++) AppStart.idle(100);
        assertEquals("CameraFragment", arScreen(camera));
        assertFalse(camera.isFinishing());

        agent.screenMode(); // back to sharing the screen: the camera screen closes
        for (int i = 0; i < 30 && !camera.isFinishing(); i++) AppStart.idle(100);
        assertTrue(camera.isFinishing());
    }

    /** The host's first AR answer (Information ArMode id) to the agent's command. */
    private JsonObject arAnswer(int id, Runnable command) {
        int before = arAnswers(id).size();
        command.run();
        for (int i = 0; i < 30 && arAnswers(id).size() <= before; i++) AppStart.idle(100);
        assertTrue("ArMode answer " + id, arAnswers(id).size() > before);
        return arAnswers(id).get(before).getAsJsonObject("message");
    }

    private List<JsonObject> arAnswers(int id) {
        return agent.received().stream().filter(o -> o.get("category").getAsInt() == 404 && o.get("type").getAsInt() == 4
                && o.get("messageId").getAsInt() == id).collect(Collectors.toList());
    }

    private static int tag(JsonObject answer) {
        return answer.getAsJsonObject("resultObject").get("tag").getAsInt();
    }

    @Test
    public void onTheArScreenTheAgentCreatesTouchesMovesScalesRotatesCommentsAndDeletesAnObject() {
        startAr();
        int tag = tag(arAnswer(5, () -> agent.arCreate(3, 0.5f, 0.5f))); // an arrow in the middle
        assertEquals(1, tag);
        assertEquals(tag, tag(arAnswer(3, () -> agent.arTouch(0.51f, 0.5f))));
        assertEquals(tag, tag(arAnswer(6, () -> agent.arMove(tag, 0.5f, 0.5f, 0.2f, 0.3f))));
        assertEquals(tag, tag(arAnswer(6, () -> agent.arTransform(1, tag, 0.2f, 0.3f, 0.25f, 0.35f)))); // scale
        assertEquals(tag, tag(arAnswer(6, () -> agent.arTransform(2, tag, 0.2f, 0.3f, 0.25f, 0.3f)))); // rotate
        assertEquals(tag, tag(arAnswer(7, () -> agent.arComment(tag, "this one"))));
        JsonObject touched = arAnswer(3, () -> agent.arTouch(0.2f, 0.3f)); // where it was moved: it answers with its comment
        assertEquals(tag, tag(touched));
        assertEquals("this one", touched.getAsJsonObject("resultObject").get("comment").getAsString());
        assertEquals(tag, tag(arAnswer(8, () -> agent.arDelete(tag))));

        JsonObject missing = arAnswer(8, () -> agent.arDelete(tag)); // no such tag now: the error answer
        assertFalse(missing.has("resultObject") && !missing.get("resultObject").isJsonNull());
        assertEquals(0, missing.getAsJsonObject("error").get("code").getAsInt());
        assertTrue(arAnswer(3, () -> agent.arTouch(0.2f, 0.3f)).get("resultObject") == null); // nothing there any more
    }

    @Test
    public void anOperationWithoutATagActsOnTheNewestSticker() {
        startAr();
        assertEquals(1, tag(arAnswer(5, () -> agent.arCreate(3, 0.3f, 0.5f))));
        assertEquals(2, tag(arAnswer(5, () -> agent.arCreate(3, 0.7f, 0.5f))));
        arAnswer(8, () -> agent.arDelete(-1));
        assertTrue(arAnswer(3, () -> agent.arTouch(0.71f, 0.5f)).get("resultObject") == null);
        assertEquals(1, tag(arAnswer(3, () -> agent.arTouch(0.31f, 0.5f))));
    }

    @Test
    public void aThirteenthStickerIsRefusedWithTheOverflowError() {
        startAr();
        for (int i = 1; i <= 12; i++) {
            int type = 3 + i % 2; // arrows and GPS markers
            assertEquals(i, tag(arAnswer(5, () -> agent.arCreate(type, 0.5f, 0.5f))));
        }
        JsonObject refused = arAnswer(5, () -> agent.arCreate(4, 0.5f, 0.5f));
        assertEquals(1, refused.getAsJsonObject("error").get("code").getAsInt()); // ObjectErrorCode.CreateObjectOverflow
    }

    private static String arScreen(CameraActivity camera) {
        androidx.fragment.app.Fragment f = camera.getSupportFragmentManager().findFragmentById(R.id.fragment_layout);
        return f == null ? "none" : f.getClass().getSimpleName();
    }

    @Test
    public void theAgentsLaserPointerShowsAtItsPointUntilItStops() {
        join();
        agent.laser(0.5f, 0.25f, true);
        for (int i = 0; i < 30 && laserPointer() == null; i++) AppStart.idle(100);
        ExtraEventHandler.LaserPointerView pointer = laserPointer();
        assertNotNull(pointer);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(new ScreenPointConverter(app).toScreenPoint(new PointF(0.5f, 0.25f)).getPoint(), pointer.getPosition());
        assertTrue(pointer.getDown());

        agent.laserStop();
        for (int i = 0; i < 30 && laserPointer() != null; i++) AppStart.idle(100);
        assertNull(laserPointer());
    }

    private static ExtraEventHandler.LaserPointerView laserPointer() {
        return (ExtraEventHandler.LaserPointerView) Screens.windows().stream()
                .filter(v -> v instanceof ExtraEventHandler.LaserPointerView).findFirst().orElse(null);
    }

    @Test
    public void theAgentsDrawingShowsOnTheOverlayUntilClearedAndStopped() {
        join();
        DrawingOverlay overlay = SupportSession.getInstance().getDrawingView();
        agent.drawStart();
        for (int i = 0; i < 30 && !overlay.isAttachedToWindow(); i++) AppStart.idle(100);
        assertTrue(overlay.isAttachedToWindow());
        agent.stroke("0.1,0.1", "0.5,0.4", "0.6,0.8");
        for (int i = 0; i < 30 && overlay.getShapeCount() == 0; i++) AppStart.idle(100);
        assertEquals(1, overlay.getShapeCount());
        overlay.capture();

        agent.drawClear();
        for (int i = 0; i < 30 && overlay.getShapeCount() > 0; i++) AppStart.idle(100);
        assertEquals(0, overlay.getShapeCount());

        agent.stroke("0.2,0.2", "0.3,0.3");
        for (int i = 0; i < 30 && overlay.getShapeCount() == 0; i++) AppStart.idle(100);
        overlay.getToolbox().secondaryButton.performClick(); // the toolbox's clear
        assertEquals(0, overlay.getShapeCount());
        overlay.getToolbox().quaternaryButton.performClick(); // the toolbox's pen: leave drawing mode
        for (int i = 0; i < 30 && !agent.hasReceived(FeatureType.Drawing, MessageType.Event, 1); i++) AppStart.idle(100);
        assertTrue(agent.hasReceived(FeatureType.Drawing, MessageType.Event, 1));

        agent.drawStop();
        for (int i = 0; i < 30 && overlay.isAttachedToWindow(); i++) AppStart.idle(100);
        assertFalse(overlay.isAttachedToWindow());
    }
}
