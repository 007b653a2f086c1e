/*
 * Holds the current state, starting idle; setState exits the old state before entering the new
 * one, so an onEnter may call setState to chain states.
 */
package com.tencent.authsdk.camera.state;

public abstract class StateMachine {
    protected DetectionState state;

    public StateMachine() {
        state = new IdleState(this);
    }

    public void setState(DetectionState newState) {
        this.state.onExit();
        this.state = newState;
        this.state.enter();
    }

    public static class IdleState extends DetectionState {
        public IdleState(StateMachine machine) {
            super(machine);
        }
    }
}
