/*
 * Base for the action states: enter runs onEnter on the calling thread, then posts the state to
 * the main handler. As a result run does UI callbacks afterwards, even if onEnter has already
 * moved on.
 */
package com.tencent.authsdk.camera.state.action;

import com.tencent.authsdk.camera.state.DetectionState;
import com.tencent.authsdk.camera.state.StateMachine;

public class ContextState extends DetectionState implements Runnable {
    public ContextState(ActionDetector detector) {
        super(detector);
    }

    public ContextState(DetectionState state) {
        super(state);
    }

    public final void enter() {
        super.enter();
        this.getDetector().getMainHandler().post(this);
    }

    public StateMachine getMachine() {
        return this.getDetector();
    }

    public ActionDetector getDetector() {
        return (ActionDetector) super.getMachine();
    }

    public void run() {
    }
}
