package chat;

import app.adapters.MetadataLoader;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.d0_2;

import gf.l_2;

import hf.p_2;

import java.util.ArrayList;
import java.util.List;

import chat.message.ChatMessage;
import chat.message.TextMessage;

import te.z_2;

import ue.q_2;

import app.util.HtmlKt;

/**
 * Holds the chat list. Every change builds listTmp from the current value, edits listTmp and
 * publishes it with o().
 */
public final class MessageViewModel {

    private final MetadataLoader parser;
    private final d0_2<List<ChatMessage>> messages = new d0_2<>(q_2.i());

    public MessageViewModel(MetadataLoader parser) {
        p_2.h(parser, "parser");
        this.parser = parser;
    }

    // Loads the linked content of the message and attaches the result once it arrives.
    private final void subscribeToProgress(final TextMessage message) {
        // The callback gets the original message object rather than the URL, so
        // updateMessageStatus can find that message in the list.
        parser.load(HtmlKt.ensureHttpScheme(message.getMessage()), new l_2<MetadataLoader.ChatAttachment, z_2>() {
            @Override
            public z_2 invoke(final MetadataLoader.ChatAttachment attachment) {
                p_2.h(attachment, "it");
                updateMessageStatus(message, attachment);
                return z_2.a;
            }
        }, EmptyAction.INSTANCE);
    }

    // Replaces the message in the list with a copy that carries the new attachment.
    private final void updateMessageStatus(TextMessage message, MetadataLoader.ChatAttachment newAttachment) {
        List<ChatMessage> list = this.messages.e();
        if (list != null) {
            List<ChatMessage> listTmp = q_2.x0(list);
            if (listTmp != null) {
                // The message must still be in the list. indexOf matches it by equals, and a
                // result of -1 makes set throw.
                listTmp.set(listTmp.indexOf(message), TextMessage.copy$default(message, 0L, null, null, null, newAttachment, 15, null));
                this.messages.o(listTmp);
            }
        }

    }

    public final void onTimeout(long timeoutMs) {

    }

    public final LiveData<List<ChatMessage>> getMessages() {
        return this.messages;
    }

    public final void addMessage(ChatMessage message) {
        p_2.h(message, "message");
        List<ChatMessage> list = this.messages.e();
        List<ChatMessage> listTmp;
        // A null current value starts a fresh list.
        if (list != null ){
           listTmp  = q_2.x0(list);
           if(listTmp == null)
               listTmp = new ArrayList<>();
        }else{
            listTmp = new ArrayList<>();
        }
        // The message is published before its link load starts, so it is already in the list when
        // the attachment arrives.
        listTmp.add(message);
        this.messages.o(listTmp);
        if(message instanceof TextMessage){
            String msg = ((TextMessage) message).getMessage();
            if(HtmlKt.isWebUrl(msg)){
                subscribeToProgress((TextMessage)message);
            }
        }
    }
}
