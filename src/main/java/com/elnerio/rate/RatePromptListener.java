package com.elnerio.rate;

/**
 * Interface for listening to user response from rate prompt
 */
public interface RatePromptListener {

    /**
     * Each of the three answers to a rate prompt has its own callback.
     */
    void onRateNow();

    void onDismissRate();

    void onRemindLater();
}
