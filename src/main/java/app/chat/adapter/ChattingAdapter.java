/*
 * RecyclerView list adapter for chat messages that diffs each submitted list with
 * ChattingDiffCallback. Each message maps to one of five view types by its class and sender, and
 * onCreateViewHolder inflates the matching layout and builds the holder through a factory
 * function. The two file holders also receive the ChattingViewModel. Companion.submit, reached
 * through setupList, attaches the adapter and a padding decoration the first time and afterwards
 * only submits new lists. One sender check in getItemWithSeparator feeds both the holders'
 * separator flag and the decoration's predicate.
 */
package app.chat.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.chatting.ui.ChattingFileHolder;
import app.chatting.viewer.FileDownloadHolder;

import chat.message.ChatMessage;
import chat.message.FileMessage;
import chat.message.LinkMessage;
import chat.message.SenderType;
import chat.message.TextMessage;

import chatting.ui.ChattingDiffCallback;
import chatting.ui.PaddingDecoration;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChattingAdapter extends ListAdapter<ChatMessage, ChatViewHolder<?>> {
    public static final Companion Companion = new Companion(null);
    public static final int PREFETCH_COUNT = 8;
    private final ChattingViewModel viewModel;

    public ChattingAdapter(ChattingViewModel vm) {
        super(new ChattingDiffCallback());
        Intrinsics.checkNotNullParameter(vm, "vm");
        this.viewModel = vm;
    }

    /**
     * Inflates with attachToRoot false, because RecyclerView attaches the row itself, then hands
     * the view to the given factory.
     */
    private final <T extends ChatViewHolder<?>> ChatViewHolder<?> createHolder(ViewGroup parent, int layoutId, Function1<? super View, ? extends T> viewHolderProducer) {
        T invoke;
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        invoke = viewHolderProducer.invoke(view);
        return invoke;
    }

    public static final void setupList(RecyclerView recyclerView, List<? extends ChatMessage> list, ChattingViewModel chattingViewModel) {
        Companion.submit(recyclerView, list, chattingViewModel);
    }

    /**
     * Static accessor the local factory classes use to pass this adapter's view model to the file
     * holders.
     */
    public static final ChattingViewModel getViewModel(ChattingAdapter adapter) {
        return adapter.viewModel;
    }

    @Override
    public void onBindViewHolder(ChatViewHolder<?> holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Pair<ChatMessage, Boolean> itemWithSeparator = getItemWithSeparator(position);
        ChatMessage first = itemWithSeparator.component1();
        boolean booleanValue = itemWithSeparator.component2().booleanValue();
        ChatMessage message = first;
        // The flag is negated, so a holder shows its separator when the sender changes. For
        // example, viewer, viewer, user gives flags false, true, false, so showSeparator is true,
        // false, true.
        holder.bind(message, !booleanValue);
    }

    @Override
    public ChatViewHolder<?> onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // View types come from getItemViewType: 0 and 1 are viewer and other text, 2 is a link, 4
        // and 3 are viewer and other file. Any other value throws.
        if (viewType == 0) {
            return createHolder(parent, R.layout.item_chatting_viewer_text, ViewerTextFactory.INSTANCE);
        }
        if (viewType == 1) {
            return createHolder(parent, R.layout.item_chatting_user_text, UserTextFactory.INSTANCE);
        }
        if (viewType == 2) {
            return createHolder(parent, R.layout.item_chatting_viewer_link, ViewerLinkFactory.INSTANCE);
        }
        if (viewType == 3) {
            // Local factory so the upload holder can be given this adapter's view model, which the
            // static singleton factories cannot reach.
            final class FileUploadHolderFactory extends Lambda<ChattingFileHolder> implements Function1<View, ChattingFileHolder> {
                FileUploadHolderFactory() {
                    super(1);
                }

                @Override
                public final ChattingFileHolder invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return new ChattingFileHolder(it, ChattingAdapter.getViewModel(ChattingAdapter.this));
                }
            }
            return createHolder(parent, R.layout.item_chatting_file_upload, new FileUploadHolderFactory());
        }
        if (viewType == 4) {
            final class FileDownloadHolderFactory extends Lambda<FileDownloadHolder> implements Function1<View, FileDownloadHolder> {
                FileDownloadHolderFactory() {
                    super(1);
                }

                @Override
                public final FileDownloadHolder invoke(View it) {
                    Intrinsics.checkNotNullParameter(it, "it");
                    return new FileDownloadHolder(it, ChattingAdapter.getViewModel(ChattingAdapter.this));
                }
            }
            return createHolder(parent, R.layout.item_chatting_file_download, new FileDownloadHolderFactory());
        }
        throw new IllegalArgumentException("Invalid ViewHolder Type");
    }

    @Override
    public void onViewRecycled(ChatViewHolder<?> holder) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        super.onViewRecycled(holder);
        // Runs after the base class, so the holder's Glide request is cleared each time its view
        // returns to the pool.
        holder.recycle();
    }

    @Override
    public int getItemViewType(int position) {
        // Text and file messages split on whether the sender is VIEWER, while links always get
        // type 2 whatever the sender. Any other message class throws.
        int i;
        ChatMessage chatMessage = getItem(position);
        if (!(chatMessage instanceof TextMessage)) {
            if (chatMessage instanceof LinkMessage) {
                i = 2;
            } else if (chatMessage instanceof FileMessage) {
                i = chatMessage.getType() == SenderType.VIEWER ? 4 : 3;
            } else {
                throw new IllegalArgumentException("Not Found ViewHolder Type");
            }
        } else {
            i = chatMessage.getType() == SenderType.VIEWER ? 0 : 1;
        }
        return i;
    }

    // The flag is true when the previous item comes from the same sender.
    public final Pair<ChatMessage, Boolean> getItemWithSeparator(int position) {
        ChatMessage chatMessage = getItem(position);
        // Position 0 short-circuits before getItem(-1), so the first message always gets false.
        return new Pair<>(chatMessage, Boolean.valueOf(position > 0 && chatMessage.getType() == getItem(position + (-1)).getType()));
    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * An existing adapter is cast to ChattingAdapter, so the RecyclerView must hold only this
         * adapter type. The decoration is added only when the adapter is first created, so
         * repeated calls do not stack padding.
         */
        public final void submit(RecyclerView recyclerView, List<? extends ChatMessage> list, ChattingViewModel chattingViewModel) {
            Intrinsics.checkNotNullParameter(recyclerView, "view");
            Intrinsics.checkNotNullParameter(chattingViewModel, "vm");
            ChattingAdapter chattingAdapter;
            RecyclerView.Adapter adapter = recyclerView.getAdapter();
            if (adapter != null) {
                chattingAdapter = (ChattingAdapter) adapter;
            } else {
                chattingAdapter = new ChattingAdapter(chattingViewModel);
                recyclerView.setAdapter(chattingAdapter);
                recyclerView.addItemDecoration(new PaddingDecoration(new PaddingDecoration.Padding(4), new SeparatorPredicate(chattingAdapter)));
            }
            chattingAdapter.submitList((List<ChatMessage>) list);
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
