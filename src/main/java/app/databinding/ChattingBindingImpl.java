/*
 * Connects a ChattingViewModel to the views of a chat layout and keeps them in step. Observed
 * LiveData changes and setViewModel calls OR bits into mDirtyFlags under the object lock and
 * request a rebind. executeBindings takes and clears those bits, then refreshes only the views
 * whose masks overlap them. The text field is two-way: edits flow back through an
 * InverseBindingListener into getInputText. Clicks on three image buttons reach onItemClick with a
 * source id and are forwarded to the view model only when one is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.chat.adapter.ChattingAdapter;
import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;
import app.listeners.ClickListener;
import chat.message.ChatMessage;

import java.util.List;

public class ChattingBindingImpl extends ChattingBinding implements ClickListener.Callback {
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Views found by id rather than by layout tag go into binding slots 6 to 9. Slots 0 to 5 come
    // from views tagged in the layout.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.textView, 7);
    sViewsWithIds.put(R.id.divider, 8);
    sViewsWithIds.put(R.id.inputLayout, 9);
  }

  private final AppCompatImageButton mboundView3;

  private final EditText mboundView4;

  private final AppCompatImageButton mboundView5;

  private final ConstraintLayout mboundView0;

  private final View.OnClickListener mCallback2;

  private final View.OnClickListener mCallback3;

  private final View.OnClickListener mCallback1;

  private InverseBindingListener mboundView4androidTextAttrChanged;

  /**
   * Pending-change bits are 0x1 input text, 0x2 the getSendEnabled value, 0x4 messages, 0x8 new
   * view model and 0x10 full invalidate. After construction they are read and written only under
   * the object lock.
   */
  private long mDirtyFlags;

  public ChattingBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Maps the inflated root into a 10-slot array of views before handing it to the private
    // constructor.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ChattingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The count 3 reserves observer slots 0 to 2 for the three LiveData values that onFieldChange
    // switches on.
    super(bindingComponent, root, 3
        , (View) bindings[8]
        , (AppCompatImageButton) bindings[1]
        , (LinearLayout) bindings[9]
        , (RecyclerView) bindings[2]
        , (TextView) bindings[7]
        , (LinearLayout) bindings[6]
        );
    // writes the edited text back into viewModel.inputText
    this.mboundView4androidTextAttrChanged = new InverseBindingListener() {
      @Override
      public void onChange() {
        String textValue = TextViewBindingAdapter.getTextString(mboundView4);
        ChattingViewModel viewModel = mViewModel;
        // If no view model or no input-text LiveData is present, the typed text is not stored
        // anywhere.
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
          MutableLiveData<String> viewModelInputText = viewModel.getInputText();
          boolean viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
          if (viewModelInputTextJavaLangObjectNull) {
            viewModelInputText.setValue(((String) (textValue)));
          }
        }
      }
    };
    // invalidateAll at the end of the constructor replaces this value, leaving only bit 0x10 set.
    this.mDirtyFlags = -1L;
    // Clearing these tags removes the markers that mapBindings used to locate the views.
    this.imageButton.setTag(null);
    this.messageList.setTag(null);
    this.mboundView0 = (ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.mboundView3 = (AppCompatImageButton) bindings[3];
    this.mboundView3.setTag(null);
    this.mboundView4 = (EditText) bindings[4];
    this.mboundView4.setTag(null);
    this.mboundView5 = (AppCompatImageButton) bindings[5];
    this.mboundView5.setTag(null);
    // Associates this binding with the root view so it can be retrieved from that view.
    setRootTag(root);
    // listeners
    mCallback2 = new ClickListener(this, 2);
    mCallback3 = new ClickListener(this, 3);
    mCallback1 = new ClickListener(this, 1);
    // Forces a first full pass so the listeners are attached and every value is read once.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    // Assigning instead of OR-ing is enough, because 0x10 is part of every mask executeBindings
    // tests.
    synchronized(this) {
        mDirtyFlags = 0x10L;
    }
    requestRebind();
  }

  @Override
  public  boolean hasPendingBindings() {
    synchronized(this) {
        return mDirtyFlags != 0;
    }
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Snapshot and clear under the lock. Changes reported while the views are being updated then
    // set fresh bits and cause another pass instead of being lost.
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    String viewModelInputTextGetValue = null;
    java.lang.Boolean viewModelLoadingGetValue = null;
    boolean viewModelLoadingSafeUnbox = false;
    List<ChatMessage> viewModelMessagesGetValue = null;
    boolean viewModelInputShow = false;
    LiveData<String> viewModelInputText = null;
    LiveData<List<ChatMessage>> viewModelMessages = null;
    LiveData<Boolean> viewModelLoading = null;
    ChattingViewModel viewModel = mViewModel;

    // Bits 0x8 and 0x10 appear in every mask below, so a new view model or a full invalidate
    // re-reads everything. A lone LiveData change re-reads only its own branch. Example: a
    // messages update sets 0x4, which overlaps only 0x1c, so just the list is refreshed.
    if ((dirtyFlags & 0x1fL) != 0) {


        if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    // read viewModel.inputText
                    viewModelInputText = viewModel.getInputText();
                }
            // This runs even when the LiveData is null, which drops any earlier observer on slot
            // 0. LiveData is only observed once a lifecycle owner is set on this binding.
            updateLiveDataRegistration(0, viewModelInputText);


            if (viewModelInputText != null) {
                // read viewModel.inputText.getValue()
                viewModelInputTextGetValue = viewModelInputText.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.getSendEnabled();
                }
            updateLiveDataRegistration(1, viewModelLoading);


            // safeUnbox turns a null Boolean into false, so the value is false while it is unset
            // or no view model is bound.
            if (viewModelLoading != null) {
                // read viewModel.loading.getValue()
                viewModelLoadingGetValue = viewModelLoading.getValue();
            }


            // read ViewDataBinding.safeUnbox(viewModel.loading.getValue())
            viewModelLoadingSafeUnbox = ViewDataBinding.safeUnbox(viewModelLoadingGetValue);
        }

        if ((dirtyFlags & 0x18L) != 0) {

                // getSendable is read as a plain value and is not observed. mboundView3's
                // visibility therefore refreshes only on bits 0x8 or 0x10, such as after
                // setViewModel or invalidateAll.
                if (viewModel != null) {
                    // read viewModel.inputShow
                    viewModelInputShow = viewModel.getSendable();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                if (viewModel != null) {
                    // read viewModel.messages
                    viewModelMessages = viewModel.getMessages();
                }
            updateLiveDataRegistration(2, viewModelMessages);


            if (viewModelMessages != null) {
                // read viewModel.messages.getValue()
                viewModelMessagesGetValue = viewModelMessages.getValue();
            }
        }
    }
    // Listeners are attached only on a full invalidate, because they depend on no view-model
    // value. Each callback reads mViewModel at click time.
    if ((dirtyFlags & 0x10L) != 0) {

        this.imageButton.setOnClickListener(mCallback1);
        this.mboundView3.setOnClickListener(mCallback2);
        // The inverse listener makes typed text write back to getInputText. That sets bit 0x1, and
        // the value returns through setText below, which leaves the field untouched when the text
        // already matches.
        TextViewBindingAdapter.setTextWatcher(this.mboundView4, null, null, null, mboundView4androidTextAttrChanged);
        this.mboundView5.setOnClickListener(mCallback3);
    }
    if ((dirtyFlags & 0x1cL) != 0) {

        // Receives a null list when there is no view model or the LiveData has no current value.
        ChattingAdapter.setupList(this.messageList, viewModelMessagesGetValue, viewModel);
    }
    if ((dirtyFlags & 0x18L) != 0) {

        app.adapters.ViewBindings.setVisibleOrGone(this.mboundView3, viewModelInputShow);
    }
    if ((dirtyFlags & 0x19L) != 0) {

        TextViewBindingAdapter.setText(this.mboundView4, viewModelInputTextGetValue);
    }
    if ((dirtyFlags & 0x1aL) != 0) {

        // The enabled and selected states both follow the same unboxed value, so a null value
        // leaves the button disabled.
        this.mboundView5.setEnabled(viewModelLoadingSafeUnbox);
        app.adapters.ViewBindings.setSelectedState(this.mboundView5, viewModelLoadingSafeUnbox);
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot numbers match the updateLiveDataRegistration calls in executeBindings: 0 is input text,
    // 1 is getSendEnabled and 2 is messages. Any other slot reports no change.
    switch (localFieldId) {
        case 0 :
            return onChangeInputText(((MutableLiveData<String>) object), fieldId);
        case 1 :
            return onChangeLoading(((LiveData<Boolean>) object), fieldId);
        case 2 :
            return onChangeMessages(((LiveData<List<ChatMessage>>) object), fieldId);
    }
    return false;
  }
  private boolean onChangeInputText(MutableLiveData<String> Object, int fieldId) {
    // Only field id 0 marks the binding dirty. Returning true lets the base class schedule a
    // rebind.
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeLoading(LiveData<Boolean> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x2L;
        }
        return true;
      }
    }
    return false;
  }
  private boolean onChangeMessages(LiveData<List<ChatMessage>> Object, int fieldId) {
    switch (fieldId) {
      case 0: {
        synchronized(this) {
                    mDirtyFlags |= 0x4L;
        }
        return true;
      }
    }
    return false;
  }

  @Override
  public  boolean setVariable(int variableId, Object variable) {
      boolean variableSet = true;
    // 10 is the only variable id this binding accepts. Any other id returns false and changes
    // nothing.
    if (10 == variableId) {
      setViewModel((ChattingViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  /**
   * Bit 0x8 makes every view-model branch re-read and re-register its LiveData against the new
   * model on the next pass. Passing null unregisters all three observers, and the views then
   * receive null or false values.
   */
  public void setViewModel(ChattingViewModel viewModel) {
    this.mViewModel = viewModel;
    synchronized(this) {
        mDirtyFlags |= 0x8L;
    }
    notifyPropertyChanged(10);
    super.requestRebind();
  }

  @Override
  public final void onItemClick(int sourceId, View callbackArg_0) {
    // The cases map to buttons as follows: 1 (imageButton) calls requestScroll, 2 (mboundView3)
    // calls clearInput and 3 (mboundView5) calls sendMessage. A click with no view model bound
    // does nothing.
    switch(sourceId) {
      case 1: {
        // viewModel != null
        ChattingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.requestScroll();
        }
        break;
      }
      case 2: {
        // viewModel != null
        ChattingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.clearInput();
        }
        break;
      }
      case 3: {
        // viewModel != null
        ChattingViewModel viewModel = mViewModel;
        boolean viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.sendMessage();
        }
        break;
      }
    }
  }
}
