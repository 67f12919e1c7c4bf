/*
 * Abstract base for a status screen binding. It exposes twenty views from the layout as public
 * final fields, among them an animation view, a button and several image and text views, plus a
 * protected ShowStatusViewModel. Because the fields are public, code holding the binding can reach
 * any of these views directly without looking them up by id. The constructor hands the component,
 * root and local field count to ViewDataBinding, then stores each view it was given.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.raltetix.remotecall.rtc.host.view_model.ShowStatusViewModel;

public abstract class ShowStatusBinding extends ViewDataBinding {

   /**
    * Final, so each view reference is fixed once the constructor returns.
    */
   @NonNull
   public final LottieAnimationView statusAnimation;
   @NonNull
   public final LinearLayout statusRowStart;
   @NonNull
   public final FrameLayout statusIconFrame;
   @NonNull
   public final LinearLayout statusRowEnd;
   @NonNull
   public final ImageView statusIcon;
   @NonNull
   public final ConstraintLayout statusCardTop;
   @NonNull
   public final ConstraintLayout statusCardBottom;
   @NonNull
   public final FrameLayout statusActionFrame;
   @NonNull
   public final Button statusButton;
   @NonNull
   public final AppCompatImageView statusBadge;
   @NonNull
   public final ImageView statusBadgeIcon;
   @NonNull
   public final FrameLayout statusBadgeFrame;
   @NonNull
   public final ImageView statusHintIcon;
   @NonNull
   public final FrameLayout statusHintFrame;
   @NonNull
   public final TextView statusTitle;
   @NonNull
   public final TextView statusSubtitle;
   @NonNull
   public final TextView statusDetail;
   @NonNull
   public final TextView statusCaption;
   @NonNull
   public final TextView statusFooter;
   @NonNull
   public final LinearLayout statusFooterRow;
   /**
    * Left for subclasses: this class neither sets nor reads it.
    */
   protected ShowStatusViewModel viewModel;

   protected ShowStatusBinding(Object bindingComponent, View root, int localFieldCount, LottieAnimationView statusAnimation, LinearLayout statusRowStart, FrameLayout statusIconFrame, LinearLayout statusRowEnd, ImageView statusIcon, ConstraintLayout statusCardTop, ConstraintLayout statusCardBottom, FrameLayout statusActionFrame, Button statusButton, AppCompatImageView statusBadge, ImageView statusBadgeIcon, FrameLayout statusBadgeFrame, ImageView statusHintIcon, FrameLayout statusHintFrame, TextView statusTitle, TextView statusSubtitle, TextView statusDetail, TextView statusCaption, TextView statusFooter, LinearLayout statusFooterRow) {
      super(bindingComponent, root, localFieldCount);
      this.statusAnimation = statusAnimation;
      this.statusRowStart = statusRowStart;
      this.statusIconFrame = statusIconFrame;
      this.statusRowEnd = statusRowEnd;
      this.statusIcon = statusIcon;
      this.statusCardTop = statusCardTop;
      this.statusCardBottom = statusCardBottom;
      this.statusActionFrame = statusActionFrame;
      this.statusButton = statusButton;
      this.statusBadge = statusBadge;
      this.statusBadgeIcon = statusBadgeIcon;
      this.statusBadgeFrame = statusBadgeFrame;
      this.statusHintIcon = statusHintIcon;
      this.statusHintFrame = statusHintFrame;
      this.statusTitle = statusTitle;
      this.statusSubtitle = statusSubtitle;
      this.statusDetail = statusDetail;
      this.statusCaption = statusCaption;
      this.statusFooter = statusFooter;
      this.statusFooterRow = statusFooterRow;
   }
}
