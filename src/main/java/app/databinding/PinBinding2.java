/*
 * Binds a two-button layout to a PinViewModel and routes the button clicks back to it. The
 * constructor maps the views and wraps click ids 1 and 2 in ClickListener callbacks, then
 * invalidates so the first executeBindings pass attaches them. onItemClick reads the current view
 * model only when a click happens, so setViewModel changes no view. mDirtyFlags, guarded by this
 * object's lock, records which work is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.raltetix.remotecall.rtc.host.view_model.PinViewModel;

import app.listeners.ClickListener;

public class PinBinding2 extends PinBinding implements ClickListener.Callback {

	
	private static final ViewDataBinding.IncludedLayouts sIncludes =
			null;
	private static final SparseIntArray sViewsWithIds = null;

	private final LinearLayout container;
	private final android.view.View.OnClickListener mCallback1;
	private final android.view.View.OnClickListener mCallback2;
	
	private long mDirtyFlags = -1L;

	public PinBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
		// mapBindings fills a three-slot array: index 0 is the root LinearLayout, and indices 1
		// and 2 are the buttons passed to the superclass.
		this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 3, sIncludes, sViewsWithIds));
	}
	private PinBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
		
		// The 0 is the count of observable slots; nothing is observed, which is why onFieldChange
		// returns false.
		super(bindingComponent, view, 0
			, (android.widget.ImageButton) bindings[1]
			, (android.widget.ImageButton) bindings[2]
			);
		this.container = (android.widget.LinearLayout) bindings[0];
		this.container.setTag(null);
		this.mFirstButton.setTag(null);
		this.mSecondButton.setTag(null);
		setRootTag(view);
		
		mCallback1 = new ClickListener(this, 1);
		mCallback2 = new ClickListener(this, 2);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning instead of OR-ing drops any pending 0x1, which is harmless because 0x2 is
			// the only bit executeBindings acts on.
			mDirtyFlags = 0x2L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
			return false;
		}
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public void setViewModel(PinViewModel ViewModel) {
		this.mViewModel = ViewModel;
		synchronized(this) {
			// Bit 0x1 changes no view in executeBindings, because clicks read mViewModel when they
			// happen.
			mDirtyFlags |= 0x1L;
		}
		notifyPropertyChanged(10);
		super.requestRebind();
	}
	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		// 10 is the id of the viewModel variable
		if (10 == variableId) {
			setViewModel((PinViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public final void onItemClick(int sourceId, android.view.View callbackArg_0) {
		// Ids 1 and 2 are the ids the constructor gave to mCallback1 (mFirstButton) and mCallback2
		// (mSecondButton). With a null view model the click does nothing, and any other id is
		// ignored.
		switch(sourceId) {
			case 1: {
				// localize variables for thread safety
				// mViewModel != null
				boolean mViewModelJavaLangObjectNull = false;
				// mViewModel
				PinViewModel mViewModel = this.mViewModel;
				// mViewModel.onFirstButtonClick()
				boolean mViewModelOnFirstButtonClick = false;
				
				
				mViewModelJavaLangObjectNull = (mViewModel) != (null);
				if (mViewModelJavaLangObjectNull) {
					
					
					mViewModelOnFirstButtonClick = true;
				}
				if (mViewModelOnFirstButtonClick) {
					mViewModel.showHelp();
				}
				break;
			}
			case 2: {
				// localize variables for thread safety
				// mViewModel != null
				boolean mViewModelJavaLangObjectNull = false;
				// mViewModel
				PinViewModel mViewModel = this.mViewModel;
				// mViewModel.onSecondButtonClick()
				boolean mViewModelOnSecondButtonClick = false;
				
				
				mViewModelJavaLangObjectNull = (mViewModel) != (null);
				if (mViewModelJavaLangObjectNull) {
					
					
					mViewModelOnSecondButtonClick = true;
				}
				if (mViewModelOnSecondButtonClick) {
					mViewModel.showSettings();
				}
				break;
			}
		}
	}
	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// Reading and clearing the flags in one locked step means a change that arrives during
			// this pass sets fresh bits and schedules another pass instead of being lost.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		if ((dirtyFlags & 0x2L) != 0) {
			this.mFirstButton.setOnClickListener(this.mCallback1);
			this.mSecondButton.setOnClickListener(this.mCallback2);
		}
	}
	/* flag mapping
		flag 0 (0x1L): mViewModel
		flag 1 (0x2L): null
	flag mapping end*/
}
