/*
 * Binds one chat preview row to a TextMessage and a selection flag. The message fills two text
 * views and feeds its metadata to an included item card, and the flag sets the selected state of
 * the row's LinearLayout. The setters record bit 2 (selection) or bit 4 (message), and
 * invalidateAll records bit 8 and invalidates the card. executeBindings takes the flags under
 * lock, redraws only the views whose bits are set, then runs the card's own bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.MetadataLoader;
import app.adapters.ViewBindings;
import chat.message.TextMessage;
import com.raltetix.remotecall.rtc.host.R;

public class ChattingPreviewBinding extends ChatPreviewItemBinding {

   @Nullable
   private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
   @Nullable
   private static final SparseIntArray sViewsWithIds = null;
   @NonNull
   private final ConstraintLayout rootLayout6;
   @NonNull
   private final TextView previewText;
   private long mDirtyFlags = -1L;

   public ChattingPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
      // Five slots: 0 is the outer ConstraintLayout, 1 the LinearLayout row, 2 and 3 the two text
      // views, and 4 the included item card.
      this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
   }

   private ChattingPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
      super(bindingComponent, root, 1, (LinearLayout)bindings[1], (ItemCardBindingBase)bindings[4], (TextView)bindings[3]);
      this.rootLayout6 = (ConstraintLayout)bindings[0];
      this.rootLayout6.setTag((Object)null);
      this.previewText = (TextView)bindings[2];
      this.previewText.setTag((Object)null);
      this.rootLayout.setTag((Object)null);
      this.setContainedBinding(this.previewItem);
      this.titleText.setTag((Object)null);
      this.setRootTag(root);
      this.invalidateAll();
   }

   @Override
   public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
      super.setLifecycleOwner(lifecycleOwner);
      this.previewItem.setLifecycleOwner(lifecycleOwner);
   }

   @Override
   protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      boolean changed;
      switch(localFieldId) {
      case 0:
         changed = this.onChangeItemLayout((ItemCardBindingBase)object, fieldId);
         break;
      default:
         changed = false;
      }

      return changed;
   }

   /**
    * A change reported with field id 0 on the card sets bit 1. Bit 1 alone updates no views here,
    * but the rebind still ends in executeBindingsOn for the card.
    */
   private boolean onChangeItemLayout(ItemCardBindingBase binding, int fieldId) {
      if(fieldId == 0) {
         synchronized(this) {
            this.mDirtyFlags |= 1L;
            return true;
         }
      } else {
         return false;
      }
   }

   @Override
   public void invalidateAll() {
      synchronized(this) {
         this.mDirtyFlags = 8L;
      }
      this.previewItem.invalidateAll();
      this.requestRebind();
   }

   @Override
   public boolean hasPendingBindings() {
      synchronized(this) {
         if(this.mDirtyFlags != 0L) {
            return true;
         }
      }
      if(this.previewItem.hasPendingBindings()) {
         return true;
      }
      return false;
   }

   @Override
   public boolean setVariable(int variableId, @Nullable Object value) {
      // Id 6 is the selection flag and id 4 the message; any other id returns false to report it
      // unhandled.
      if(6 == variableId) {
         this.setSelected((Boolean)value);
      } else {
         if(4 != variableId) {
            return false;
         }

         this.setPreviewItemModel((TextMessage)value);
      }

      return true;
   }

   @Override
   public void setSelected(@Nullable Boolean selected) {
      this.mSelected = selected;
      synchronized(this) {
         this.mDirtyFlags |= 2L;
      }
      this.notifyPropertyChanged(6);
      super.requestRebind();
   }

   public void setPreviewItemModel(@Nullable TextMessage message) {
      this.mPreviewItemModel = message;
      synchronized(this) {
         this.mDirtyFlags |= 4L;
      }
      this.notifyPropertyChanged(4);
      super.requestRebind();
   }

   @Override
   protected void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.mDirtyFlags;
         this.mDirtyFlags = 0L;
      }
      Boolean isSelected = this.mSelected;
      TextMessage message = this.mPreviewItemModel;
      // Selection is redrawn on bits 2 or 8 (mask 0xa), and the message on bits 4 or 8 (mask 0xc).
      // After only setPreviewItemModel the flags are 4: 4 & 0xa = 0 skips the selection, and 4 &
      // 0xc = 4 redraws the texts.
      long selectedFlags = 0xaL & dirtyFlags;
      boolean hasAttachment = false;
      MetadataLoader.Metadata attachment = null;
      String content = null;
      long messageFlags = dirtyFlags & 0xcL;
      String title;
      if(messageFlags != 0L) {
         if(message != null) {
            // The preview text shows the time text, and the title text shows the message body.
            content = message.getTimeText();
            attachment = message.getMetadata();
            title = message.getMessage();
         } else {
            // A null message clears both texts and the card item, and leaves loading false.
            content = null;
            title = null;
         }
         if(attachment != null) {
            hasAttachment = true;
         }
      } else {
         attachment = null;
         title = null;
      }
      if(messageFlags != 0L) {
         TextViewBindingAdapter.setText(this.previewText, content);
         this.previewItem.setItem(attachment);
         // Loading is true exactly when the message has metadata.
         this.previewItem.setLoading(hasAttachment);
         TextViewBindingAdapter.setText(this.titleText, title);
      }
      if(selectedFlags != 0L) {
         // safeUnbox turns a null selection into false.
         ViewBindings.setSelectedState(this.rootLayout, ViewDataBinding.safeUnbox(isSelected));
      }
      ViewDataBinding.executeBindingsOn(this.previewItem);
   }

   static {
      sIncludes.setIncludes(0, new String[]{"item_chatting_preview"}, new int[]{4}, new int[]{R.layout.item_chatting_preview});
   }
}
