/*
 * Drives one native real-time client session through the ConnectionStateMachine and turns its
 * native callbacks into Java listener calls. join and isRunning bring the session from any state
 * back to DEFAULT_STATE and IDLE, register the native callbacks, then run the native join. The
 * read callback reassembles fragmented messages and passes whole frames to the FrameDataListener.
 * The event callback keeps the member map current and forwards QoS changes, and the exception
 * callback starts disconnecting and reports the error code. Each state change reaches the external
 * PairListener through the Executor2, and sending is allowed only while CONNECTED.
 */
package syrorio.client;

import android.util.SparseArray;

import com.raltetix.commons.net.socket.rsnetcl.callback.OnFPSChangedCallback;
import com.raltetix.commons.net.socket.rsnetcl.callback.OnMemberChangedCallback;
import com.raltetix.commons.net.socket.rsnetcl.protocol.SyroRioConnectionParams;
import com.raltetix.rsnetcl.Member;
import com.raltetix.rsnetcl.SyroRioCLEventNativeCallback;
import com.raltetix.rsnetcl.SyroRioCLExceptionNativeCallback;
import com.raltetix.rsnetcl.SyroRioCLL;
import com.raltetix.rsnetcl.SyroRioCLReadNativeCallback;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Hashtable;
import java.util.Map;

import app.buffer.FixedByteBuffer;
import app.callback.Startable;
import app.listener.FrameDataListener;
import app.listener.PairListener;
import app.listener.ThrowingIntConsumer;
import logging.Logger2;
import app.thread.Executor2;
import syrorio.bridge.ConnectionState;
import syrorio.bridge.MemberInfo;
import syrorio.bridge.SyroRioClient;
import syrorio.bridge.ResultCodes;

public class SyroRioConnection implements Startable {
	private final String name;
	private final SyroRioClient nativeClient;
	private final Executor2 executor;
	private final ConnectionStateMachine stateMachine;
	/**
	 * Members currently in the session, keyed by user tag; Hashtable synchronizes each call, and
	 * the whole map is passed to the member callbacks.
	 */
	private final Map<Long, MemberInfo> members = new Hashtable<>();
	/**
	 * Partly received messages, keyed by the int built from message key and type, kept until their
	 * final fragment arrives.
	 */
	private final SparseArray<FixedByteBuffer> mergers = new SparseArray<>();
	private final byte[] sendBuffer = new byte[320];
	private OnMemberChangedCallback memberCallback;
	private FrameDataListener readCallback;
	private OnFPSChangedCallback fpsCallback;
	private PairListener stateListener;
	private ThrowingIntConsumer errorListener;
	private SyroRioConnectionParams connectionParams;
	public SyroRioConnection(String name, Executor2 executor) {
		this.name = name;
		this.nativeClient = new SyroRioClient(name);
		this.executor = executor;
		// State changes are posted to the executor, so the external stateListener runs later on
		// the executor and not inside the state machine's lock; the field is read when the task
		// runs.
		this.stateMachine = new ConnectionStateMachine(name, new PairListener() {
			@Override
			public void onStateChanged(final ConnectionState oldState, final ConnectionState newState) {
				executor.execute(new Runnable() {
					@Override
					public void run() {
						if (SyroRioConnection.this.stateListener != null) {
							SyroRioConnection.this.stateListener.onStateChanged(oldState, newState);
						}
					}
				});
			}
		});
	}

	/**
	 * Moves DEFAULT_STATE to IDLE, creates the native client and registers the read, event and
	 * exception callbacks; it returns false and does nothing native unless the state was
	 * DEFAULT_STATE.
	 */
	private boolean initNative() {
		if (!stateMachine.makeIdle()) {
			Logger2.warn("Failed to create " + name + " :: " + stateMachine.getState());
			return false;
		}
		nativeClient.create2();
		nativeClient.registerReadCallback(new SyroRioCLReadNativeCallback() {
			@Override
			public void onRead(int kind, int messageType, long userTag, byte messageKey, int totalPacketLength, byte[] binary, int binaryLength) {
				byte[] readEvent = binary;
				int offset;
				// A kind of Integer.MAX_VALUE marks a message that arrives whole; every other kind
				// is a fragment handled by the merging branch below.
				if (kind == Integer.MAX_VALUE) {
					if (((messageKey & 0xFF) == 1) && (messageType == SyroRioCLL.MESSAGE_TYPE.VIDEO.getCode())) {
						byte firstByte = binary[0];
						// Video with message key 1 is framed here unless its first byte already
						// has one of the two values the code checks for.
						if (((firstByte & 0xFF) != 243) && ((firstByte & 0xFF) != 244)) {
							// Prefixes the frame with two 5-byte headers: 0xF3 + (length + 5) and 0x02 + length, little endian
							int framedLength = binaryLength + 10;
							readEvent = new byte[framedLength];
							byte[] outerHeader = new byte[5];
							outerHeader[0] = -13;
							byte[] outerLength = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(binaryLength + 5).array();
							System.arraycopy(outerLength, 0, outerHeader, 1, outerLength.length);
							byte[] innerHeader = new byte[5];
							innerHeader[0] = 2;
							byte[] innerLength = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(binaryLength).array();
							System.arraycopy(innerLength, 0, innerHeader, 1, innerLength.length);
							System.arraycopy(outerHeader, 0, readEvent, 0, 5);
							System.arraycopy(innerHeader, 0, readEvent, 5, 5);
							System.arraycopy(binary, 0, readEvent, 10, binary.length);
							// With binaryLength 100, framedLength is 110, the outer length field
							// holds 105, the inner one 100, and the offset is 10, the size of the
							// two headers.
							offset = framedLength - binaryLength;
						} else {
							// The offset is how many bytes the whole packet has beyond this
							// payload: totalPacketLength 120 with binaryLength 100 gives 20.
							offset = totalPacketLength - binaryLength;
						}
					} else {
						offset = totalPacketLength - binaryLength;
					}
				} else {
					// Fragments of one message are merged under a key built from its key and type
					int keyInt = (messageKey << 8) | (byte) messageType;
					FixedByteBuffer merger;
					// Kind 1 starts a message and replaces any merger left under the same key;
					// other kinds must find an existing merger or the fragment is logged and
					// dropped.
					if (kind == 1) {
						merger = new FixedByteBuffer(totalPacketLength);
						mergers.put(keyInt, merger);
					} else {
						merger = mergers.get(keyInt, null);
						if (merger == null) {
							Logger2.error("Cannot find a message merger :: " + kind + "/" + keyInt);
							return;
						}
					}
					merger.append(binary, binary.length);
					// Only kind 0 completes the message; until then the fragment is just stored
					// and nothing is delivered.
					if (kind != 0) {
						return;
					}
					mergers.remove(keyInt);
					readEvent = merger.getData();
					binaryLength = readEvent.length;
					offset = 0;
				}
				// Frames are dropped while no read callback is set or the executor is not alive.
				if (readCallback != null && executor.isAlive()) {
					readCallback.onFrame(userTag, messageKey, messageType, readEvent, offset, binaryLength);
				}
			}
		}, "onRead");
		nativeClient.registerEventCallback(new SyroRioCLEventNativeCallback() {
			@Override
			public void onConnectionStateCallback(int connectionState) {
				Logger2.info(name + "#onConnectionStateCallback. state : " + connectionState);
			}

			@Override
			public void onDisconnect() {
				Logger2.info(name + "#onDisconnect()");
				// A native disconnect forgets all members and partial messages; the change to
				// DISCONNECTED only succeeds from DISCONNECTING and is otherwise refused with a
				// warning.
				members.clear();
				mergers.clear();
				stateMachine.markDisconnected();
			}

			@Override
			public void onPhaseSpaceIn(Member member) {
				MemberInfo memberInfo = new MemberInfo(member);
				members.put(memberInfo.getUserTag(), memberInfo);
				Logger2.info(name + "#onPhaseSpaceIn() :: " + members.size() + " [" + member.getUserTag() + "/" + member.getUserID() + "]");
				if (memberCallback != null) {
					memberCallback.onMemberConnected(members, memberInfo.getUserTag(), memberInfo);
				}
			}

			@Override
			public void onPhaseSpaceOut(long userTag, String userId, int disconnectType) {
				MemberInfo memberInfo = members.get(userTag);
				if (memberInfo == null) {
					Logger2.error("Cannot find a disconnected member :: " + members.size() + " [" + userTag + "/" + userId + "]");
				} else {
					members.remove(memberInfo.getUserTag());
					Logger2.info(name + "#onPhaseSpaceOut() :: type." + disconnectType + ", " + members.size() + " [" + userTag + "/" + userId + "]");
					if (memberCallback != null) {
						// Only the user-request disconnect code gets its own callback; every other
						// code is reported as a plain disconnect.
						if (disconnectType == SyroRioCLL.DISCONNECT_TYPE.REQUEST_USER.getCode()) {
							memberCallback.onMemberDisconnectedByUserRequest(members, userTag, memberInfo);
						} else {
							memberCallback.onMemberDisconnected(members, userTag, memberInfo);
						}
					}
				}
			}

			@Override
			public void onPhaseSpaceQosCallback(long userTag, int qosLevel) {
				Logger2.info(name + "#onPhaseSpaceQosCallback() [" + userTag + ", qosLevel:" + qosLevel + "]");
				if (fpsCallback != null) {
					fpsCallback.onChanged(SyroRioCLL.QOS_TYPE.getFpsFromQosLevel(qosLevel));
				}
				// The native client is set to the QoS level it reported, after the FPS callback
				// has run.
				nativeClient.setQosLevel(qosLevel);
			}

			@Override
			public void onPhaseSpaceSync(Member[] syncedMembers) {
				String msg;
				if (syncedMembers == null) {
					msg = name + "#onPhaseSpaceSync()";
				} else {
					StringBuilder builder = new StringBuilder(name + "#onPhaseSpaceSync() :: ");
					builder.append(syncedMembers.length);
					builder.append('/');
					builder.append(members.size());
					builder.append(" ");
					for (Member member : syncedMembers) {
						builder.append("[");
						builder.append(member.getUserTag());
						builder.append('/');
						builder.append(member.getUserID());
						builder.append("] ");
						MemberInfo memberInfo = new MemberInfo(member);
						members.put(memberInfo.getUserTag(), new MemberInfo(member));
					}
					msg = builder.toString();
				}
				Logger2.info(msg);
				if (memberCallback != null) {
					memberCallback.onMemberListSynced(members);
				}
			}
		}, "onPhaseSpaceSync", "onPhaseSpaceIn", "onPhaseSpaceOut", "onPhaseSpaceQosCallback", "onDisconnect", "onConnectionStateCallback", "");

		nativeClient.registerExceptionCallback(new SyroRioCLExceptionNativeCallback() {
			@Override
			public void onException(int exceptionType, int exceptionCode, int errorCode, byte[] data) throws IOException {
				String str = nativeClient.getErrorString(errorCode);
				// Moves the state to DISCONNECTING before the error listener runs, so the listener
				// already sees the connection leaving; the call is refused if no disconnect can
				// begin.
				stateMachine.startDisconnecting();
				Logger2.error(name + "#onException() :: [" + exceptionType + "/" + exceptionCode + "/" + errorCode + "/" + str + "]");
				if (errorListener != null) {
					errorListener.accept(errorCode);
				}
			}
		}, "onException");
		Logger2.debug(name + " is created :: ver = " + nativeClient.getVersion());
		return true;
	}

	/**
	 * Refused while the state is anything but CONNECTED; otherwise the native binary write result
	 * is returned.
	 */
	public boolean send(int messageType, byte[] data, long[] receivers) {
		if (getState() != ConnectionState.CONNECTED) {
			return false;
		}
		return nativeClient.writeBinary(messageType, data, receivers);
	}

	public boolean sendRaw(int messageType, byte[] data, long[] receivers) {
		if (getState() != ConnectionState.CONNECTED) {
			return false;
		}
		return nativeClient.writeVideo(messageType, data, receivers);
	}

	public boolean disconnect() {
		if (!stateMachine.startDisconnecting()) {
			Logger2.warn(name + " is failed to disconnect :: " + stateMachine.getState());
			return false;
		}
		// The native disjoin runs on the executor, so this returns once DISCONNECTING is set,
		// before the native side has left.
		executor.execute(nativeClient::disjoin);
		return true;
	}

	public boolean leave() {
		if (!stateMachine.startDisconnecting()) {
			Logger2.warn(name + " is failed to disconnect :: " + stateMachine.getState());
			return false;
		}
		// Same state step as disconnect, but uses the native exception-path disjoin.
		executor.execute(nativeClient::disjoinOnException);
		return true;
	}

	public ConnectionState getState() {
		return stateMachine.getState();
	}

	/**
	 * True means only that the state reached CONNECTING and the native join was queued on the
	 * executor; the outcome arrives later as a state change, CONNECTED on success or DISCONNECTED
	 * on failure.
	 */
	public boolean join(final SyroRioConnectionParams params) {
		connectionParams = params;
		// From IDLE or DISCONNECTED the old native session is released to DEFAULT_STATE, and from
		// DEFAULT_STATE initNative brings it to IDLE, the one state that startConnecting accepts.
		if (stateMachine.canBecomeDefault()) {
			release();
		}
		if (stateMachine.canBecomeIdle()) {
			initNative();
		}
		if (!stateMachine.startConnecting()) {
			Logger2.warn("Failed to connect " + name + " :: " + stateMachine.getState());
			return false;
		}
		executor.execute(new Runnable() {
			@Override
			public void run() {
				try {
					Logger2.info("JoinRoom." + params.getRoomId() + ", name." + name);

					int joinResult = nativeClient.join(params);

					// A proxy error also reports its code to the error listener and moves to
					// DISCONNECTING; any other non-success code only deletes the native client
					// before failing.
					if (joinResult == ResultCodes.proxyError) {
						nativeClient.delete2();
						stateMachine.startDisconnecting();
						if (errorListener != null) {
							errorListener.accept(joinResult);
						}
						throw new IllegalStateException("fail joinResult." + joinResult);
					}
					if (joinResult != ResultCodes.success) {
						nativeClient.delete2();
						throw new IllegalStateException("fail joinResult." + joinResult);
					}
					if (!stateMachine.connect()) {
						nativeClient.disjoin();
						nativeClient.delete2();
						throw new IllegalStateException("change connected state fail.");
					}
				} catch (Exception e) {
					// Every failure on this path ends in DISCONNECTED, so the next join releases
					// and re-creates the native client first.
					Logger2.exception(e);
					stateMachine.startDisconnecting();
					stateMachine.markDisconnected();
				}
			}
		});
		return true;
	}

	/**
	 * Only succeeds from IDLE or DISCONNECTED; then the native client is disjoined and deleted on
	 * the calling thread.
	 */
	public boolean release() {
		if (!stateMachine.release()) {
			Logger2.warn("Failed to release " + name + " :: " + stateMachine.getState());
			return false;
		}
		nativeClient.disjoin();
		nativeClient.delete2();
		Logger2.debug(name + " is released");
		return true;
	}

	public void setErrorListener(ThrowingIntConsumer errorListener) {
		this.errorListener = errorListener;
	}

	public void setMemberCallback(OnMemberChangedCallback memberCallback) {
		this.memberCallback = memberCallback;
	}

	public void setReadCallback(FrameDataListener readCallback) {
		this.readCallback = readCallback;
	}

	@Override
	public void start() {
		// Starting this Startable disconnects the session, through the same path and with the same
		// result as disconnect.
		disconnect();
	}

	@Override
	public boolean isRunning() {
		// Runs a full reconnect on the calling thread: it forces DISCONNECTING and DISCONNECTED
		// where allowed, releases and re-creates the native client, goes to RECONNECTING and joins
		// again with the params saved by the last join call. It returns true only when the state
		// reaches CONNECTED.
		Logger2.warn("reconnect");
		stateMachine.startDisconnecting();
		stateMachine.markDisconnected();
		if (stateMachine.canBecomeDefault()) {
			release();
		}
		if (stateMachine.canBecomeIdle()) {
			initNative();
		}
		if (!stateMachine.startReconnecting()) {
			Logger2.warn("Failed to connect " + name + " :: " + stateMachine.getState());
			return false;
		}
		try {
			Logger2.info("Join " + name);
			int joinResult = nativeClient.join(connectionParams);
			Logger2.info("joinResult " + joinResult);
			if (joinResult == ResultCodes.proxyError) {
				nativeClient.delete2();
				stateMachine.startDisconnecting();
				if (this.errorListener != null) {
					errorListener.accept(joinResult);
				}
				throw new IllegalStateException("fail joinResult." + joinResult);
			}
			if (joinResult != ResultCodes.success) {
				nativeClient.delete2();
				throw new IllegalStateException("fail joinResult." + joinResult);
			}
			// From RECONNECTING the guard allows CONNECTED, so a successful rejoin ends in the
			// same state as a normal join.
			if (stateMachine.connect()) {
				return true;
			}
			nativeClient.disjoin();
			nativeClient.delete2();
			throw new IllegalStateException("change reConnected state fail.");
		} catch (Exception e) {
			// Failures here leave the state where the failing step left it, and only false is
			// returned.
			Logger2.exception(e);
			return false;
		}
	}

	public void setFpsCallback(OnFPSChangedCallback onFPSChangedCallback) {
		fpsCallback = onFPSChangedCallback;
	}

	public void setStateListener(PairListener onStateChanged) {
		stateListener = onStateChanged;
	}
}
