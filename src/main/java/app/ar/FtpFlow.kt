package app.ar

import json.Gson
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFTPInfo
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpFileInfo
import com.raltetix.remotecall.rtc.host.pns.data.MessageDataFtpState
import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFactory
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import json.GsonProvider

/**
 * FTP 관련 코루틴 Flow 함수들
 */
private class FtpFlow {
    
    // FtpSendFlow - 파일 전송 완료 감지
    private fun FtpSendFlow(
        flow: Flow<PnsData<Any>>, 
        counter: Ref.IntRef, 
        files: List<Any>
    ): Flow<PnsData<*>> {
        // Cold flow: nothing is collected or sent until a downstream collector subscribes, and
        // each collector starts its own collection of the upstream.
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<Any>> {
                override suspend fun emit(value: PnsData<Any>) {
                    // counter.element is read on every message rather than captured once, so
                    // increments made elsewhere through the shared Ref.IntRef count toward the
                    // next comparison with files.size.
                    if (callFtpFileStateAtLeast(value, counter.element, files.size)) {
                        // 모든 파일 전송 완료
                        getSignaling().sendMessage(PnsDataFactory.ftpState(getClientId(), getTransferId(), 6, 0))
                    }
                    // Every value is forwarded whether or not it matched, after any side effect,
                    // so these operators can be chained without dropping messages and downstream
                    // sees a message only after its reaction has run.
                    this@flow.emit(value)
                }
            })
        }
    }
    
    // FtpRequestFlow - FTP 연결 요청 처리
    private fun FtpRequestFlow(flow: Flow<PnsData<Any>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<Any>> {
                override suspend fun emit(value: PnsData<Any>) {
                    if (PnsDataFilter.isFtpRequest(value)) {
                        // FTP 연결 시도
                        val g: Gson = GsonProvider().create()
                        // The payload is typed as Any, so it is written back to JSON and parsed
                        // into MessageDataFTPInfo to get typed fields.
                        val json = g.toJson(value.getMessage())
                        val pnsData = g.fromJson(json, MessageDataFTPInfo::class.java)
                        callFtpRequest(pnsData)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }
    
    // FtpStartFlow - FTP 전송 시작 처리
    private fun FtpStartFlow(flow: Flow<PnsData<Any>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<Any>> {
                override suspend fun emit(value: PnsData<Any>) {
                    // Unlike the other handlers, the start request is passed on as the raw message
                    // with no JSON conversion.
                    if (PnsDataFilter.isFtpStartRequest(value)) {
                        // FTP 전송 시작
                        callFtpStartRequest(value)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }
    
    // FtpFileSendFlow - 개별 파일 전송 처리
    private fun FtpFileSendFlow(flow: Flow<PnsData<Any>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<Any>> {
                override suspend fun emit(value: PnsData<Any>) {
                    if (PnsDataFilter.isFtpFileSendRequest(value)) {
                        // 파일 전송 요청 처리
                        val g: Gson = GsonProvider().create()
                        // Same JSON round trip as the connection request, here into
                        // MessageDataFtpFileInfo.
                        val json = g.toJson(value.getMessage())
                        val pnsData = g.fromJson(json, MessageDataFtpFileInfo::class.java)
                        callFtpFileSendRequest(pnsData)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }
    
    // FtpStateFlow - FTP 상태 업데이트 처리
    private fun FtpStateFlow(flow: Flow<PnsData<Any>>): Flow<PnsData<*>> {
        return kotlinx.coroutines.flow.flow {
            flow.collect(object : FlowCollector<PnsData<Any>> {
                override suspend fun emit(value: PnsData<Any>) {
                    if (PnsDataFilter.isFtpState(value)) {
                        // FTP 상태 업데이트
                        val g: Gson = GsonProvider().create()
                        val json = g.toJson(value.getMessage())
                        val pnsData = g.fromJson(json, MessageDataFtpState::class.java)
                        callFtpState(pnsData)
                    }
                    this@flow.emit(value)
                }
            })
        }
    }
}
