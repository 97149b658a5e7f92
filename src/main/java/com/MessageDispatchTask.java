/*
 * Captures a sender target and a message, so that a later run() passes the message to
 * sender.target.dispatch.
 */
package com;

import com.MessageDispatcher.SenderTarget;

public class MessageDispatchTask implements Runnable {
  public final Message2 message;
  public final SenderTarget sender;

  public MessageDispatchTask(SenderTarget senderTarget, Message2 message2) {
    sender = senderTarget;
    message = message2;
  }

  @Override
  public void run() {
    sender.target.dispatch(message);
  }
}
