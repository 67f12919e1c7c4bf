/*
 * Completes a connect policy once the member table is seen to be non-empty or to have become
 * empty, and records which in a flag that await returns after the one-shot latch opens. Connect
 * and list-sync events with a non-empty table mean success; disconnect events that leave the table
 * empty mean failure.
 */
package com.raltetix.commons.net.socket.compat.policy.connect;

import java.util.Map;
import java.util.concurrent.CountDownLatch;

import syrorio.bridge.MemberInfo;

public final class AnyOneMemberConnectPolicy extends MemberConnectPolicy {
    private final CountDownLatch countDownLatch = new CountDownLatch(1);
    /**
     * Set before countDown, so await sees it. Later events can still overwrite it after the latch
     * has opened, because countDown on an open latch has no effect.
     */
    private boolean isConnected;

    @Override
    public void onMemberConnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        if (!memberTable.isEmpty()) {
            isConnected = true;
            countDownLatch.countDown();
        }
    }

    @Override
    public void onMemberDisconnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        if (memberTable.isEmpty()) {
            isConnected = false;
            countDownLatch.countDown();
        }
    }

    @Override
    public void onMemberDisconnectedByUserRequest(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        if (memberTable.isEmpty()) {
            isConnected = false;
            countDownLatch.countDown();
        }
    }

    @Override
    public boolean await() throws InterruptedException {
        countDownLatch.await();
        return isConnected;
    }

    @Override
    public boolean isCompleted() {
        return countDownLatch.getCount() == 0L;
    }

    @Override
    public void onMemberListSynced(Map<Long, MemberInfo> memberTable) {
        if (!memberTable.isEmpty()) {
            isConnected = true;
            countDownLatch.countDown();
        }
    }
}
