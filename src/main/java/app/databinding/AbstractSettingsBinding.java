/*
 * Holds final references to the views of a settings-style panel, all handed in once by a subclass
 * constructor, along with a view model slot that subclasses fill through setViewModel. A block of
 * getters then exposes several of the same views under the landscape names the camera screen uses.
 * The camera screen's names and this panel's own names therefore reach one set of view objects.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class AbstractSettingsBinding extends androidx.databinding.ViewDataBinding {
  /**
   * Assigned by a subclass's setViewModel; nothing in this class reads it.
   */
  protected app.arcamera.ArViewModel ViewModel;

  public final android.widget.CheckBox enableCheckBox;
  public final ImageButton playButton;
  public final ImageButton stopButton;
  public final ImageButton closeButton;
  public final android.widget.CheckBox muteCheckBox;
  public final ImageView iconView;
  public final ImageView previewView;
  public final android.widget.FrameLayout previewFrame;
  public final ImageView arrowView;
  public final TextView titleText;
  public final ImageButton settingsButton;
  public final TextView descriptionText;
  public final LinearLayout contentLayout;

  protected AbstractSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
      , android.widget.CheckBox enableCheckBox, ImageButton playButton
      , ImageButton stopButton
      , ImageButton closeButton, android.widget.CheckBox muteCheckBox
      , ImageView iconView
      , ImageView previewView
      , android.widget.FrameLayout previewFrame, ImageView arrowView
      , TextView titleText, ImageButton settingsButton
      , TextView descriptionText, LinearLayout contentLayout
  ) {
    // The base receives the binding component, root view and count of observed local fields, and
    // then each view parameter is stored in its final field exactly once.
    super(_bindingComponent, _root, _localFieldCount);
    this.enableCheckBox = enableCheckBox;
    this.playButton = playButton;
    this.stopButton = stopButton;
    this.closeButton = closeButton;
    this.muteCheckBox = muteCheckBox;
    this.iconView = iconView;
    this.previewView = previewView;
    this.previewFrame = previewFrame;
    this.arrowView = arrowView;
    this.titleText = titleText;
    this.settingsButton = settingsButton;
    this.descriptionText = descriptionText;
    this.contentLayout = contentLayout;
  }
  public abstract void setViewModel(app.arcamera.ArViewModel viewModel);

    // ---- the camera screen's names for these views (CameraFragment) ----

    public final android.widget.CheckBox getMicToggleLandscape() {
        // Each alias getter returns the stored field directly, so anything a caller changes
        // through it changes the panel's own view.
        return enableCheckBox;
    }

    public final ImageButton getCloseButtonLandscape() {
        return playButton;
    }

    public final android.widget.CheckBox getFlashToggleLandscape() {
        return muteCheckBox;
    }

    public final ImageView getCircleAnimationLandscape() {
        return iconView;
    }

    public final ImageView getStartPauseImageLandscape() {
        return previewView;
    }

    public final android.widget.FrameLayout getCircleButtonLandscape() {
        return previewFrame;
    }

    /**
     * This getter and getCircleButtonLandscape hand back the same previewFrame object, so
     * listeners or visibility set through either name land on one view.
     */
    public final android.widget.FrameLayout getPauseButtonLandscape() {
        return previewFrame;
    }

    public final ImageView getCircleImageLandscape() {
        return arrowView;
    }

    public final TextView getShareTextLandscape() {
        return titleText;
    }

    public final TextView getTimerTextLandscape() {
        return descriptionText;
    }

    public final LinearLayout getFlashLabelLandscape() {
        return contentLayout;
    }
}
