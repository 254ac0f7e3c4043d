package com.brileria;

// Told by a Mod when what it loads has come in or has failed.
public interface LoadCallback {

    void onFailed();

    void onSuccess();
}
