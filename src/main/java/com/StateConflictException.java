/*
 * An IllegalStateException whose constructor ignores all three arguments, so its message is null.
 */
package com;

public final class StateConflictException extends IllegalStateException {

	public StateConflictException(RequestParams2 params, int maxFrameDuration, long clock) {
	}
}
