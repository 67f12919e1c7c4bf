/*
 * Binds a file-transfer chat message into a card with one inflated row per file and a count of
 * files that have any progress. It also shows a transferred-over-total size line, and a bottom
 * area that appears only while some file is incomplete. Clicking the title deletes the message
 * through the view model. The inner scroll view gets a touch listener that manages parent
 * interception. Both recycle and bindFiles clear the rows, so rebinding never duplicates them.
 */
package app.chatting.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import app.adapters.MetadataLoader;
import app.chat.adapter.ChatViewHolder;
import app.databinding.FileItemBaseBinding;
import app.databinding.ItemCardBindingBase;
import app.databinding.PermissionCardBinding;
import app.util.ContextKt;

import chat.message.ChatFile;
import chat.message.ChatMessage;
import chat.message.FileMessage;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ChattingFileHolder extends ChatViewHolder<PermissionCardBinding> {
    private final ChattingViewModel viewModel;
    private final ScrollTouchListener touchListener;

    public ChattingFileHolder(final View view, final ChattingViewModel chattingViewModel) {
        super(view, 4);
        this.viewModel = chattingViewModel;
        // A single listener instance is reused across binds, since it keeps no state.
        this.touchListener = new ScrollTouchListener();
    }

    @Override
    protected void bindItem(final PermissionCardBinding permissionCardBinding, final ChatMessage chatMessage, final boolean isOwn) {
        // A non-file message leaves every view of the binding as the previous bind left it.
        if (!(chatMessage instanceof FileMessage)) {
            return;
        }
        permissionCardBinding.setEnabled(isOwn);
        LinearLayout linearLayout = permissionCardBinding.contentLayout;
        bindFiles(linearLayout, ((FileMessage) chatMessage).getFiles());
        // The done flag toggles two views in opposite directions. For example, with one file still
        // transferring, bottomArea shows and subtitleText hides.
        boolean allItemsDone = allItemsDone((FileMessage) chatMessage);
        permissionCardBinding.bottomArea.setVisibility(allItemsDone ? View.GONE : View.VISIBLE);
        permissionCardBinding.subtitleText.setVisibility(allItemsDone ? View.VISIBLE : View.GONE);
        Iterable files = ((FileMessage) chatMessage).getFiles();
        Collection startedFiles = new ArrayList();
        // Counts files whose progress is above zero. For example, progress values 0, 100 and 300
        // give 2. The count fills the description string and controls title visibility below.
        for (Object file : files) {
            if (((ChatFile) file).getProgressLength() > 0) {
                startedFiles.add(file);
            }
        }
        int size = ((List) startedFiles).size();
        permissionCardBinding.descriptionText.setText(this.itemView.getContext()
                .getString(R.string.chatting_file_count, new Object[]{Integer.valueOf(size)}));
        Iterable progressFiles = ((FileMessage) chatMessage).getFiles();
        // Sums the progress lengths of all files, e.g. 0 + 100 + 300 = 400, for the left side of
        // the status text.
        long sum = 0;
        Collection lengths = new ArrayList(CollectionsKt.collectionSizeOrDefault(progressFiles, 10));
        for (Object file : progressFiles) {
            lengths.add(Long.valueOf(((ChatFile) file).getProgressLength()));
        }
        for (long length : (Iterable<Long>) (List) lengths) {
            sum += length;
        }
        String formatFileSize = ContextKt.formatFileSize2(Long.valueOf(sum), itemView.getContext());

        Iterable totalFiles = ((FileMessage) chatMessage).getFiles();
        // The sum is reset because the second pass reuses it for full file lengths, which form the
        // right side of the status text.
        sum = 0;
        lengths = new ArrayList(CollectionsKt.collectionSizeOrDefault(totalFiles, 10));

        for (Object file : totalFiles) {
            lengths.add(Long.valueOf(((ChatFile) file).getFileLength()));
        }
        for (long length : (Iterable<Long>) (List) lengths) {
            sum += length;
        }

        String formatFileSize2 = ContextKt.formatFileSize2(Long.valueOf(sum), itemView.getContext());
        permissionCardBinding.statusText.setText(formatFileSize + " / " + formatFileSize2);
        View view = permissionCardBinding.titleText;
        // The title is hidden when no file has started, which also hides the only delete click
        // target.
        view.setVisibility(size > 0 ? View.VISIBLE : View.GONE);

        // The lambda captures this bind's message, so a click deletes whichever message was bound
        // last.
        view.setOnClickListener(clicked -> {
            onItemClick(this, chatMessage, clicked);
        });

        permissionCardBinding.scrollView.setOnTouchListener(touchListener);
    }

    @Override
    public void recycle() {
        LinearLayout linearLayout;
        PermissionCardBinding binding = getBinding();
        // Clears the file rows so a recycled holder does not keep the previous message's rows.
        if (binding != null && (linearLayout = binding.contentLayout) != null) {
            linearLayout.removeAllViews();
        }
    }

    @Override
    protected ItemCardBindingBase getFileBinding() {
        // Returns null, so the base class gets no preview binding for file cards.
        return null;
    }

    @Override
    protected void onFileClick(final MetadataLoader.Metadata metadata) {
    }

    private final void bindFiles(final ViewGroup parent, final List<ChatFile> files) {
        parent.removeAllViews();
        for (ChatFile file : files) {
            // Inflation attaches each row to parent directly, so only its fields need filling.
            // Rows keep list order and all use the same generic icon.
            FileItemBaseBinding binding = inflateFileItem(parent);
            binding.thumbnail.setImageResource(R.drawable.ic_file_etc);
            binding.fileName.setText(file.getFileName());
            binding.fileSize.setText(ContextKt.formatFileSize2(file.getFileLength(), itemView.getContext()));
        }
    }

    private final FileItemBaseBinding inflateFileItem(final ViewGroup parent) {
        return (FileItemBaseBinding) DataBindingUtil.inflate(
            LayoutInflater.from(itemView.getContext()),
            R.layout.item_chatting_file,
            parent,
            true
        );
    }

    /**
     * Returns true only when every file's progress equals its length. An empty file list counts as
     * done, which hides the bottom area. Progress above the length counts as not done.
     */
    private final boolean allItemsDone(final FileMessage fileMessage) {
        Iterable files = fileMessage.getFiles();

        Collection doneFlags = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
        for (Object file : files) {
            doneFlags.add(
                    ((ChatFile) file).getFileLength() == ((ChatFile) file).getProgressLength()
            );
        }
        Iterable flags = (List) doneFlags;
        if (((List) flags).isEmpty()) {
            return true;
        }
        for (Object flag : flags) {
            if (!(boolean) flag) {
                return false;
            }
        }

        return true;
    }

    private static final void onItemClick(final ChattingFileHolder holder, final ChatMessage item, final View it) {
        // Deletion is keyed by the message id alone.
        holder.viewModel.deleteMessage(item.getId());
    }
}
