package app.remote;

import java.io.FileNotFoundException;
import java.util.List;

import db.ConnectionInfo;

import ftp.FtpBlock;
import ftp.FtpFile;
import ftp.FtpRequest;

import kotlin.coroutines.Continuation;

import te.z_2;

import vf.f_2;
import vf.k0_2;

public interface SessionController {

  void release();

  void clear();

  void disconnect();

  boolean canJoin(ConnectionInfo connectionInfo, FtpRequest request);

  /**
   * These are Kotlin suspend functions seen from Java. They return a result or a suspension marker
   * as Object and finish through the continuation.
   */
  Object sendRequest(FtpFile ftpFile, Continuation<? super z_2> continuation);

  /**
   * Declares FileNotFoundException so Java callers must handle it.
   */
  Object uploadFile(FtpFile ftpFile, String str, Continuation<? super z_2> continuation)
      throws FileNotFoundException;

  f_2<List<FtpBlock>> observeParticipants();

  k0_2<FtpRequest> observeState();

  Object updateState(FtpRequest ftpRequest, Continuation<? super z_2> continuation);

  Object awaitReady(Continuation<? super z_2> continuation);
}
