package app.core;

import app.models.ProviderData;

/**
 * Told of the provider data the web service gave (RemoteDataTask.onResponse).
 */
public interface ResultCallback {
    void onResult(ProviderData data);
}
