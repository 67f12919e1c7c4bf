/*
 * Keeps the chat's message list in a LiveData and attaches link metadata to text messages.
 * addMessage publishes a new copy of the list with the message appended, and when isWebUrl accepts
 * a text message's content it asks the MetadataLoader to load that link. When the loader delivers
 * metadata, updateMessageStatus publishes another copy in which that message is replaced by one
 * carrying the attachment. The list starts empty, and each update publishes a fresh list instead
 * of changing the one already handed out.
 */
package chat;

import app.adapters.MetadataLoader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import chat.message.ChatMessage;
import chat.message.TextMessage;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import app.util.HtmlKt;

public final class MessageViewModel {

    private final MetadataLoader parser;
    private final MutableLiveData<List<ChatMessage>> messages = new MutableLiveData<>(CollectionsKt.emptyList());

    public MessageViewModel(MetadataLoader parser) {
        Intrinsics.checkNotNullParameter(parser, "parser");
        this.parser = parser;
    }

    // Loads the linked content of the message and attaches the result once it arrives.
    private final void subscribeToProgress(final TextMessage message) {
        // The text goes through ensureHttpScheme before loading, and EmptyAction.INSTANCE fills
        // the loader's third callback, so that callback does nothing.
        parser.load(HtmlKt.ensureHttpScheme(message.getMessage()), new Function1<MetadataLoader.Metadata, Unit>() {
            @Override
            public Unit invoke(final MetadataLoader.Metadata attachment) {
                Intrinsics.checkNotNullParameter(attachment, "it");
                // updateMessageStatus calls LiveData.setValue, which LiveData only allows on the
                // main thread, so the loader has to invoke this callback there.
                updateMessageStatus(message, attachment);
                return Unit.INSTANCE;
            }
        }, EmptyAction.INSTANCE);
    }

    // Replaces the message in the list with a copy that carries the new attachment.
    private final void updateMessageStatus(TextMessage message, MetadataLoader.Metadata newAttachment) {
        List<ChatMessage> list = this.messages.getValue();
        if (list != null) {
            List<ChatMessage> listTmp = CollectionsKt.toMutableList(list);
            if (listTmp != null) {
                // indexOf matches by equals, so a message equal to the original must still be in
                // the list. If several equal messages exist, only the first is replaced, and its
                // position is kept.
                listTmp.set(listTmp.indexOf(message), TextMessage.copy$default(message, 0L, null, null, null, newAttachment, 15, null));
                this.messages.setValue(listTmp);
            }
        }

    }

    public final void onTimeout(long timeoutMs) {

    }

    public final LiveData<List<ChatMessage>> getMessages() {
        return this.messages;
    }

    public final void addMessage(ChatMessage message) {
        Intrinsics.checkNotNullParameter(message, "message");
        List<ChatMessage> list = this.messages.getValue();
        List<ChatMessage> listTmp;
        if (list != null ){
           // The copy is what gets modified and published, so the list that observers already
           // received is never altered in place.
           listTmp  = CollectionsKt.toMutableList(list);
           if(listTmp == null)
               listTmp = new ArrayList<>();
        }else{
            listTmp = new ArrayList<>();
        }
        listTmp.add(message);
        this.messages.setValue(listTmp);
        // Only text messages whose content is a web URL start metadata loading; every other
        // message is just appended.
        if(message instanceof TextMessage){
            String msg = ((TextMessage) message).getMessage();
            if(HtmlKt.isWebUrl(msg)){
                subscribeToProgress((TextMessage)message);
            }
        }
    }
}
