/*
 * Has a single method, so a lambda can implement it.
 */
package messaging;

/**
 * Receives the message that AppActions delivers once its ad gate has been passed.
 */
public interface MessageSender
{
	void send(String msg);
}
