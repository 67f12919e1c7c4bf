/*
 * Supplies the layout and binding variable for the about screen, builds its view model lazily from
 * this fragment's own view model store and factory, and reacts to the view model's two events. The
 * provider classes form a chain. FragmentProvider hands back this fragment, StoreOwnerProvider
 * casts it to a store owner inside a Lazy, and StoreProvider and FactoryProvider both read that
 * same Lazy. onBindView subscribes with the view lifecycle owner, so both subscriptions end when
 * the view is destroyed rather than when the fragment is.
 */
package about.ui;

import android.os.Bundle;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.adapters.FragmentHelper;
import app.adapters.SingleEventLiveData;
import app.databinding.AboutBinding;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.AboutViewModel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import about.AboutAction;
import navigation.DestinationFragment;

public final class AboutFragment extends HiltBaseFragment<AboutBinding, AboutViewModel> {
    private final int layoutId = R.layout.fragment_about;
    private final int menuId = 10;

    @Override
    public int getLayoutId() {
        return layoutId;
    }

    @Override
    public Integer getBindingVariableId() {
        return menuId;
    }

    @Override
    public Lazy<AboutViewModel> createViewModel() {
        FragmentProvider ownerProducer = new FragmentProvider(this);
        // LazyThreadSafetyMode.NONE skips locking, so this Lazy resolves the owner once on its
        // first getValue and must not be read for the first time from two threads at once.
        final Lazy ownerDelegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new StoreOwnerProvider(ownerProducer));
        Function0 storeProducer = new StoreProvider(ownerDelegate);
        Function0 extrasProducer = new CreationExtrasProvider(null, ownerDelegate);
        Function0 factoryProducer = new FactoryProvider(this, ownerDelegate);
        // No view model is built here. The returned Lazy asks storeProducer and factoryProducer on
        // first access, and a view model already held in this fragment's store is reused instead
        // of being created again.
        return FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AboutViewModel.class), storeProducer, factoryProducer);
    }

    @Override
    public void onBindView(AboutViewModel viewModel, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        SingleEventLiveData navigationEvent = viewModel.getNavigationEvent();
        // The view lifecycle owner drops this observer when the view is destroyed, so a later
        // onBindView on a new view does not leave an earlier observer attached.
        LifecycleOwner navigationOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(navigationOwner, "viewLifecycleOwner");

        final class NavigationObserver extends Lambda implements Function1 {
            NavigationObserver() {
                super(1);
            }

            public final void onNavigate(AboutAction it) {
                // Null actions are skipped. Any non-null action is turned into a destination
                // fragment and navigated to from this fragment.
                if (it != null) {
                    FragmentHelper.navigate(AboutFragment.this, DestinationFragment.Companion.newInstance(it), null, null, 6, null);
                }
            }

            @Override
            public Object invoke(Object object) {
                // Adapts the untyped Function1 call to onNavigate. The returned Unit is discarded
                // by FunctionObserver.onChanged.
                onNavigate((AboutAction) object);
                return Unit.INSTANCE;
            }
        }

        NavigationObserver navigationObserver = new NavigationObserver();
        navigationEvent.observe(navigationOwner, new FunctionObserver(navigationObserver));

        SingleEventLiveData finishEvent = viewModel.getFinishEvent();
        LifecycleOwner finishOwner = this.getViewLifecycleOwner();
        Intrinsics.checkNotNullExpressionValue(finishOwner, "viewLifecycleOwner");

        final class FinishObserver extends Lambda implements Function1 {
            FinishObserver() {
                super(1);
            }

            public final void onFinish(Void unused) {
                // The event value is ignored, so any emission, including null, runs the back
                // handling.
                AboutFragment.this.handleBackPressed();
            }

            @Override
            public Object invoke(Object object) {
                onFinish((Void) object);
                return Unit.INSTANCE;
            }
        }

        FinishObserver finishObserver = new FinishObserver();
        finishEvent.observe(finishOwner, new FunctionObserver(finishObserver));
    }
}
