/*
 * Predicate over push messages that passes each message to PnsDataFilter.isVoiceChatError and
 * returns its answer.
 */
package app.ar

import com.raltetix.remotecall.rtc.host.pns.data.PnsData
import com.raltetix.remotecall.rtc.host.pns.data.PnsDataFilter

internal class VoiceChatErrorRef(pnsDataFilter: PnsDataFilter) : (PnsData<*>) -> Boolean by pnsDataFilter::isVoiceChatError
