/*
 * A single-method callback that takes three int values and one object.
 */
package config.cat;

/**
 * Receives the notifications that native code sends through ZalvaRaApplication.onJniNotify.
 */
public interface IHandlerLikeNotify {
    void onNotify(int i, int i1, int i2, Object o);
}
