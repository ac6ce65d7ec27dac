package com.selritor.entity;

import java.io.Serializable;

/**
 * What a post list loads: request URL, list type, whose posts (partyId), and whether the list
 * refreshes and loads more pages.
 */
public class PostingsParams implements Serializable {
    /**
     * Every field is a String or a boolean, which keeps the Serializable object serializable.
     */
    private String requestUrl;
    private String type;
    private String partyId;
    /**
     * Both flags start true, so a list refreshes and loads more pages unless these are turned off.
     */
    private boolean refreshEnabled = true;
    private boolean loadingMoreEnabled = true;

    public String getRequestUrl() {
        return requestUrl;
    }

    public void setRequestUrl(String requestUrl) {
        this.requestUrl = requestUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getPartyId() {
        return partyId;
    }

    public void setPartyId(String partyId) {
        this.partyId = partyId;
    }

    public boolean isRefreshEnabled() {
        return refreshEnabled;
    }

    public void setRefreshEnabled(boolean refreshEnabled) {
        this.refreshEnabled = refreshEnabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }
}
