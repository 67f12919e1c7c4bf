package app.chatting.viewer;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import app.adapters.MetadataLoader;
import app.chat.adapter.ChatViewHolder;
import app.chatting.ui.ScrollTouchListener;
import app.databinding.FileItemBaseBinding;
import app.databinding.ItemCardBindingBase;
import app.databinding.LoadingBaseBinding;
import app.util.ContextKt;

import chat.message.ChatFile;
import chat.message.ChatMessage;
import chat.message.FileMessage;

import com.raltetix.remotecall.rtc.host.R;
import com.raltetix.remotecall.rtc.host.view_model.ChattingViewModel;

import java.util.List;

/**
 * File message sent by the viewer (files coming to this device): one row per file, a count of
 * started files, received versus total size, and a title that deletes the message. The download
 * counterpart of app.chatting.ui.ChattingFileHolder.
 */
public final class FileDownloadHolder extends ChatViewHolder<LoadingBaseBinding> {
    private final ChattingViewModel viewModel;
    private final ScrollTouchListener touchListener;

    public FileDownloadHolder(final View view, final ChattingViewModel chattingViewModel) {
        super(view, 4);
        this.viewModel = chattingViewModel;
        this.touchListener = new ScrollTouchListener();
    }

    @Override
    protected void bindItem(final LoadingBaseBinding binding, final ChatMessage chatMessage, final boolean isOwn) {
        if (!(chatMessage instanceof FileMessage)) {
            return;
        }
        binding.setLoading(isOwn);
        List<ChatFile> files = ((FileMessage) chatMessage).getFiles();
        bindFiles(binding.buttonLayout, files);
        int started = 0;
        long progress = 0;
        long total = 0;
        boolean allDone = true;
        for (ChatFile file : files) {
            if (file.getProgressLength() > 0) {
                started++;
            }
            progress += file.getProgressLength();
            total += file.getFileLength();
            if (file.getFileLength() != file.getProgressLength()) {
                allDone = false;
            }
        }
        binding.contentLayout.setVisibility(allDone ? View.GONE : View.VISIBLE);
        binding.subtitleText.setVisibility(allDone ? View.VISIBLE : View.GONE);
        binding.messageText.setText(itemView.getContext().getString(R.string.chatting_file_count, started));
        binding.secondaryText.setText(ContextKt.formatFileSize2(progress, itemView.getContext())
                + " / " + ContextKt.formatFileSize2(total, itemView.getContext()));
        binding.titleText.setVisibility(started > 0 ? View.VISIBLE : View.GONE);
        binding.titleText.setOnClickListener(clicked -> viewModel.deleteMessage(chatMessage.getId()));
        binding.scrollView.setOnTouchListener(touchListener);
    }

    @Override
    public void recycle() {
        LoadingBaseBinding binding = getBinding();
        if (binding != null) {
            binding.buttonLayout.removeAllViews();
        }
    }

    @Override
    protected ItemCardBindingBase getFileBinding() {
        return null;
    }

    @Override
    protected void onFileClick(final MetadataLoader.Metadata metadata) {
    }

    private void bindFiles(final ViewGroup parent, final List<ChatFile> files) {
        parent.removeAllViews();
        for (ChatFile file : files) {
            FileItemBaseBinding row = DataBindingUtil.inflate(
                LayoutInflater.from(itemView.getContext()), R.layout.item_chatting_file, parent, true);
            row.thumbnail.setImageResource(R.drawable.ic_file_etc);
            row.fileName.setText(file.getFileName());
            row.fileSize.setText(ContextKt.formatFileSize2(file.getFileLength(), itemView.getContext()));
        }
    }
}
