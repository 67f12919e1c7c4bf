/*
 * Backs the HistoryStore interface with a MessageViewModel. The history is the view model's
 * message LiveData, deletion goes through its onTimeout method, and new entries are added to it as
 * user text messages.
 */
package app.repo;

import android.content.Context;

import androidx.lifecycle.LiveData;

import chat.MessageViewModel;
import chat.message.ChatMessage;
import chat.message.SenderType;
import chat.message.TextMessage;

import app.remote.HistoryStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;
import java.util.List;

public final class ChatRepository implements HistoryStore {
    private final Context context;
    private final MessageViewModel source;

    public ChatRepository(Context context2, MessageViewModel source2) {
        Intrinsics.checkNotNullParameter(context2, "context");
        Intrinsics.checkNotNullParameter(source2, "source");
        this.context = context2;
        this.source = source2;
    }

    @Override
    public LiveData<List<ChatMessage>> getHistory() {
        return this.source.getMessages();
    }

    @Override
    public void deleteById(long id) {
        // Deletion reuses the view model's onTimeout(id) rather than a separate remove call, so
        // whatever that method does to the message list applies here.
        this.source.onTimeout(id);
    }

    @Override
    public void addEntry(long date, Date date2, String message) {
        Intrinsics.checkNotNullParameter(date2, "date");
        Intrinsics.checkNotNullParameter(message, "message");
        // Every entry is stored with SenderType.USER, with the long argument first and the Date
        // second in the TextMessage.
        this.source.addMessage(new TextMessage(date, date2, SenderType.USER, message, null, 16, null));
    }
}
