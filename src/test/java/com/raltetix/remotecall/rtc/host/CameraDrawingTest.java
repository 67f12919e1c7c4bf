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
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Size;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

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
    /** The device's cameras: a back camera with a flash and a front camera, both giving 1280x720. */
    private static void addCameras() {
        CameraManager manager = (CameraManager) RuntimeEnvironment.getApplication().getSystemService(Context.CAMERA_SERVICE);
        for (int facing : new int[] {CameraCharacteristics.LENS_FACING_BACK, CameraCharacteristics.LENS_FACING_FRONT}) {
            CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
            shadowOf(c).set(CameraCharacteristics.LENS_FACING, facing);
            shadowOf(c).set(CameraCharacteristics.FLASH_INFO_AVAILABLE, facing == CameraCharacteristics.LENS_FACING_BACK);
            shadowOf(c).set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
            shadowOf(c).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                    .addOutputSize(0x21, new Size(1280, 720)).addOutputSize(0x22, new Size(1280, 720)).build()); // HAL formats: BLOB (JPEG), IMPLEMENTATION_DEFINED (preview)
            shadowOf(manager).addCamera(String.valueOf(facing), c);
        }
    }


    /** The system hands the preview surface to the app's texture views. */
    private static void giveSurfaces(View view) {
        if (view instanceof TextureView && ((TextureView) view).getSurfaceTextureListener() != null) {
            SurfaceTexture texture = new SurfaceTexture(0);
            ((TextureView) view).setSurfaceTexture(texture);
            ((TextureView) view).getSurfaceTextureListener().onSurfaceTextureAvailable(texture, 720, 1280);
        }
        if (view instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) giveSurfaces(((ViewGroup) view).getChildAt(i));
    }

    private void awaitAgent(FeatureType category, MessageType type, int id) {
        for (int i = 0; i < 30 && !agent.hasReceived(category, type, id); i++) AppStart.idle(100);
        assertTrue(category + " " + type + " " + id, agent.hasReceived(category, type, id));
    }

    /** After the join, the agent asks for camera mode and the user accepts in the consent popup: the camera screen. */
    private CameraActivity openCameraScreen() {
        addCameras();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        join();
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        agent.camera();
        CameraPopupActivity popup = AppStart.startedActivity(CameraPopupActivity.class);
        giveSurfaces(popup.getWindow().getDecorView());
        AppStart.idle(300);
        Screens.findByText(popup.getString(R.string.ok)).performClick();
        awaitAgent(FeatureType.Camera, MessageType.Response, 2);

        CameraActivity camera = AppStart.startedActivity(CameraActivity.class);
        AppStart.idle(300);
        giveSurfaces(camera.getWindow().getDecorView());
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

    /** From the camera screen the AR screen, where the agent starts AR. */
    private CameraActivity startAr() {
        CameraActivity camera = openCameraScreen();
        Screens.findByText(camera.getString(R.string.ar_mode)).performClick();
        for (int i = 0; i < 30 && !"ArCameraFragment".equals(arScreen(camera)); i++) AppStart.idle(100);
        assertEquals("ArCameraFragment", arScreen(camera));

        agent.arStart();
        awaitAgent(FeatureType.ArMode, MessageType.Response, 0);
        return camera;
    }

    @Test
    public void fromTheCameraScreenTheArScreenAcceptsTheAgentsArStartAndStop() {
        CameraActivity camera = startAr();
        assertTrue(agent.received().stream().anyMatch(o -> o.get("category").getAsInt() == 404 && o.get("type").getAsInt() == 1
                && o.getAsJsonObject("message").get("accept").getAsInt() == 0));
        agent.arStop();
        awaitAgent(FeatureType.ArMode, MessageType.Event, 1);
        for (int i = 0; i < 30 && !"CameraFragment".equals(arScreen(camera)); i++) AppStart.idle(100);
        assertEquals("CameraFragment", arScreen(camera));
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
