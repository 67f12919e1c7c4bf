/*
 * Completes a connect policy on the first membership event of any kind by counting down a one-shot
 * latch that all four callbacks share; await blocks on that latch, and isCompleted polls its
 * count.
 */
package com.raltetix.commons.net.socket.compat.policy.connect;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import syrorio.bridge.MemberInfo;

public final class AnyConnectPolicy extends MemberConnectPolicy {
    private final CountDownLatch countDownLatch = new CountDownLatch(1);

    @Override
    public void onMemberConnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        countDownLatch.countDown();
    }

    @Override
    public void onMemberDisconnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        countDownLatch.countDown();
    }

    @Override
    public void onMemberDisconnectedByUserRequest(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        countDownLatch.countDown();
    }

    @Override
    public boolean await() throws InterruptedException {
        countDownLatch.await();
        // Returns true whichever event released the latch, even a disconnect, so callers learn
        // only that some event arrived.
        return true;
    }

    @Override
    public boolean isCompleted() {
        return countDownLatch.getCount() == 0L;
    }

    @Override
    public void onMemberListSynced(Map<Long, MemberInfo> memberTable) {
        countDownLatch.countDown();
    }
}
