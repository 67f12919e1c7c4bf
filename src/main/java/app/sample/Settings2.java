/*
 * Immutable holder for nine settings values, stored exactly as passed with no null checks or
 * validation; config is a LabelProvider and version is the only primitive field.
 */
package app.sample;

import app.contract.LabelProvider;

public class Settings2 {

    public final String id;
    public final String name;
    public final String path;
    public final String url;
    public final LabelProvider config;
    public final String token;
    public final String region;
    public final String label;
    public final int version;

    public Settings2(String id, String name, String path, String url, LabelProvider config, String token, String region, String label, int version) {
        this.id = id; this.name = name; this.path = path; this.url = url;
         this.config = config; this.token = token; this.region = region; this.label = label;
         this.version = version;
    }
}
