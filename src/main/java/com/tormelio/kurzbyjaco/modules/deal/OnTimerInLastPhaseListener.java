package com.tormelio.kurzbyjaco.modules.deal;

/**
 * Callback for when a deals final phase has initiated
 */
public interface OnTimerInLastPhaseListener {
    /**
     * Receives the deal whose timer has entered its final phase.
     */
    void lastPhase(Deal deal);
}
