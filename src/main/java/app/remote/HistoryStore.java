/*
 * Adds and deletes history entries by a long key; getHistory publishes ChatMessage lists through
 * LiveData.
 */
package app.remote;

import androidx.lifecycle.LiveData;

import chat.message.ChatMessage;

import java.util.Date;
import java.util.List;

public interface HistoryStore {

  void addEntry(long id, Date date, String token);

  void deleteById(long timestamp);

  LiveData<List<ChatMessage>> getHistory();
}
