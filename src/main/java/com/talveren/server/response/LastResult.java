package com.talveren.server.response;

import java.util.List;

/**
 * The latest tracking result of a courier push: its track entries, newest first as the courier
 * sends them.
 */
public class LastResult {

    private List<LastResultData> data;

    public List<LastResultData> getData() {
        return data;
    }
}
