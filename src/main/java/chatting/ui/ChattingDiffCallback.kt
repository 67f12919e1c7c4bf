package chatting.ui

import androidx.recyclerview.widget.DiffUtil
import chat.message.ChatMessage

/**
 * Diff rules of the chat list: a row is the same item when the ids match, and unchanged when the
 * message reports itself the same as the new one (ChatMessage.isSameAs).
 */
class ChattingDiffCallback : DiffUtil.ItemCallback<ChatMessage>() {
    override fun areItemsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
        oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: ChatMessage, newItem: ChatMessage): Boolean =
        oldItem.isSameAs(newItem)
}
