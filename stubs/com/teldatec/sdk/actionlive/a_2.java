// Stand-in for the action-liveness engine's result of one action.
package com.teldatec.sdk.actionlive;

public class a_2 {
	public final int action;

	public a_2(int action) {
		this.action = action;
	}
}
