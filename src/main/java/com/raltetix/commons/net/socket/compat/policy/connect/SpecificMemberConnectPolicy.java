/*
 * Completes a connect policy when a member with one given user id appears, or when that member or
 * the whole table goes away. Each callback compares user ids and, on a match, sets the result flag
 * and counts down a one-shot latch. await then blocks until the latch opens and returns the flag.
 */
package com.raltetix.commons.net.socket.compat.policy.connect;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;

import syrorio.bridge.MemberInfo;

public final class SpecificMemberConnectPolicy extends MemberConnectPolicy {
    private final String userId;
    private final CountDownLatch countDownLatch;
    private boolean isConnected;

    public SpecificMemberConnectPolicy(String userId) {
        this.userId = userId;
        countDownLatch = new CountDownLatch(1);
    }

    @Override
    public void onMemberConnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        String memberUserId = member.getUserId();
        // A member without a user id never matches here, even when userId is null.
        boolean matchUserId = memberUserId != null && memberUserId.equals(userId);
        if (matchUserId) {
            isConnected = true;
            countDownLatch.countDown();
        }
    }

    @Override
    public void onMemberDisconnected(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        String memberUserId = member.getUserId();
        // Fails the wait when the table has emptied or when the awaited member itself left. &&
        // binds tighter than ||, so the null check guards only the id comparison.
        if (memberTable.isEmpty() || memberUserId != null && memberUserId.equals(userId)) {
            isConnected = false;
            countDownLatch.countDown();
        }
    }

    @Override
    public void onMemberDisconnectedByUserRequest(Map<Long, MemberInfo> memberTable, long seqno, MemberInfo member) {
        String memberUserId = member.getUserId();
        if (memberTable.isEmpty() || memberUserId != null && memberUserId.equals(userId)) {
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
        // Gathers every entry whose user id equals userId. Only whether any exist matters, so an
        // empty table or no match leaves the latch closed.
        Map<Long, MemberInfo> collect = new LinkedHashMap<>();
        for (Map.Entry<Long, MemberInfo> entry : memberTable.entrySet()) {
            if (Objects.equals(entry.getValue().getUserId(), userId)) {
                collect.put(entry.getKey(), entry.getValue());
            }
        }
        if (!collect.isEmpty()) {
            isConnected = true;
            countDownLatch.countDown();
        }
    }
}
