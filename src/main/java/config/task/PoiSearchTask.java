/*
 * Keeps the Context and RecomandAdapter given to its constructor in final fields for the object's
 * lifetime.
 */
package config.task;

import android.content.Context;

import adapter.RecomandAdapter;

/**
 * The car guide's place search, whose places fill the suggestion list's adapter.
 */
public class PoiSearchTask {

    private final Context context;
    private final RecomandAdapter adapter;

    public PoiSearchTask(Context context, RecomandAdapter adapter) {
        this.context = context;
        this.adapter = adapter;
    }
}
