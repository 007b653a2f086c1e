/*
 * Base state that knows its machine; enter runs the onEnter hook, and the copying constructor
 * joins a new state to an existing state's machine.
 */
package com.tencent.authsdk.camera.state;

public abstract class DetectionState {
    private final StateMachine machine;

    public DetectionState(DetectionState state) {
        this(state.getMachine());
    }

    public DetectionState(StateMachine machine) {
        this.machine = machine;
    }

    public void enter() {
        onEnter();
    }

    public void onEnter() {
    }

    public void onExit() {
    }

    public StateMachine getMachine() {
        return machine;
    }
}
