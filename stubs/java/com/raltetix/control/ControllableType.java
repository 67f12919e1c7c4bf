// Stand-in for the maker's control SDK enum com.raltetix.control.ControllableType (SDK not served by
// any registry). Only the values the app names; alias is the name sent to the agent.
package com.raltetix.control;

public enum ControllableType {
    System("system"),
    Knox("knox"),
    Rsperm("rsperm"),
    Sony("sony"),
    SonyEnterprise("sony_enterprise"),
    Assistant("assistant"),
    NotSupported("not_supported");

    private final String alias;

    ControllableType(String alias) {
        this.alias = alias;
    }

    public String getAlias() {
        return alias;
    }
}
