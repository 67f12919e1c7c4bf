/*
 * Controls a session through plain lifecycle calls and through Kotlin suspend functions. From Java
 * these take a Continuation and return Object. Participants come as a Flow of FtpBlock lists, and
 * observeState exposes the current FtpRequest as a StateFlow. uploadFile may throw
 * FileNotFoundException.
 */
package app.remote;

import java.io.FileNotFoundException;
import java.util.List;

import connection.ConnectionInfo;

import ftp.FtpBlock;
import ftp.FtpFile;
import ftp.FtpRequest;

import kotlin.coroutines.Continuation;

import kotlin.Unit;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.StateFlow;

public interface SessionController {

  void release();

  void clear();

  void disconnect();

  boolean canJoin(ConnectionInfo connectionInfo, FtpRequest request);

  Object sendRequest(FtpFile ftpFile, Continuation<? super Unit> continuation);

  Object uploadFile(FtpFile ftpFile, String str, Continuation<? super Unit> continuation)
      throws FileNotFoundException;

  Flow<List<FtpBlock>> observeParticipants();

  StateFlow<FtpRequest> observeState();

  Object updateState(FtpRequest ftpRequest, Continuation<? super Unit> continuation);

  Object awaitReady(Continuation<? super Unit> continuation);
}
