/*
 * Binds a chat link preview: a name text, a title text, a content layout driven by the selected
 * flag, and an included card binding fed with the message metadata. The model and selected setters
 * store their value, set a dirty bit and request a rebind. executeBindings reads the bits to
 * decide which views to refresh, then always flushes the included card. Changes inside the card
 * come back through onFieldChange as local field 0 and set bit 0x1. invalidateAll sets bit 0x8,
 * and every mask in executeBindings includes it, so a full invalidation refreshes every view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;

import chat.message.LinkMessage;

import com.raltetix.remotecall.rtc.host.R;

import app.adapters.MetadataLoader;
import app.adapters.ViewBindings;

public class ChatPreviewImplBinding extends ChatPreviewBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // There are six view slots. The item_chatting_preview layout is included inside view 0, and
    // its binding lands in slot 4.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes
        .setIncludes(0, new String[]{"item_chatting_preview",}, new int[]{4,}, new int[]{R.layout.item_chatting_preview,});
    sViewsWithIds = new SparseIntArray();
    // linkWrapper has no binding tag, so it is found by id and placed in slot 5.
    sViewsWithIds.put(R.id.linkWrapper, 5);
  }

  private final ConstraintLayout rootLayout;
  private final TextView nameText;
  // dirty flag
  private long mDirtyFlags = -1L;

  public ChatPreviewImplBinding(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root,
        mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ChatPreviewImplBinding(DataBindingComponent bindingComponent, View root,
      final Object[] bindings) {
    // A local field count of 1 reserves field 0 for observing the included previewItem binding.
    super(bindingComponent, root, 1,
        (LinearLayout) bindings[5],
        (LinearLayout) bindings[1],
        (ItemCardBindingBase) bindings[4],
        (TextView) bindings[3]
    );
    this.rootLayout = (ConstraintLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.nameText = (TextView) bindings[2];
    this.nameText.setTag(null);
    contentLayout.setTag(null);
    // Registers previewItem as a child, so its rebind requests are handled through this binding.
    setContainedBinding(previewItem);
    titleText.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  private boolean onChangePreviewItem(ItemCardBindingBase PreviewItem, int fieldId) {
    // Only field id 0 marks this binding dirty; any other id returns false and leaves the flags
    // unchanged.
    switch (fieldId) {
      case 0: {
        synchronized (this) {
          mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0:
        return onChangePreviewItem((ItemCardBindingBase) object, fieldId);
    }
    return false;
  }

  @Override
  public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    // Passes the lifecycle owner down so the included card uses the same owner.
    previewItem.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    boolean variableSet = true;
    // Id 6 is the selected flag and id 4 is the preview model; any other id returns false.
    if (6 == variableId) {
      setSelected((Boolean) variable);
    } else if (4 == variableId) {
      setPreviewModel((LinkMessage) variable);
    } else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setPreviewModel(@Nullable LinkMessage PreviewModel) {
    this.mPreviewModel = PreviewModel;
    synchronized (this) {
      // Bit 0x4 is part of mask 0xc, so a new model refreshes the name, the title and the card.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(4);
    super.requestRebind();
  }

  @Override
  public void setSelected(@Nullable Boolean Selected) {
    this.mSelected = Selected;
    synchronized (this) {
      // Bit 0x2 is part of mask 0xa, so a change in selection refreshes only contentLayout.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(6);
    super.requestRebind();
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The fields are read into locals once, so every view updated in this pass sees the same model
    // and flag.
    java.lang.Boolean selected = mSelected;
    chat.message.LinkMessage previewModel = mPreviewModel;
    // previewModel.metadata != null
    boolean hasMetadata = false;
    MetadataLoader.Metadata previewModelMetadata = null;
    String previewModelName = null;
    String previewModelMessage = null;

    // Mask 0xc means 0x4 (model set) or 0x8 (full invalidate). With a null model, the strings and
    // the metadata stay null, so both texts are cleared and hasMetadata is false.
    if ((dirtyFlags & 0xcL) != 0) {
      if (previewModel != null) {
        // nameText receives the message's time text, not a name.
        previewModelName = previewModel.getTimeText();
        previewModelMetadata = previewModel.getMetadata();
        previewModelMessage = previewModel.getMessage();
      }
      hasMetadata = (previewModelMetadata) != (null);
    }
    if ((dirtyFlags & 0xcL) != 0) {
      TextViewBindingAdapter.setText(this.nameText, previewModelName);
      this.previewItem.setItem(previewModelMetadata);
      // The loading flag receives whether metadata is present. For example, a message with
      // metadata gives true, and a missing model or missing metadata gives false.
      this.previewItem.setLoading(hasMetadata);
      TextViewBindingAdapter.setText(this.titleText, previewModelMessage);
    }
    // Mask 0xa means 0x2 (selected set) or 0x8 (full invalidate).
    if ((dirtyFlags & 0xaL) != 0) {
      ViewBindings.setVisibleOrGone(this.contentLayout, selected);
    }
    // This runs on every pass, so pending changes in the card are applied even when only bit 0x1
    // was set here.
    executeBindingsOn(previewItem);
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Pending work held by the included card also counts as pending here.
    if (previewItem.hasPendingBindings()) {
      return true;
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      // This assigns instead of ORing, replacing the all-ones starting value with the single bit
      // that every refresh mask contains.
      mDirtyFlags = 0x8L;
    }
    // Invalidates the included card too, so it refreshes fully together with this binding.
    previewItem.invalidateAll();
    requestRebind();
  }
}
