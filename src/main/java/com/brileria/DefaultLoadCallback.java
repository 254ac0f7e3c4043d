package com.brileria;

// The callback a Mod makes for itself when it is given none: LoadCallbackImpl under the name Mod uses.
class DefaultLoadCallback extends LoadCallbackImpl {

    DefaultLoadCallback(Mod mod) {
        super(mod);
    }
}
