/*
 * Spring event whose source is an UpdateOrgUserEventSource; UpdateOrgUserEventListener handles it.
 */
package com.branovik.uc.listener;

import org.springframework.context.ApplicationEvent;

public class UpdateOrgUserEvent extends ApplicationEvent {

	private static final long serialVersionUID = 5716608067805584876L;

	public UpdateOrgUserEvent(UpdateOrgUserEventSource source) {
		super(source);
	}
}
