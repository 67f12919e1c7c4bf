/*
 * Keeps a chat screen in step with a ChattingViewModel: the message list, the text input, the
 * voice button state and three click actions. Work is requested as dirty bits from setViewModel
 * (0x8), invalidateAll (0x10) or onFieldChange when one of three watched LiveData values changes
 * (0x1 input text, 0x2 voice enabled, 0x4 messages). requestRebind then leads to executeBindings,
 * which reads only what the bits name and pushes it into the views. Edits in the input flow back
 * into the input LiveData through an inverse listener, and button clicks reach onItemClick, which
 * calls the view model.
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
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.chat.adapter.ChattingAdapter;
import app.listeners.ClickListener;
import chat.message.ChatMessage;
import app.adapters.ViewBindings;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;

import java.util.List;

public class ChattingBindingImpl2 extends ChattingBinding implements ClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no entry here, slots 0 to 5, are the bound views that mapBindings locates by
        // itself; slots 6 to 9 are plain views found through these ids.
        sViewsWithIds.put(R.id.title, 6);
        sViewsWithIds.put(R.id.textView, 7);
        sViewsWithIds.put(R.id.divider, 8);
        sViewsWithIds.put(R.id.inputLayout, 9);
    }
    private final ConstraintLayout chattingRoot;
    private final AppCompatImageButton mboundView2;
    private final EditText messageInput;
    private final AppCompatImageButton mboundView5;
    // listeners
    private final View.OnClickListener mCallback3;
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;
    // Inverse Binding Event Handlers
    private InverseBindingListener messageInputandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.inputText.get()
            //         is viewModel.inputText.set((java.lang.String) value)
            // localize variables for thread safety
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // TextViewBindingAdapter.getTextString(messageInput)
            String textBindingAdapter;
            // viewModel
            ChattingViewModel viewModel = mViewModel;
            // viewModel.inputText
            MutableLiveData<java.lang.String> viewModelInputText = null;



            textBindingAdapter = TextViewBindingAdapter.getTextString(messageInput);

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {




                viewModelInputText = viewModel.getInputText();

                boolean viewModelInputTextJavaLangObjectNull = (viewModelInputText) != (null);
                if (viewModelInputTextJavaLangObjectNull) {




                    viewModelInputText.setValue(((java.lang.String) (textBindingAdapter)));
                }
            }
        }
    };
    /**
     * The constructor's invalidateAll replaces -1 with 0x10, because field initializers run before
     * the rest of the constructor body.
     */
    private long mDirtyFlags = -1L;

    public ChattingBindingImpl2(DataBindingComponent bindingComponent, View root) {
        // Asks mapBindings for 10 slots, indices 0 to 9, which the private constructor below casts
        // to each view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ChattingBindingImpl2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observable slots, matching the updateLiveDataRegistration indices 0,
        // 1 and 2 used in executeBindings.
        super(bindingComponent, root, 3
            , (View) bindings[8]
            , (AppCompatImageButton) bindings[1]
            , (LinearLayout) bindings[9]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[7]
            , (LinearLayout) bindings[6]
        );
        this.imageButton.setTag(null);
        this.messageList.setTag(null);

        this.chattingRoot = (ConstraintLayout) bindings[0];
        this.chattingRoot.setTag(null);
        this.mboundView2 = (AppCompatImageButton) bindings[3];
        this.mboundView2.setTag(null);
        this.messageInput = (EditText) bindings[4];
        this.messageInput.setTag(null);
        this.mboundView5 = (AppCompatImageButton) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback3 = new ClickListener(this, 3);
        this.mCallback1 = new ClickListener(this, 1);
        this.mCallback2 = new ClickListener(this, 2);
        // Starts with a full rebind, so the first pass attaches the listeners and reads every
        // property.
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit counts, including 0x10 from construction, so a binding that has never run
            // reports pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 10 is the id of the viewModel variable
        if (10 == variableId) {
            setViewModel((ChattingViewModel) variable);
        }
        else {
            // Any other id returns false and stores nothing.
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChattingViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 makes every read in executeBindings run again against the new model and
            // re-points the three LiveData registrations. It leaves the click and text listeners
            // attached under 0x10 in place.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration. Only fieldId 0 sets a bit
        // and returns true; any other fieldId or slot returns false and sets nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelInputText((MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelVoiceEnabled((LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelMessages((LiveData<List<ChatMessage>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelInputText(MutableLiveData<java.lang.String> ViewModelInputText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelVoiceEnabled(LiveData<java.lang.Boolean> ViewModelVoiceEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMessages(LiveData<List<ChatMessage>> ViewModelMessages, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and zeroed under the lock, so a change that lands during this pass
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChattingViewModel viewModel = mViewModel;
        java.lang.String viewModelInputTextGet = null;
        MutableLiveData<java.lang.String> viewModelInputText = null;
        boolean viewModelVoiceEnabledGetJavaLangObjectNull1 = false;
        boolean viewModelSendableBoolean = false;
        LiveData<java.lang.Boolean> viewModelVoiceEnabled = null;
        LiveData<List<ChatMessage>> viewModelMessages = null;
        List<ChatMessage> viewModelMessagesGetJavaLangObjectNull = null;

        // Each inner mask joins one property bit with 0x8 and 0x10, so a new model or a full
        // rebind rereads everything. For example, after only a messages change dirtyFlags is 0x4:
        // 0x19, 0x1a and 0x18 miss, 0x1c hits, and only the list is reloaded and passed to
        // setupList.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {


                    // read viewModel.inputText
                    viewModelInputText = ((viewModel != null) ? viewModel.getInputText() : null);

                // Points slot 0 at whatever LiveData was just read, null included, so the observer
                // follows a replaced model.
                updateLiveDataRegistration(0, viewModelInputText);


                if (viewModelInputText != null) {
                    // read viewModel.inputText.get()
                    viewModelInputTextGet = viewModelInputText.getValue();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    // read viewModel.voiceEnabled
                    viewModelVoiceEnabled = ((viewModel != null) ? viewModel.getSendEnabled() : null);

                updateLiveDataRegistration(1, viewModelVoiceEnabled);


                // read viewModel.voiceEnabled.get()
                viewModelVoiceEnabledGetJavaLangObjectNull1 = ViewDataBinding.safeUnbox(((viewModelVoiceEnabled != null) ? viewModelVoiceEnabled.getValue() : null));
            }
            // sendable is a plain getter with no registration, so mboundView2's visibility is
            // recomputed only on a new model or a full rebind. With no model the value stays
            // false.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                // read viewModel.sendable
                viewModelSendableBoolean = viewModel.getSendable();
            }
            if ((dirtyFlags & 0x1cL) != 0) {


                    // read viewModel.messages
                    viewModelMessages = ((viewModel != null) ? viewModel.getMessages() : null);

                updateLiveDataRegistration(2, viewModelMessages);


                       // read viewModel.messages.get()
                viewModelMessagesGetJavaLangObjectNull = ((viewModelMessages != null) ? viewModelMessages.getValue() : null);
            }
        }
        // Listeners are attached only on a full rebind. setTextWatcher gets no before, on or after
        // callbacks, only the inverse listener.
        if ((dirtyFlags & 0x10L) != 0) {
            this.imageButton.setOnClickListener(this.mCallback1);
            this.mboundView2.setOnClickListener(this.mCallback2);
            TextViewBindingAdapter.setTextWatcher(this.messageInput, null, null, null, messageInputandroidTextAttrChanged);
            this.mboundView5.setOnClickListener(this.mCallback3);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ChattingAdapter.setupList(this.messageList, viewModelMessagesGetJavaLangObjectNull, viewModel);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            ViewBindings.setVisibleOrGone(this.mboundView2, viewModelSendableBoolean);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.messageInput, viewModelInputTextGet);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // The same unboxed flag drives both the enabled and the selected state of mboundView5.
            this.mboundView5.setEnabled(viewModelVoiceEnabledGetJavaLangObjectNull1);
            ViewBindings.setSelectedState(this.mboundView5, viewModelVoiceEnabledGetJavaLangObjectNull1);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onItemClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        ChattingViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // Each case re-reads mViewModel and does nothing when it is null; an id with no case is
        // ignored.
        switch(sourceId) {
            case 1: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.requestScroll();
                }
                break;
            }
            case 2: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.clearInput();
                }
                break;
            }
            case 3: {
                // viewModel
                viewModel = mViewModel;
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.sendMessage();
                }
                break;
            }
        }
    }
}
